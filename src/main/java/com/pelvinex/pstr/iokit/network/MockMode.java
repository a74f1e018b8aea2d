/*
 * Lists six named modes, from regular mocking to network debugging.
 */
package com.pelvinex.pstr.iokit.network;

public enum MockMode {
  MOCK_REGULAR, MOCK_SERVICE_ERROR, HEADER,
  AUTH, UNAUTHORIZED, NETWORK_DEBUG
}
