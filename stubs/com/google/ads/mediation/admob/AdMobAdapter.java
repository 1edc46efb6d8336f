// Stands in for the ads SDK's AdMob network adapter, the key of AdMob's own network extras.
package com.google.ads.mediation.admob;

import unnamed.MediationAdapter;

public final class AdMobAdapter implements MediationAdapter {
}
