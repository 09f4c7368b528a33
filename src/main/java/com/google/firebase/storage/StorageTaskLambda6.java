/*
 * Adapts a StorageTask into a TaskListenerImpl.OnRaise callback that, when raised, forwards the
 * listener and snapshot to StorageTask.raiseCanceled.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Helper class for processing cancellation.
 */
final class StorageTaskLambda6 implements TaskListenerImpl.OnRaise {
    private final StorageTask storageTask;

    private StorageTaskLambda6(StorageTask storageTask) {
        this.storageTask = storageTask;
    }

    public static TaskListenerImpl.OnRaise lambdaFactory$(StorageTask storageTask) {
        return new StorageTaskLambda6(storageTask);
    }

    @Override
    public void raise(Object listener, Object snapshot) {
        // The untyped arguments must be an OnCanceledListener and a StorageTask.ProvideError; any
        // other listener or snapshot type makes these casts throw a ClassCastException.
        StorageTask.raiseCanceled(storageTask, (OnCanceledListener) listener,
                (StorageTask.ProvideError) snapshot);
    }
}
