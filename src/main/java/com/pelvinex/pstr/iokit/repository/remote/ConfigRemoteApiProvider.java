/*
 * Lazy initializer that creates ConfigRemoteApi from the ApiClient's cached POS Retrofit when
 * first invoked. ConfigRemoteClient wraps it in a Kotlin lazy, so the creation runs at most once.
 */
package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.network.ApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigRemoteApiProvider extends Lambda<ConfigRemoteApi> implements Function0<ConfigRemoteApi> {
    final ApiClient generalRetrofitClient;

    ConfigRemoteApiProvider(ApiClient receiver) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.generalRetrofitClient = receiver;
    }

    @Override
    public final ConfigRemoteApi invoke() {
        return this.generalRetrofitClient.getPosRetrofitWithCache().create(ConfigRemoteApi.class);
    }
}
