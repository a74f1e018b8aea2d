package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.network.ApiClient;
import com.pelvinex.pstr.iokit.remoteconfig.model.ConfigurationResponseWrapper;

import coroutine.context.d_2;
import f.e0.d.k_2;
import f.h_2;
import f.j_2;

/**
 * getConfigRemoteApi casts whatever configRemoteApiLazy yields; ConfigRemoteApiProvider supplies
 * that value from the caching client.
 */
public final class ConfigRemoteClient {
    private final h_2 configRemoteApiLazy;

    public ConfigRemoteClient(ApiClient generalRetrofitClient) {
        k_2.e(generalRetrofitClient, "generalRetrofitClient");
        this.configRemoteApiLazy = j_2.b(new ConfigRemoteApiProvider(generalRetrofitClient));
    }

    private final ConfigRemoteApi getConfigRemoteApi() {
        Object value = this.configRemoteApiLazy.getValue();
        k_2.d(value, "<get-configRemoteApi>(...)");
        return (ConfigRemoteApi) value;
    }

    /**
     * Passes dVar straight through and returns the API result unchanged.
     */
    public final Object fetchConfigurations(d_2<? super ConfigurationResponseWrapper> dVar) {
        return getConfigRemoteApi().fetchConfigurationList(dVar);
    }
}
