/*
 * The nested Builder collects request options into a RequestBuilder, and each setter forwards one
 * value and returns the same builder so calls can be chained. build() then makes an AdRequest,
 * whose RequestHolder is created from that RequestBuilder through the static getRequestHolder
 * accessor. The deprecated setters forward their values the same way as the others.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

public final class AdRequest {
    public final RequestHolder request;

    public AdRequest(Builder builder) {
        super();
        this.request = new RequestHolder(Builder.getRequestHolder(builder));
    }

    public final RequestHolder getRequest() {
        return this.request;
    }

    /**
     * The marker argument is ignored: this overload only runs the one-argument constructor, and
     * build() passes null for the marker.
     */
    public AdRequest(Builder builder, SyntheticMarker marker) {
        this(builder);
    }

    public static final class Builder {
        public final RequestBuilder request;

        public Builder() {
            super();
            RequestBuilder requestBuilder = new RequestBuilder();
            this.request = requestBuilder;
            // Every new builder starts with this fixed ID registered as a test device, before any
            // device IDs a caller adds.
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final Builder addKeyword(String keyword) {
            this.request.addKeyword(keyword);
            return this;
        }

        public final Builder addTestDevice(String deviceId) {
            this.request.addTestDevice(deviceId);
            return this;
        }

        public final Builder addNetworkExtras(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
            // The extras are stored first in every case, and only then is the emulator flag
            // checked; getBoolean treats a missing _emulatorLiveAds key as false.
            this.request.addNetworkExtras(adapterClass, extras);
            // Live ads on an emulator: register the emulator as a test device
            if (adapterClass.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
                this.request.addEmulatorTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            }

            return this;
        }

        @Deprecated public final Builder setTagForChildDirected(boolean tagged) {
            this.request.setTagForChildDirected(tagged);
            return this;
        }

        public final AdRequest build() {
            return new AdRequest(this, null);
        }

        @Deprecated public final Builder setBirthday(Date birthday) {
            this.request.setBirthday(birthday);
            return this;
        }

        @Deprecated public final Builder setGender(int gender) {
            this.request.setGender(gender);
            return this;
        }

        public final Builder setLocation(Location location) {
            this.request.setLocation(location);
            return this;
        }

        @Deprecated public final Builder setForceTesting(boolean forceTesting) {
            this.request.setForceTesting(forceTesting);
            return this;
        }

        /**
         * The AdRequest constructor uses this static accessor to reach the builder's
         * RequestBuilder.
         */
        public static RequestBuilder getRequestHolder(Builder builder) {
            return builder.request;
        }
    }

}
