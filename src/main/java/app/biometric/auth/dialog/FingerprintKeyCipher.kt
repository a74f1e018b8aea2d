/*
 * Creates an AES/CBC/PKCS7 encryption cipher whose key lives in the Android keystore and can be
 * used only after user authentication. Each createCipher call first generates a key under the
 * fixed alias, then reads that alias back from the keystore and initialises the cipher with it.
 */
package app.biometric.auth.dialog

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import java.security.KeyStore

class FingerprintKeyCipher {
    private val keyAlias: String = "POSTracking-Fingerprint"
    private val keyStoreName: String = "AndroidKeyStore"

    private fun generateKey(keyName:String, keyStore:KeyStore, keyGenerator:KeyGenerator) {
        // Specifying information about the key itself
        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(true)  // User authentication is required.

            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

        // Enrolling a new biometric makes this key permanently unusable.
        builder.setInvalidatedByBiometricEnrollment(true)

        // An AndroidKeyStore instance must be loaded before use; null means no stream and no
        // password.
        keyStore.load(null)

        // Initialize the generator with the key spec
        keyGenerator.init(builder.build())

        // Generate and save key in KeyStore
        keyGenerator.generateKey()
    }

    fun createCipher(): Cipher {
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .also {
                val keyStore = KeyStore.getInstance(keyStoreName)
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName)
                generateKey(keyAlias, keyStore, keyGenerator)
                keyStore.load(null)
                val key = keyStore.getKey(keyAlias, null)
                // In encrypt mode with CBC, the keystore chooses a random IV, which is available
                // from the cipher after init.
                it.init(Cipher.ENCRYPT_MODE, key as SecretKey)
            }
    }
}
