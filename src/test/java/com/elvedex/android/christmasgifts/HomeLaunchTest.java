/*
 * Checks that the launch intent leads to Home on a fresh database with a visible toolbar titled by
 * the current year. It also checks that the drawer opens by itself on a first start and lists the
 * year's default list. Finally it checks that the container holds HomeContentFragment with its pie
 * view, and saves a screenshot.
 */
package com.elvedex.android.christmasgifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.elvedex.android.christmasgifts.app.Home;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeContentFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {

    /** Splash, then Home on a fresh database: its toolbar, its drawer with the default list, the home tabs. */
    @Test
    public void launchReachesHomeWithToolbarDrawerAndContent() throws Exception {
        // launch follows each activity that starts another and finishes, so this is the activity
        // that stays.
        Activity home = Launcher.launch(false).get();
        assertTrue(home instanceof Home);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens by itself on a first start; the year's default list is in it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertNotNull(Launcher.findText(drawer, year));

        // Closed without animation, then settled, so the toolbar and content are checked with no
        // drawer over them.
        drawer.closeDrawer(GravityCompat.START, false);
        Launcher.settle();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(year, toolbar.getTitle());
        // The home content is the fragment in the container, the screen Launcher.screen would
        // return.
        assertTrue(((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof HomeContentFragment);
        assertNotNull(home.findViewById(R.id.completePieView));
        // Saved as target/screenshots/home-content.png.
        Launcher.save(home, "home-content");
    }
}
