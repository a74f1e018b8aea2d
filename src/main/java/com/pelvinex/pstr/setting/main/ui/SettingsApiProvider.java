package com.pelvinex.pstr.setting.main.ui;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.setting.prefs.LocaleResolver;

import f.e0.c.a;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Resolves LocaleResolver for the settingsApi delegate in SettingsActivity. d() passes the stored
 * qualifier and parameters on unchanged, and the activity supplies null for both.
 */
public final class SettingsApiProvider extends l implements a {
    final a $parameters;
    final i.a.b.k.a $qualifier;
    final ComponentCallbacks $this_inject;

    public SettingsApiProvider(ComponentCallbacks componentCallbacks, i.a.b.k.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object d() {
        return i.a.a.b.a.a.a(this.$this_inject).c(u.b(LocaleResolver.class), this.$qualifier, this.$parameters);
    }
}
