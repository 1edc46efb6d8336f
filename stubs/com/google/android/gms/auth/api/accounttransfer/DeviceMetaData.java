// Stands in for Play-services account transfer's DeviceMetaData: what the source device of a transfer supports.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.DeviceMetaDataCreator;

/**
 * Unlike the library's class, this stub is not Parcelable, though it has a CREATOR.
 */
public class DeviceMetaData {
    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new DeviceMetaDataCreator();

    public final int versionCode;
    public final boolean isLockScreenSolved;
    public final long minAgeOfLockScreen;
    public final boolean isChallengeAllowed;

    public DeviceMetaData(int versionCode, boolean isLockScreenSolved, long minAgeOfLockScreen, boolean isChallengeAllowed) {
        this.versionCode = versionCode;
        this.isLockScreenSolved = isLockScreenSolved;
        this.minAgeOfLockScreen = minAgeOfLockScreen;
        this.isChallengeAllowed = isChallengeAllowed;
    }
}
