/*
 * Stores which purchase tier the user owns in default shared preferences as an encrypted string
 * under "version", and reads it back for feature checks. updatePurchases maps the billing list to
 * a tier (0 none, 1 full features, 2 full features without ads), and storeVersion turns the tier
 * into a marker letter hidden at index 21 of a random filler string before encrypting it.
 * decodeVersion decrypts and maps the marker back to a tier. Any failure to read decodes to tier
 * 0, so the feature checks fall back to "not owned".
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Random;

public class PurchasesManager {
    public Context context;
    public byte[] key = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public String keyString = "KEY_STRING_PLACEHOLDER";

    public PurchasesManager(Context context) {
        this.context = context;
    }

    /**
     * @return true if the stored version has changed
     */
    public boolean updatePurchases(List<Purchase> list) {
        // The previous tier is read before the new one is written, so the return value can compare
        // them.
        int storedValue;
        int purchasedValue = 1;
        String str = "PurchasesManager";
        AppLog.debug(str, "Purchases : " + list.toString());

        int storedVersion = decodeVersion(PreferenceManager.getDefaultSharedPreferences(this.context).getString("version", null));
        // A tier 2 purchase overrides tier 1: with both SKUs in the list the result is 2, and with
        // only "full_features" it is 1.
        if (!BillingUtils.isSkuPurchased("full_features", list)) {
            purchasedValue = 0;
        }
        if (BillingUtils.isSkuPurchased("full_features_noad", list)) {
            purchasedValue = 2;
        }

        storedValue = purchasedValue;
        AppLog.debug(str, "Update stored value to " + storedValue);
        // The tier is rewritten on every call, even when it has not changed; this also
        // re-randomizes the filler.
        storeVersion(storedValue);
        if (storedVersion != storedValue) {
            return true;
        }
        return false;
    }

    /**
     * Any tier above 0 counts, so owning the no-ad tier also grants full features.
     */
    public boolean isFullFeaturesOwned() {
        String str = "PurchasesManager";
        int v = decodeVersion(PreferenceManager.getDefaultSharedPreferences(this.context).getString("version", null));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isFullFeaturesOwned ? ");
        String str2 = "False";
        stringBuilder.append(v > 0 ? "True" : str2);
        stringBuilder.append(" / Version = ");
        stringBuilder.append(v);
        AppLog.debug(str, stringBuilder.toString());

        return v > 0;
    }

    /**
     * Builds a throwaway manager on each call; no state is kept, since everything lives in
     * preferences.
     */
    public static boolean isFullFeaturesOwnedFor(Context context) {
        return new PurchasesManager(context).isFullFeaturesOwned();
    }

    public final void storeVersion(int version) {
        // Maps the tier to an index into encodeVersion's alphabet. For example, 1 gives 14, which
        // selects 'o', and decodeVersion maps 'o' back to 1; 2 gives 19 ('t'), 3 gives 7 ('h'),
        // and anything else gives 25 ('z').
        int versionStatus = 25;
        if (version == 3) {
            versionStatus = 7;
        } else if (version == 2) {
            versionStatus = 19;
        } else if (version == 1) {
            versionStatus = 14;
        }

        String encodedVersion = encodeVersion(versionStatus);
        AppLog.debug("PurchasesManager", "Update stored value to " + version + " : " + encodedVersion);
        // commit writes synchronously, so an immediate decodeVersion sees the new value.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("version", encodedVersion).commit();
    }

    /**
     * Only tier 2 or higher counts.
     */
    public boolean isFullFeaturesNoAdOwned() {
        String str = "PurchasesManager";
        int v = decodeVersion(PreferenceManager.getDefaultSharedPreferences(this.context).getString("version", null));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isFullFeaturesNoAdOwned ? ");
        String str2 = "False";
        stringBuilder.append(v > 1 ? "True" : str2);
        stringBuilder.append(" / Version = ");
        stringBuilder.append(v);
        AppLog.debug(str, stringBuilder.toString());

        return v > 1;
    }

    public static boolean isFullFeaturesNoAdOwnedFor(Context context) {
        return new PurchasesManager(context).isFullFeaturesNoAdOwned();
    }

    public final String encodeVersion(int version) {
        char[] code = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o','p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
        CryptoManager cryptoManager = new CryptoManager(this.key, this.keyString);
        Random random = new Random();
        String str = "";
        // The loop adds 50 filler characters and places the marker just before the 22nd, so the
        // marker is always at index 21 of a 51-character string.
        for (int i = 0; i < 50; i++) {
            if (i == 21) {
                str = str + code[version];
            }
            // Filler is only 'a' or 'b', which never equals any marker letter.
            str = str + code[random.nextInt(2)];
        }
        return cryptoManager.encrypt(str, "version");
    }

    public final int decodeVersion(String input) {
        CryptoManager cryptoManager = new CryptoManager(this.key, this.keyString);
        try {
            // Reads back the marker written at index 21. 'z' gives 0, 'o' gives 1, 't' gives 2,
            // and any other character gives 3.
            char charAt = cryptoManager.decrypt(input, "version").charAt(21);
            if (charAt != 'z') {
                return charAt == 'o' ? 1 : charAt == 't' ? 2 : 3;
            } else {
                return 0;
            }
        } catch (CipherException e) {
            // Both catch paths fall through to 0, so a missing, corrupt or undecryptable
            // preference reads as "nothing purchased".
            AppLog.error(e.getMessage());
        } catch (Exception e2) {
            AppLog.debug("PurchasesManager", "/!\\ Error while trying to get value...");
        }
        return 0;
    }


}
