/*
 * Answers whether the device is rooted using the RootBeer library, running the check once per
 * instance and returning the cached answer afterwards.
 */
package app.root.impl;

import android.content.Context;

import app.root.api.RootChecker;

import com.scottyab.rootbeer.RootBeer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RootBeerChecker implements RootChecker {
    private final Context context;
    private final AtomicBoolean firstCheck;
    private boolean rooted;

    public RootBeerChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.firstCheck = new AtomicBoolean(true);
        // Starts as true, but no caller sees this value: the first isRooted call overwrites it
        // before returning.
        this.rooted = true;
    }

    @Override
    public Object isRooted(Continuation<? super Boolean> continuation) {
        // The RootBeer check runs only once; later calls return the cached result
        synchronized (this) {
            if (this.firstCheck.get()) {
                this.rooted = new RootBeer(this.context).isRooted();
                this.firstCheck.set(false);
            }
            // Returns immediately without suspending, so the continuation is never used.
            return Boxing.boxBoolean(this.rooted);
        }
    }
}
