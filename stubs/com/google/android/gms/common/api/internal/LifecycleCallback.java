// Stands in for Play-services' LifecycleCallback: a callback that follows the lifecycle of the activity it is added to.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}
