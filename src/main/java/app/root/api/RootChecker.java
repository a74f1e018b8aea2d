package app.root.api;

import coroutine.context.d_2;

/**
 * Implementations may return the Boolean directly instead of resuming the continuation, as
 * RootBeerChecker does.
 */
public interface RootChecker {
    Object isRooted(d_2<? super Boolean> continuation);
}
