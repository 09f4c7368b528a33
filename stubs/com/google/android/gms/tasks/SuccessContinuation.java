// Play services stand-in.
package com.google.android.gms.tasks;

/** Makes the task that follows a success. */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
