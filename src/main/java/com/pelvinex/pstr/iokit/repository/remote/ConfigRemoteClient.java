/*
 * Fetches the remote configuration list through a ConfigRemoteApi that is built lazily. The
 * constructor only stores the initializer, so the Retrofit service is created when
 * fetchConfigurations first runs, not when the client is constructed.
 */
package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.network.ApiClient;
import com.pelvinex.pstr.iokit.remoteconfig.model.ConfigurationResponseWrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigRemoteClient {
    private final Lazy configRemoteApiLazy;

    public ConfigRemoteClient(ApiClient generalRetrofitClient) {
        Intrinsics.checkNotNullParameter(generalRetrofitClient, "generalRetrofitClient");
        this.configRemoteApiLazy = LazyKt.lazy(new ConfigRemoteApiProvider(generalRetrofitClient));
    }

    private final ConfigRemoteApi getConfigRemoteApi() {
        Object value = this.configRemoteApiLazy.getValue();
        // Rejects a null service from the lazy value before the cast, so a failed creation
        // surfaces here.
        Intrinsics.checkNotNullExpressionValue(value, "<get-configRemoteApi>(...)");
        return (ConfigRemoteApi) value;
    }

    public final Object fetchConfigurations(Continuation<? super ConfigurationResponseWrapper> dVar) {
        // A suspending call seen from Java returns either the result or the coroutine suspension
        // marker, and that value goes straight back to the caller.
        return getConfigRemoteApi().fetchConfigurationList(dVar);
    }
}
