/*
 * Error categories a caller lists to choose what ServiceErrorHandler logs.
 */
package com.pelvinex.pstr.iokit.api;

public enum ErrorHandlingType {
    HTTP_CLIENT, HTTP_SERVICE,
    NETWORK, UNKNOWN, ALL
}
