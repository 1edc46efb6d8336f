// Stand-in for the mobile ads SDK's web view settings parcel (play-services-ads is not served); a type only.
package com.google.android.gms.internal.ads;

public final class zzyj {
}
