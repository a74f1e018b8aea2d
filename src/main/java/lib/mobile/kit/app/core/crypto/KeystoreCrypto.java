/*
 * Implements CryptoProvider with a keystore AES key. Each encrypt or decrypt call fetches the key
 * for the alias fixed at construction through KeyStoreManager, creating the key on first use. It
 * then builds a new CryptoCipher with its AES transformation to do the work. Any failure along the
 * way is logged with Timber and replaced by an IllegalStateException with a fixed message.
 */
package lib.mobile.kit.app.core.crypto;

import android.content.Context;

import timber.log.Timber;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class KeystoreCrypto implements CryptoProvider {

    private final Context context;
    private final String alias;

    private final KeyStoreManager keyStoreManager;

    public KeystoreCrypto(Context context, String alias) {
        this.context = context;
        this.alias = alias;
        // Creating the manager loads AndroidKeyStore at once, so a keystore failure comes out of
        // this constructor rather than on first use.
        this.keyStoreManager = new KeyStoreManager(context, "default_keystore");
    }

    private String encryptWithAlias(String data, String alias) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The first encryption for an alias creates its key; later calls reuse the stored one.
        SecretKey secretKey = keyStoreManager.getOrCreateKey(alias);
        return new CryptoCipher(CryptoCipher.AES_TRANSFORMATION).encrypt(data, secretKey, true);
    }

    private String decryptWithAlias(String data, String alias) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey secretKey = keyStoreManager.getOrCreateKey(alias);
        // Decrypting before any key exists also creates one, and a freshly generated key cannot
        // match data encrypted earlier.
        return new CryptoCipher(CryptoCipher.AES_TRANSFORMATION).decrypt(data, secretKey, true);
    }

    @Override
    public String encrypt(String message, String keyAlias) {
        try {
            return encryptWithAlias(message, alias);
        } catch (Exception e) {
            // The original exception goes only to Timber.e; the thrown one has no cause, just the
            // fixed message.
            Timber.e(e);
            throw new IllegalStateException("ENCRYPTION_FAILED");
        }
    }

    @Override
    public String decrypt(String message, String keyAlias) {
        try {
            return decryptWithAlias(message, alias);
        } catch (Exception e) {
            Timber.e(e);
            throw new IllegalStateException("DECRYPTION_FAILED");
        }
    }
}
