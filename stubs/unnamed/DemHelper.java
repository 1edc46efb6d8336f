// Stands in for Tink's ECIES DEM helper: the key size of the AEAD, and the AEAD made from a symmetric key.
package unnamed;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public interface DemHelper {
    int getSymmetricKeySize();

    Aead getAead(byte[] symmetricKey) throws GeneralSecurityException;
}
