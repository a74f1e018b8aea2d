/*
 * DraftMarker implementation whose getSupportedTypes always returns the shared, immutable empty
 * list.
 */
package com.pelvinex.pstr.deployment.draft.store;

import java.util.Collections;
import java.util.List;

public final class NoOpMarker implements DraftMarker {

    public static List<Class<?>> getSupportedTypes() {
        return Collections.emptyList();
    }
}
