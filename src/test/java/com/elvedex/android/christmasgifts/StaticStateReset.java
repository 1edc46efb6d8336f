/*
 * Clears statics that survive from one test to the next in a Robolectric sandbox, two by a direct
 * call or assignment and one by reflection, so that no test sees billing, folder or token state
 * left behind by an earlier one.
 */
package com.elvedex.android.christmasgifts;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import unnamed.AppHelper;
import unnamed.DropboxAuth;

/**
 * Before each test, in every class, Robolectric calls this (META-INF/services names it): the statics that
 * outlive a test in the same sandbox start as in a new process. Billing owns nothing, Dropbox has no token,
 * the gifts folder is looked up again (each test has its own files).
 */
public final class StaticStateReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        BillingClient.setOwnedSkusForTest();
        AppHelper.giftsDirectory = null;
        try {
            // setAccessible lets the field be written whatever its access, and set(null, null)
            // works because the field is static; a missing field stops the setup with an
            // AssertionError.
            Field token = DropboxAuth.class.getDeclaredField("accessToken");
            token.setAccessible(true);
            token.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
