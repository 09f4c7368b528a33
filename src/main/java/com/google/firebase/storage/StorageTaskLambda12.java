/*
 * Wraps a StorageTask in a Runnable whose run method calls StorageTask.runTask on it, so the task
 * can be scheduled wherever a Runnable is accepted.
 */
package com.google.firebase.storage;

/**
 * Helper class for running a task.
 */
final class StorageTaskLambda12 implements Runnable {
    private final StorageTask storageTask;

    private StorageTaskLambda12(StorageTask storageTask) {
        this.storageTask = storageTask;
    }

    public static Runnable lambdaFactory$(StorageTask storageTask) {
        return new StorageTaskLambda12(storageTask);
    }

    @Override
    public void run() {
        StorageTask.runTask(storageTask);
    }
}
