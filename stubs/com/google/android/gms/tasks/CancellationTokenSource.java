// Play services stand-in.
package com.google.android.gms.tasks;

/** Cancels the tasks made with its token. */
public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() {
        return token;
    }

    public void cancel() {
        token.complete(null);
    }
}
