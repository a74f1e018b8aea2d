package com.pelvinex.pstr.iokit.repository.remote;

import com.pelvinex.pstr.iokit.remoteconfig.model.ConfigurationResponseWrapper;

import coroutine.context.d_2;

import j.a0.f_2;

/**
 * Built by ConfigRemoteApiProvider from the caching client, never from the main client.
 */
public interface ConfigRemoteApi {
    @f_2("config/configuration/list")
    Object fetchConfigurationList(d_2<? super ConfigurationResponseWrapper> dVar);
}
