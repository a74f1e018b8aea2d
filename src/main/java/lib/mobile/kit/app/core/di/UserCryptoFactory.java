/*
 * Koin definition callback that resolves an Android Context from the scope and wraps it in a
 * KeystoreCrypto bound to the key alias "user", exposed as a CryptoProvider. Each invocation
 * builds a new instance, which opens the keystore again.
 */
package lib.mobile.kit.app.core.di;

import android.content.Context;

import lib.mobile.kit.app.core.crypto.CryptoProvider;
import lib.mobile.kit.app.core.crypto.KeystoreCrypto;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class UserCryptoFactory implements Function2<Scope, ParametersHolder, CryptoProvider> {
    public static final UserCryptoFactory INSTANCE = new UserCryptoFactory();

    @Override
    public CryptoProvider invoke(Scope scope, ParametersHolder parameters) {
        return new KeystoreCrypto((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), "user");
    }
}
