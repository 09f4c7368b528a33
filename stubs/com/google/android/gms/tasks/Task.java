// Play services stand-in.
package com.google.android.gms.tasks;

/** Work that ends once: with a result, an exception, or canceled. */
public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}
