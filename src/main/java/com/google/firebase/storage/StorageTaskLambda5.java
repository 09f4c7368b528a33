/*
 * Adapts a StorageTask into a TaskListenerImpl.OnRaise callback that, when raised, forwards the
 * listener and snapshot to StorageTask.raiseComplete.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Helper class for processing the result.
 */
final class StorageTaskLambda5 implements TaskListenerImpl.OnRaise {
    private final StorageTask storageTask;

    private StorageTaskLambda5(StorageTask storageTask) {
        this.storageTask = storageTask;
    }

    public static TaskListenerImpl.OnRaise lambdaFactory$(StorageTask storageTask) {
        return new StorageTaskLambda5(storageTask);
    }

    @Override
    public void raise(Object listener, Object snapshot) {
        // The untyped arguments must be an OnCompleteListener and a StorageTask.ProvideError;
        // anything else makes these casts throw a ClassCastException.
        StorageTask.raiseComplete(storageTask, (OnCompleteListener) listener,
                (StorageTask.ProvideError) snapshot);
    }
}
