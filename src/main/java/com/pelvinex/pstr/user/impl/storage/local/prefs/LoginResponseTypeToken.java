/*
 * Gson TypeToken whose getType gives LoginResponse. Its package-private constructor keeps creation
 * inside this package.
 */
package com.pelvinex.pstr.user.impl.storage.local.prefs;

import com.google.gson.reflect.TypeToken;
import com.pelvinex.pstr.user.impl.data.model.LoginResponse;

public final class LoginResponseTypeToken extends TypeToken<LoginResponse> {
      LoginResponseTypeToken() {
   }
}
