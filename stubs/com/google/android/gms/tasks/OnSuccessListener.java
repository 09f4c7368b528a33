// Play services stand-in.
package com.google.android.gms.tasks;

/** Called with a task's result on success. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
