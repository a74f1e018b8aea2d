package com.pelvinex.pstr.iokit.remoteconfig;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.iokit.network.ApiClient;

import f.e0.d.k_2;

import j.u;

/**
 * Serves URLs from remoteConfig and clients from retrofitClient; reset refreshes the remote config
 * and leaves both clients as they are.
 */
public final class ConfigRepositoryImpl implements ApiEnvironment {
    private final RemoteConfig remoteConfig;
    private final ApiClient retrofitClient;

    public ConfigRepositoryImpl(RemoteConfig remoteConfig, ApiClient retrofitClient) {
        k_2.e(remoteConfig, "remoteConfig");
        k_2.e(retrofitClient, "retrofitClient");
        this.remoteConfig = remoteConfig;
        this.retrofitClient = retrofitClient;
    }

    @Override
    public u getMainClient() {
        return this.retrofitClient.getPosRetrofit();
    }

    @Override
    public u getDebugClient() {
        // Debug callers get the caching client, the same one ConfigRemoteApiProvider uses for
        // configuration calls.
        return this.retrofitClient.getPosRetrofitWithCache();
    }

    @Override
    public String resolveUrl(String key) {
        k_2.e(key, "key");
        return this.remoteConfig.getConfig(key);
    }

    @Override
    public void reset() {
        this.remoteConfig.refreshRemoteConfig();
    }
}
