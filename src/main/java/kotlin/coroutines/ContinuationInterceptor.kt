package kotlin.coroutines

public interface ContinuationInterceptor : CoroutineContext.Element {
    // The companion object serves as the context key of this element
    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    @Suppress("UNCHECKED_CAST")
    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        /**
         * A polymorphic key matches when it accepts this element's key, and its tryCast decides the
         * returned element.
         */
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        return if (Key === key) this as E else null
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removal yields EmptyCoroutineContext only on a match; otherwise this element stays.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
