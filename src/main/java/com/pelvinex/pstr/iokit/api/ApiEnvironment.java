/*
 * Hands out a main and a debug Retrofit client, maps a string to a URL, and offers a reset.
 */
package com.pelvinex.pstr.iokit.api;

import retrofit2.Retrofit;

public interface ApiEnvironment {
    Retrofit getMainClient();

    Retrofit getDebugClient();

    String resolveUrl(String value);

    void reset();
}
