/*
 * Checks the app's start from its launcher intent: the agreement dialog WelcomeActivity shows, and
 * what accepting or declining it does. Before each test the backend, the media player and the
 * permissions are set up through AppHost. Accepting must open MainActivity on the player page and
 * record the agreement in CacheUtil. Declining must finish the activity, record nothing, and show
 * the dialog again on the next launch.
 */
package com.elbero.hta.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.main.MainFragment;
import com.elbero.hta.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the app's start, from its launcher to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    private WelcomeActivity launch() {
        // Uses the package's launcher intent rather than naming WelcomeActivity, so the test also
        // proves that WelcomeActivity is the app's entry point.
        Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        return AppHost.start(launcher);
    }

    @Test
    public void agreeOpensMainActivityOnThePlayerPage() {
        WelcomeActivity welcome = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The button with id deletefriend_canle accepts the agreement.
        agreement.findViewById(R.id.deletefriend_canle).performClick();

        MainActivity main = AppHost.next(MainActivity.class, 10_000);
        assertTrue(welcome.isFinishing());
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(fragment instanceof MainFragment);
        ViewPager2 pager = main.findViewById(R.id.index_vp_fragment_list_top);
        // Index 1 of the top pager is the player page, and its bottom-bar button is shown as
        // selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.index_bottom_bar_integral).isSelected());
        assertTrue(CacheUtil.INSTANCE.getSHIFOUXIEYI());
    }

    @Test
    public void onAFirstStartBothPromptsAllowedMainActivityOpensOnceAfterTheAgreement() {
        // With both permissions denied, the activity has to ask for them on start, as on a first
        // install.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = launch();
        // the system's two prompts, which the user allows
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
        }
        AppHost.grantPermissions();
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // Both answers arrive with the activity's own request code, one permission at a time, as
        // if the user allowed each of the two prompts.
        welcome.onRequestPermissionsResult(welcome.getREQUEST_READ(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted);
        welcome.onRequestPermissionsResult(welcome.getREQUEST_READ(), new String[] {Manifest.permission.READ_PHONE_STATE}, granted);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.deletefriend_canle).performClick();

        AppHost.next(MainActivity.class, 10_000);
        long opened = System.currentTimeMillis();
        // Runs the app for half a second after MainActivity opens, so that a second, late start
        // would be caught by the next check.
        AppHost.idleUntil(() -> System.currentTimeMillis() - opened > 500, 10_000);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void declineClosesTheAppAndAsksAgainNextStart() {
        WelcomeActivity welcome = launch();
        // The button with id deletefriend_btn declines the agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.deletefriend_btn).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse(CacheUtil.INSTANCE.getSHIFOUXIEYI());

        launch();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotNull(again);
        assertTrue(again.isShowing());
    }
}
