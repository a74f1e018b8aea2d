/*
 * Callback for a failed call, given the error categories to handle.
 */
package com.pelvinex.pstr.iokit.api;

import java.util.Collection;

public interface ErrorListener {
    void onError(Exception e, Collection<? extends ErrorHandlingType> handlingList);
}
