package d.d.a.c.b.crypto;

/**
 * KeystoreCrypto reports any failure as IllegalStateException, not a checked exception.
 */
public interface CryptoProvider {
    String encrypt(String message, String keyAlias);

    String decrypt(String message, String keyAlias);
}
