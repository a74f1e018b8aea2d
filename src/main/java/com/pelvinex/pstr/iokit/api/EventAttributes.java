/*
 * Builder for event attributes: putAttr chains, and build yields the Bundle that is logged.
 */
package com.pelvinex.pstr.iokit.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventAttributes {
  @NonNull Bundle build();

  @NonNull EventAttributes putAttr(@NonNull String key, @Nullable String value);
}
