/*
 * Builds an OnCompleteListener that captures a StorageTask, a Continuation, a TaskCompletionSource
 * and a CancellationTokenSource, and on completion hands all four plus the finished Task to
 * StorageTask.chainTask. The captured references are fixed once, through lambdaFactory$, and the
 * listener keeps no other state.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Helper class for registering the complete listener for chained tasks.
 */
final class StorageTaskLambda10 implements OnCompleteListener {
    private final StorageTask storageTask;
    private final Continuation continuation;
    private final TaskCompletionSource taskCompletionSource;
    private final CancellationTokenSource cancellationTokenSource;

    /**
     * Private, so instances are created only through lambdaFactory$, which passes its four
     * arguments through unchanged.
     */
    private StorageTaskLambda10(StorageTask storageTask,
            Continuation continuation, TaskCompletionSource taskCompletionSource,
            CancellationTokenSource cancellationTokenSource) {
        this.storageTask = storageTask;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
        this.cancellationTokenSource = cancellationTokenSource;
    }

    public static OnCompleteListener lambdaFactory$(StorageTask storageTask,
            Continuation continuation, TaskCompletionSource taskCompletionSource,
            CancellationTokenSource cancellationTokenSource) {
        return new StorageTaskLambda10(storageTask, continuation, taskCompletionSource,
                cancellationTokenSource);
    }

    @Override
    public void onComplete(Task task) {
        // Runs for every completion outcome of the observed Task, whether success, failure or
        // cancellation, since OnCompleteListener fires on each; telling these cases apart is left
        // to chainTask, which receives the finished task last.
        StorageTask.chainTask(storageTask, continuation, taskCompletionSource,
                cancellationTokenSource, task);
    }
}
