// Stands in for Play-services measurement's zzkj: a user property, its name and value (a null value clears it).
package com.google.android.gms.measurement.internal;

public class zzkj {
    public final String name;
    private final Object value;

    public zzkj(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final Object a() {
        return value;
    }
}
