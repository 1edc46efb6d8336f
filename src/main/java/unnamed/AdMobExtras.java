/*
 * Collects extras from an ad request into this object: the ad unit id, one extra value whose
 * bundle key comes from a config entry, and every "csa_"-prefixed bundle entry with its prefix
 * removed, held in a key-sorted map. Only populateFrom sets the ad unit id and extra value, so
 * until it runs they read as null and the map is empty.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzaxl;
import com.google.android.gms.internal.ads.zztx;

import java.util.Map;
import java.util.TreeMap;

public final class AdMobExtras {
    public final String name;
    public final Map<String, String> params = new TreeMap<>();
    public String adUnitId;
    public String extraValue;

    public AdMobExtras(String name) {
        this.name = name;
    }

    public final void populateFrom(zztx request, zzaxl config) {
        adUnitId = request.l.c;
        // With no extras bundle for the adapter, the method stops after setting adUnitId, and no
        // SDKVersion entry is added.
        Bundle bundle = request.o != null ? request.o.getBundle(AdMobAdapter.class.getName()) : null;

        if (bundle == null) {
            return;
        }

        ConfigKey<String> key = ConfigKeys.adMobExtrasKey;
        String str = ConfigManager.getInstance().getValue(key);
        for (String next : bundle.keySet()) {
            if (str.equals(next)) {
                extraValue = bundle.getString(next);
            } else if (next.startsWith("csa_")) {
                // For example, "csa_query" is stored as "query"; a key matching the config key
                // goes to extraValue only.
                params.put(next.substring(4), bundle.getString(next));
            }
        }

        // Put after the loop, so it replaces any "SDKVersion" that came from a "csa_SDKVersion"
        // key.
        this.params.put("SDKVersion", config.c);
    }

    public final String getName() {
        return name;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final String getExtraValue() {
        return extraValue;
    }

    public final Map<String, String> getParams() {
        return params;
    }
}
