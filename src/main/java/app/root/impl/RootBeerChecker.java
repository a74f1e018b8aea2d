package app.root.impl;

import android.content.Context;

import app.root.api.RootChecker;

import coroutine.context.d_2;
import f.e0.d.k_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The check result is computed on the first isRooted call and reused for the life of this
 * instance.
 */
public final class RootBeerChecker implements RootChecker {
    private final Context context;
    private final AtomicBoolean firstCheck;
    private boolean rooted;

    public RootBeerChecker(Context context) {
        k_2.e(context, "context");
        this.context = context;
        this.firstCheck = new AtomicBoolean(true);
        // Starts as true, but the first isRooted call overwrites it before returning anything.
        this.rooted = true;
    }

    @Override
    public Object isRooted(d_2<? super Boolean> continuation) {
        // The RootBeer check runs only once; later calls return the cached result
        if (this.firstCheck.get()) {
            this.firstCheck.set(false);
            this.rooted = new com.scottyab.rootbeer.b_2(this.context).n();
        }
        // The result is returned boxed right away; the continuation is never used.
        return f.b0.j.a.b_2.a(this.rooted);
    }
}
