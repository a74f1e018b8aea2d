package f.b0

public interface e_2 : g_2.b_2 {
    // The companion object serves as the context key of this element
    public companion object b_2 : g_2.c_2<e_2>

    public fun d(continuation: d_2<*>)

    public fun <T> g(continuation: d_2<T>): d_2<T>

    @Suppress("UNCHECKED_CAST")
    public override fun <E : g_2.b_2> a(key: g_2.c_2<E>): E? {
        /**
         * A polymorphic key matches when it accepts this element's key, and its b decides the
         * returned element.
         */
        if (key is f.b0.b_2<*, *>) {
            return if (key.a(this.key)) key.b(this) as? E else null
        }
        return if (b_2 === key) this as E else null
    }

    public override fun b(key: g_2.c_2<*>): g_2 {
        if (key is f.b0.b_2<*, *>) {
            // Removal yields h_2 only on a match; otherwise this element stays.
            return if (key.a(this.key) && key.b(this) != null) h_2 else this
        }
        return if (b_2 === key) h_2 else this
    }
}
