/*
 * Checked failure for a stored value that cannot be decrypted or checked against its key.
 */
package unnamed;

/**
 * A value that does not decrypt, or decrypts to something else than what was stored under its key.
 */
public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
