/*
 * Contract for turning a string into ciphertext and back under a named key.
 */
package lib.mobile.kit.app.core.crypto;

public interface CryptoProvider {
    String encrypt(String message, String keyAlias);

    String decrypt(String message, String keyAlias);
}
