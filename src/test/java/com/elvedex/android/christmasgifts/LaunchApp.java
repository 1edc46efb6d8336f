/*
 * Runs Launcher.launch with screenshots on, printing each activity started and the PNG saved, as a
 * standalone way to start the app under Robolectric.
 */
package com.elvedex.android.christmasgifts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Starts" the app: the LAUNCHER activity of the manifest, then the activities it opens until one stays,
 * each saved as a picture in target/screenshots. Run: mvn -B -o test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Launcher.launch(true);
    }
}
