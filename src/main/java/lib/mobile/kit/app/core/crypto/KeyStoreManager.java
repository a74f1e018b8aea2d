/*
 * Opens the Android keystore once, at construction, and hands out AES secret keys kept there under
 * an alias. getOrCreateKey reads the alias from that loaded keystore. When no entry exists, it
 * calls createKey, which generates the key inside the AndroidKeyStore provider, so the key is
 * stored under the same alias for later lookups. Every generated key is limited to encryption and
 * decryption in CBC mode with PKCS7 padding, so callers need a matching cipher transformation.
 */
package lib.mobile.kit.app.core.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyStoreManager {

    private final Context context;
    private final KeyStore keyStore;

    public KeyStoreManager(Context context, String defaultKeyStoreName) {
        this.context = context;
        this.keyStore = openKeyStore();
    }

    private KeyStore openKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded with a null parameter before any lookup; without
            // this, getKey would throw KeyStoreException for an uninitialized keystore.
            keyStore.load(null);

            return keyStore;
        } catch (Throwable throwable) {
            // Checked failures from getInstance or load are rethrown unchanged without being
            // declared, so the constructor can pass them on.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Every call generates a fresh key, and the flags and the duration go straight into
     * KeyGenParameterSpec.
     */
    public SecretKey createKey(
            String alias,
            boolean userAuthenticationRequired,
            boolean invalidatedByBiometricEnrollment,
            int userAuthenticationValidityDurationSeconds,
            boolean userAuthenticationValidWhileOnBody
    ) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        KeyGenParameterSpec.Builder keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                alias,
                // specifying that the key will be both used for encryption and decryption
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                // Require the user to authenticate with a fingerprint to authorize every use of the key
                .setUserAuthenticationRequired(userAuthenticationRequired)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationValidityDurationSeconds(userAuthenticationValidityDurationSeconds);

        keyGenParameterSpec.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment); // invalidated on enrollment of a new finger or removal of existing finger
        keyGenParameterSpec.setUserAuthenticationValidWhileOnBody(userAuthenticationValidWhileOnBody);

        keyGenerator.init(keyGenParameterSpec.build());
        SecretKey key = keyGenerator.generateKey();
        return key;
    }

    public SecretKey getOrCreateKey(String alias) throws InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        // get key if exists. Else - create and return a new key
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        // A missing key is created with user authentication turned off, so it can be used without
        // prompting the user.
        return key == null ? createKey(alias, false, false, -1, false) : key;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
