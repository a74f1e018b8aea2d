package com.pelvinex.pstr.iokit;

import androidx.annotation.Nullable;

import com.pelvinex.pstr.iokit.api.ServiceConfig;

/**
 * Fixed configuration values. getPinnedHost returns the host part of the endpoint URL, so change
 * both together.
 */
public final class ApiConfig implements ServiceConfig {
  @Nullable
  @Override
  public String getLocalPosTraServiceEndpoint() {
    // the setting pstr.api.endpoint points the app at another service, such as the backend replacement on this machine
    return System.getProperty("pstr.api.endpoint", "https://api.example/pstr-api/");
  }

  @Nullable
  @Override
  public String getSecondaryPinnedHost() {
    // Null here and in isStaffSchedulingEnabled leaves these settings unset for readers of
    // ServiceConfig.
    return null;
  }

  @Nullable
  @Override
  public Boolean isStaffSchedulingEnabled() {
    return null;
  }

  @Nullable
  @Override
  public String getPinnedHost() {
    return "api.example";
  }

  @Nullable
  @Override
  public String isMockEnabled() {
    return "https://portal.example/web/distribution";
  }
}
