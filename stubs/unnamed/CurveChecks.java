// Stands in for Tink's check of an elliptic-curve public key (not public in Tink): the key's point must lie on its curve.
package unnamed;

import com.google.crypto.tink.internal.EllipticCurvesUtil;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class CurveChecks {
    public static void checkPublicKey(ECPublicKey key) throws GeneralSecurityException {
        EllipticCurvesUtil.checkPointOnCurve(key.getW(), key.getParams().getCurve());
    }
}
