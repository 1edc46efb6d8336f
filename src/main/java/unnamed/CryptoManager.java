/*
 * Makes AES/CBC ciphers from one key and IV derived in the constructor, so every cipher of an
 * instance shares them. encrypt puts HEADER and the value's key in front of the value, encrypts
 * and Base64-encodes; decrypt undoes both steps, checks that same prefix and turns every failure
 * into a CipherException.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES ciphers whose key and IV come from a password and a salt (PBKDF2). Strings are encrypted
 * together with the key they are stored under, so a value copied to another key does not decrypt.
 */
public class CryptoManager {
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String HEADER = "CryptoManager-1|";

    public final SecretKeySpec key;
    public final IvParameterSpec iv;

    public CryptoManager(byte[] salt, String password) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // PBKDF2 with 1024 iterations yields 384 bits, that is 48 bytes: the first 32 become
            // the AES key and the last 16 the IV.
            byte[] material = factory.generateSecret(new PBEKeySpec((password == null ? "" : password).toCharArray(), salt, 1024, 384)).getEncoded();
            key = new SecretKeySpec(Arrays.copyOfRange(material, 0, 32), "AES");
            iv = new IvParameterSpec(Arrays.copyOfRange(material, 32, 48));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No AES key derivation on this device", e);
        }
    }

    public Cipher createEncryptCipher() {
        return createCipher(Cipher.ENCRYPT_MODE);
    }

    public Cipher createDecryptCipher() {
        return createCipher(Cipher.DECRYPT_MODE);
    }

    public final Cipher createCipher(int mode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key, iv);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No AES cipher on this device", e);
        }
    }

    /**
     * @return the value encrypted with its key, in Base64
     */
    public String encrypt(String value, String valueKey) {
        try {
            // The plain text is HEADER, then valueKey, then value, in UTF-8; for key a and value b
            // that is CryptoManager-1|ab.
            byte[] plain = (HEADER + valueKey + value).getBytes(StandardCharsets.UTF_8);
            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(createEncryptCipher().doFinal(plain), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }

    public String decrypt(String encrypted, String valueKey) throws CipherException {
        if (encrypted == null) {
            throw new CipherException("Nothing to decrypt for " + valueKey);
        }
        String plain;
        try {
            // Bad Base64 surfaces as IllegalArgumentException and a wrong key or corrupt data as
            // GeneralSecurityException; both become a CipherException.
            plain = new String(createDecryptCipher().doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CipherException("Invalid value for " + valueKey + " : " + e.getMessage());
        }
        String header = HEADER + valueKey;
        // Only plain text starting with HEADER followed by this valueKey is accepted; whatever
        // follows that prefix is returned as the value.
        if (!plain.startsWith(header)) {
            throw new CipherException("The value is not the one of " + valueKey);
        }
        return plain.substring(header.length());
    }
}
