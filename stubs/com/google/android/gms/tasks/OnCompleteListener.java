// Play services stand-in.
package com.google.android.gms.tasks;

/** Called with a task once it ends. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
