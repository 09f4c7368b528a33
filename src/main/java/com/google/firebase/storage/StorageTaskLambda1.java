/*
 * Adapts a StorageTask into a TaskListenerImpl.OnRaise callback that, when raised, forwards the
 * listener and snapshot to StorageTask.raiseSuccess.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Helper class for processing the result.
 */
final class StorageTaskLambda1 implements TaskListenerImpl.OnRaise {
    private final StorageTask storageTask;

    private StorageTaskLambda1(StorageTask storageTask) {
        this.storageTask = storageTask;
    }

    public static TaskListenerImpl.OnRaise lambdaFactory$(StorageTask storageTask) {
        return new StorageTaskLambda1(storageTask);
    }

    @Override
    public void raise(Object listener, Object snapshot) {
        // Both arguments arrive untyped, so the caller must supply an OnSuccessListener and a
        // StorageTask.ProvideError or a ClassCastException is thrown.
        StorageTask.raiseSuccess(storageTask, (OnSuccessListener) listener,
                (StorageTask.ProvideError) snapshot);
    }
}
