/*
 * Retrofit service with one suspending GET on config/configuration/list that yields the wrapped
 * configuration through the coroutine continuation.
 */
package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.remoteconfig.model.ConfigurationResponseWrapper;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ConfigRemoteApi {
    @GET("config/configuration/list")
    Object fetchConfigurationList(Continuation<? super ConfigurationResponseWrapper> dVar);
}
