/*
 * Implements ApiEnvironment by delegating every call and keeping no state of its own beyond the
 * two injected collaborators. The Retrofit getters return the ApiClient's plain and cached POS
 * instances. URL lookup and reset pass straight through to RemoteConfig.
 */
package com.pelvinex.pstr.iokit.remoteconfig;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.iokit.network.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ConfigRepositoryImpl implements ApiEnvironment {
    private final RemoteConfig remoteConfig;
    private final ApiClient retrofitClient;

    public ConfigRepositoryImpl(RemoteConfig remoteConfig, ApiClient retrofitClient) {
        // Both collaborators are required, so a null argument fails here through Kotlin's null
        // check rather than at first use.
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(retrofitClient, "retrofitClient");
        this.remoteConfig = remoteConfig;
        this.retrofitClient = retrofitClient;
    }

    @Override
    public Retrofit getMainClient() {
        return this.retrofitClient.getPosRetrofit();
    }

    @Override
    public Retrofit getDebugClient() {
        // The debug client is the cached Retrofit, the same getter ConfigRemoteApiProvider builds
        // the config service from.
        return this.retrofitClient.getPosRetrofitWithCache();
    }

    @Override
    public String resolveUrl(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.remoteConfig.getConfig(key);
    }

    @Override
    public void reset() {
        this.remoteConfig.refreshRemoteConfig();
    }
}
