// Stands in for the ads SDK's ad request builder internals: what AdRequest.Builder gathers for a request.
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Set<String> testDevices = new HashSet<String>();
    public final Set<String> keywords = new HashSet<String>();
    /** Each network's extras, under its adapter's class name. */
    public final Bundle networkExtras = new Bundle();
    public final Set<String> emulatorTestDevices = new HashSet<String>();
    /** -1 unset, 0 not child-directed, 1 child-directed. */
    public int tagForChildDirected = -1;
    public Date birthday;
    /** -1 unknown. */
    public int gender = -1;
    public Location location;
    public boolean forceTesting;

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    public void addNetworkExtras(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        networkExtras.putBundle(adapterClass.getName(), extras);
    }

    public void addEmulatorTestDevice(String deviceId) {
        emulatorTestDevices.add(deviceId);
    }

    public void setTagForChildDirected(boolean tagged) {
        tagForChildDirected = tagged ? 1 : 0;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setForceTesting(boolean forceTesting) {
        this.forceTesting = forceTesting;
    }
}
