// Play services stand-in.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

/** Done once its source is canceled. */
public class CancellationToken extends CompletableFuture<Void> {
}
