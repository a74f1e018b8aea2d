package com.pelvinex.pstr.iokit.repository.remote;

import android.content.Context;

import f.e0.d.k_2;
import f.e0.d.n;
import f.e0.d.u;
import f.h0.g_2;

public final class ConfigCache extends d.d.a.c.b.c.a {

    /**
     * Index 0 describes configKVCache; the getter and setter both pass it to the delegate, so the
     * two must keep using the same index.
     */
    static final g_2<?>[] delegatedProperties = {u.d(new n(u.b(ConfigCache.class), "configKVCache", "getConfigKVCache()Ljava/lang/String;"))};
    private final d.d.a.c.b.c.a.a_2 configKVCacheDelegate = d.d.a.c.b.c.a.l(this, null, null, null, 7, null);

    public ConfigCache(Context context) {
        super(context, null, 2, null);
        k_2.e(context, "context");
    }

    public final String getConfigKVCache() {
        return (String) this.configKVCacheDelegate.b(this, delegatedProperties[0]);
    }

    public final void setConfigKVCache(String str) {
        this.configKVCacheDelegate.c(this, delegatedProperties[0], str);
    }
}
