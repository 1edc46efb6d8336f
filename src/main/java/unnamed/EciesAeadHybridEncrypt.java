/*
 * Hybrid encryption with Tink primitives. Each encrypt call runs ECIES-HKDF key encapsulation
 * against the recipient's public key to derive a symmetric key of the size the DEM helper asks
 * for. It then encrypts the plaintext with the AEAD the helper builds from that key. Following the
 * sender KEM's generateKey parameter order, the constructor's byte array is the HKDF salt and
 * encrypt's second argument is the HKDF info. The AEAD's associated data is always EMPTY.
 */
package unnamed;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.subtle.EciesHkdfSenderKem;
import com.google.crypto.tink.subtle.EllipticCurves.PointFormatType;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class EciesAeadHybridEncrypt
implements HybridEncrypt {
    public static final byte[] EMPTY;
    public final byte[] outputPrefix;
    public final EciesHkdfSenderKem ecPublicKeyWrapper;
    public final String hkdfAlgorithm;
    public final PointFormatType params;
    public final DemHelper demAeadFactory;

    public EciesAeadHybridEncrypt(ECPublicKey eCPublicKey, byte[] byArray, String string, PointFormatType pointEncoding, DemHelper demHelper) throws GeneralSecurityException {
        CurveChecks.checkPublicKey(eCPublicKey);
        this.ecPublicKeyWrapper = new EciesHkdfSenderKem(eCPublicKey);
        this.outputPrefix = byArray;
        this.hkdfAlgorithm = string;
        this.params = pointEncoding;
        this.demAeadFactory = demHelper;
    }

    @Override
    public final byte[] encrypt(byte[] byArray, byte[] byArray2) throws GeneralSecurityException {
        // Tink's sender KEM draws a fresh ephemeral key on every call, so encrypting the same
        // plaintext twice gives different output.
        EciesHkdfSenderKem.KemKey kemKey = this.ecPublicKeyWrapper.generateKey(this.hkdfAlgorithm, this.outputPrefix, byArray2, this.demAeadFactory.getSymmetricKeySize(), this.params);
        byte[] ciphertext = this.demAeadFactory.getAead(kemKey.getSymmetricKey()).encrypt(byArray, EMPTY);
        byte[] kemBytes = kemKey.getKemBytes();
        // Output is the KEM bytes followed by the AEAD ciphertext.
        return ByteBuffer.allocate(kemBytes.length + ciphertext.length).put(kemBytes).put(ciphertext).array();
    }

    static {
        EMPTY = new byte[0];
    }
}
