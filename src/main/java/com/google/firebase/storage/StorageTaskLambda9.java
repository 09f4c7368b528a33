/*
 * Builds an OnCompleteListener that captures a StorageTask, a Continuation and a
 * TaskCompletionSource and, once the observed Task finishes, passes them with that Task to
 * StorageTask.chain. It mirrors StorageTaskLambda10 but carries no CancellationTokenSource.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Helper class for registering the complete listener for chained tasks.
 */
final class StorageTaskLambda9 implements OnCompleteListener {
    private final StorageTask storageTask;
    private final Continuation continuation;
    private final TaskCompletionSource taskCompletionSource;

    private StorageTaskLambda9(StorageTask storageTask,
            Continuation continuation,
            TaskCompletionSource taskCompletionSource) {
        this.storageTask = storageTask;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    public static OnCompleteListener lambdaFactory$(StorageTask storageTask,
            Continuation continuation, TaskCompletionSource taskCompletionSource) {
        return new StorageTaskLambda9(storageTask, continuation, taskCompletionSource);
    }

    @Override
    public void onComplete(Task task) {
        // Fires for success, failure and cancellation alike, since OnCompleteListener is called on
        // every completion; chain receives the finished task last and must tell these outcomes
        // apart itself.
        StorageTask.chain(storageTask, continuation, taskCompletionSource, task);
    }
}
