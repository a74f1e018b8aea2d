package com.pelvinex.pstr.iokit.api;

import j.u;

/**
 * Supplies a primary and a secondary client, plus a resolve step for string values.
 */
public interface ApiClientProvider {
    u getClient();

    u getSecondaryClient();

    String resolve(String value);

    void reset();
}
