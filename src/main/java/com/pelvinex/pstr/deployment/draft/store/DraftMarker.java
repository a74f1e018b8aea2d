/*
 * Empty marker interface; implementing it adds only the type, no methods.
 */
package com.pelvinex.pstr.deployment.draft.store;

public interface DraftMarker {
}
