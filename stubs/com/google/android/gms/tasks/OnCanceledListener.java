// Play services stand-in.
package com.google.android.gms.tasks;

/** Called when a task is canceled. */
public interface OnCanceledListener {
    void onCanceled();
}
