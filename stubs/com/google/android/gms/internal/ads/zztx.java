// Stand-in for the mobile ads SDK's AdRequestParcel (play-services-ads is not served): the search query parcel and the network extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the query string, then the extras Bundle; CREATOR must read them back in that same
 * order.
 */
public final class zztx implements Parcelable {
    public static final class Query {
        public final String c;

        public Query(String query) {
            this.c = query;
        }
    }

    public static final Parcelable.Creator<zztx> CREATOR = new Parcelable.Creator<zztx>() {
        @Override
        public zztx createFromParcel(Parcel in) {
            return new zztx(new Query(in.readString()), in.readBundle(zztx.class.getClassLoader()));
        }

        @Override
        public zztx[] newArray(int size) {
            return new zztx[size];
        }
    };

    public final Query l;
    public final Bundle o;

    public zztx(Query query, Bundle networkExtras) {
        this.l = query;
        this.o = networkExtras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(l.c);
        out.writeBundle(o);
    }
}
