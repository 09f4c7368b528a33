/*
 * Builds an OnSuccessListener that forwards a successful task's result, together with a captured
 * SuccessContinuation, TaskCompletionSource and CancellationTokenSource, to
 * StorageTask.chainSuccessTask. Unlike the complete-listener helpers, it captures no StorageTask
 * and is invoked only for successful results, so failures and cancellations never reach
 * chainSuccessTask through it.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Helper class for inner task continuation.
 */
final class StorageTaskLambda11 implements OnSuccessListener {
    private final SuccessContinuation successContinuation;
    private final TaskCompletionSource taskCompletionSource;
    private final CancellationTokenSource cancellationTokenSource;

    private StorageTaskLambda11(SuccessContinuation successContinuation,
            TaskCompletionSource taskCompletionSource,
            CancellationTokenSource cancellationTokenSource) {
        this.successContinuation = successContinuation;
        this.taskCompletionSource = taskCompletionSource;
        this.cancellationTokenSource = cancellationTokenSource;
    }

    public static OnSuccessListener lambdaFactory$(SuccessContinuation successContinuation,
            TaskCompletionSource taskCompletionSource,
            CancellationTokenSource cancellationTokenSource) {
        return new StorageTaskLambda11(successContinuation, taskCompletionSource,
                cancellationTokenSource);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to StorageTask.ProvideError, so this listener may only be attached to
        // tasks whose result has that type; any other result type makes the cast throw a
        // ClassCastException.
        StorageTask.chainSuccessTask(successContinuation, taskCompletionSource,
                cancellationTokenSource, (StorageTask.ProvideError) result);
    }
}
