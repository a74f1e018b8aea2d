package d.d.a.c.b.di;

import android.content.Context;

import d.d.a.c.b.crypto.CryptoProvider;
import d.d.a.c.b.crypto.KeystoreCrypto;

import f.e0.c.p;
import f.e0.d.u;

/**
 * Every instance uses the "user" alias, so data encrypted by one instance decrypts with any other.
 */
final class UserCryptoFactory implements p<i.a.b.m.a, i.a.b.j.a, CryptoProvider> {
    public static final UserCryptoFactory INSTANCE = new UserCryptoFactory();

    @Override
    public CryptoProvider g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        return new KeystoreCrypto((Context) scope.c(u.b(Context.class), null, null), "user");
    }
}
