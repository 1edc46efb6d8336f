/*
 * Encrypt-then-MAC: the plaintext is encrypted with a Tink IndCpaCipher, and a Tink Mac tag is
 * computed over the result. The output is the ciphertext followed by that tag.
 */
package unnamed;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.IndCpaCipher;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class MacAuthenticator implements AeadCipher {

    public final IndCpaCipher cipher;
    public final Mac mac;

    public MacAuthenticator(IndCpaCipher cipher, Mac mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] aad;
        byte[] ciphertext = this.cipher.encrypt(plaintext);
        if (associatedData != null) {
            aad = associatedData;
        } else {
            // Null associated data becomes empty, so null and an empty array produce the same tag.
            aad = new byte[0];
        }
        // The tag covers the associated data, the ciphertext and the associated data length in bits
        byte[] aadLengthBits = Arrays.copyOf(ByteBuffer.allocate(8).putLong(((long) aad.length) * 8).array(), 8);
        return Bytes.concat(ciphertext, this.mac.computeMac(Bytes.concat(aad, ciphertext, aadLengthBits)));
    }
}
