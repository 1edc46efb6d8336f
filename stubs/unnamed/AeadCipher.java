// Stands in for Tink's Aead as MacAuthenticator implements it: encryption with associated data (Tink's own Aead also decrypts).
package unnamed;

import java.security.GeneralSecurityException;

public interface AeadCipher {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
