/*
 * Holds the string resource ids that ServiceErrorHandler and RequestHeaderInterceptor pass to
 * getString.
 */
package com.pelvinex.pstr.iokit;

public final class StringResourceIds {
    // R.string.web_service_generic_error
    public static final int genericErrorResId = 2131820827;

    // R.string.client_id
    public static final int clientIdResId = 2131820593;
}
