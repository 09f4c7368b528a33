// Play services stand-in.
package com.google.android.gms.tasks;

/** Makes the value that follows a task's end. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
