package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.network.ApiClient;

import f.e0.c.a;
import f.e0.d.l;

final class ConfigRemoteApiProvider extends l<ConfigRemoteApi> implements a<ConfigRemoteApi> {
    final ApiClient generalRetrofitClient;

    ConfigRemoteApiProvider(ApiClient receiver) {
        super(0);
        this.generalRetrofitClient = receiver;
    }

    @Override
    public final ConfigRemoteApi d() {
        // Uses the caching client, so configuration fetches share the debug client rather than the
        // main one.
        return this.generalRetrofitClient.getPosRetrofitWithCache().b(ConfigRemoteApi.class);
    }
}
