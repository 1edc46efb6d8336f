// Stands in for Play-services' Feature: a named, versioned feature of Google Play services that an API call needs.
package com.google.android.gms.common;

public class Feature {
}
