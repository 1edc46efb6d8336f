// Stands in for the ads SDK's built ad request internals: an unchanging copy of a RequestBuilder's state.
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class RequestHolder {
    public final Set<String> testDevices;
    public final Set<String> keywords;
    public final Bundle networkExtras;
    public final Set<String> emulatorTestDevices;
    public final int tagForChildDirected;
    public final Date birthday;
    public final int gender;
    public final Location location;
    public final boolean forceTesting;

    public RequestHolder(RequestBuilder builder) {
        testDevices = Collections.unmodifiableSet(new HashSet<String>(builder.testDevices));
        keywords = Collections.unmodifiableSet(new HashSet<String>(builder.keywords));
        networkExtras = new Bundle(builder.networkExtras);
        emulatorTestDevices = Collections.unmodifiableSet(new HashSet<String>(builder.emulatorTestDevices));
        tagForChildDirected = builder.tagForChildDirected;
        birthday = builder.birthday;
        gender = builder.gender;
        location = builder.location;
        forceTesting = builder.forceTesting;
    }
}
