// Play services stand-in.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

/** A task that its owner ends, or its token cancels. */
public class TaskCompletionSource<T> extends Task<T> {
    private final CompletableFuture<T> future = new CompletableFuture<>();

    public TaskCompletionSource() {
    }

    public TaskCompletionSource(CancellationToken token) {
        token.thenRun(() -> future.cancel(false));
    }

    public Task<T> getTask() {
        return this;
    }

    public void setResult(T result) {
        future.complete(result);
    }

    public void setException(Exception e) {
        future.completeExceptionally(e);
    }

    public boolean isComplete() {
        return future.isDone();
    }

    public boolean isCanceled() {
        return future.isCancelled();
    }

    public T getResult() {
        // Returns null before completion, unlike Play services, which throws on an unfinished
        // task.
        return future.getNow(null);
    }

    public Exception getException() {
        return isCanceled() ? null : (Exception) future.handle((r, e) -> e).getNow(null);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        future.whenComplete((r, e) -> listener.onComplete(this));
        return this;
    }
}
