/*
 * Drives the settings screen through its two network switches, the image-cache size and clear, the
 * version check with its update dialog and store link, the agreement row, and the log in/out
 * button. open() starts a fresh screen for each tap, and imageCache and installedVersion arrange
 * the cache folder and the installed version before the screen reads them. offersUpdate recognises
 * the update dialog by its title. The stored switch values live in shared preferences, so a later
 * screen reads what an earlier one wrote.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.PersonalHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ToggleButton;

import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.login.AccountLoginActivity;
import com.elbero.hta.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Job 30: settings (switches, image cache, version check, agreement, log in / out); the version and cache-size rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Before each test the backend and media player are prepared and permissions are granted,
     * before any screen is opened.
     */
    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /**
     * Settings as it comes up. Its rows ignore a tap within 1.5 s (wall clock) of the last one, so
     * each tap below is on a screen of its own.
     */
    private static SettingsActivity open() {
        return AppHost.start(SettingsActivity.class);
    }

    /**
     * Reads a view's text by id from the whole window, including the title bar.
     */
    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The image cache Glide keeps, with files of the given sizes. */
    private static File imageCache(int... sizes) throws IOException {
        // Glide's default disk-cache folder under the app cache dir, which the screen measures and
        // deletes.
        File dir = new File(AppHost.app().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        for (int i = 0; i < sizes.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "entry" + i))) {
                // Each file holds sizes[i] zero bytes, so its length is exactly the given size.
                // Calling again with the same index overwrites that entry.
                out.write(new byte[sizes[i]]);
            }
        }
        return dir;
    }

    /** The app installed as this version. */
    private static void installedVersion(String version) {
        // Sets versionName on the package info Robolectric hands back for this app, so the screen
        // reads it as the installed version.
        shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName())
                .versionName = version;
    }

    private static boolean offersUpdate() {
        // True only when the latest dialog is on screen and carries the update title. No dialog, a
        // closed one, or another dialog all give false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && "检测到更新版本".equals(text(dialog.getWindow().getDecorView(), R.id.pupop_title_text));
    }

    @Test
    public void theSwitchesAreKeptForNextTime() {
        SettingsActivity settings = open();
        ToggleButton play = settings.findViewById(R.id.toggleButton);
        ToggleButton download = settings.findViewById(R.id.toggleButton2);
        // With nothing stored, both switches start on.
        assertTrue(play.isChecked());
        assertTrue(download.isChecked());

        play.performClick();
        assertFalse(play.isChecked());
        // The read defaults to true, so only a stored false passes. That proves the tap wrote the
        // value rather than leaving it unset.
        assertFalse(AppHost.app().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE).getBoolean("Net_Use", true));
        // A new screen takes the second tap, because the first screen would ignore it inside the
        // 1.5 s guard.
        open().findViewById(R.id.toggleButton2).performClick();
        assertFalse(AppHost.app().getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE).getBoolean("Net_Use2", true));

        // A third screen shows both switches off, read back from storage. Turning the first on
        // again stores true, and the default of false makes only a stored true pass.
        SettingsActivity again = open();
        assertFalse(((ToggleButton) again.findViewById(R.id.toggleButton)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.toggleButton2)).isChecked());
        again.findViewById(R.id.toggleButton).performClick();
        assertTrue(((ToggleButton) again.findViewById(R.id.toggleButton)).isChecked());
        assertTrue(AppHost.app().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE).getBoolean("Net_Use", false));
    }

    @Test
    public void showsTheImageCacheSizeAndClearsIt() throws IOException {
        // 3 MiB plus 300 bytes shows as "3M". The extra 300 bytes are dropped, not rounded up.
        File cache = imageCache(3 * 1024 * 1024, 300);
        SettingsActivity settings = open();
        assertEquals("3M", shown(settings, R.id.tv_view_clear_cache_size));

        settings.findViewById(R.id.rl_clear_cache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认清除缓存？", text(ask.getWindow().getDecorView(), R.id.pupop_title_text));
        // The confirm button in this prompt clears the cache. The label drops to 0M and the folder
        // itself is removed.
        ask.findViewById(R.id.deletefriend_canle).performClick();
        assertEquals("0M", shown(settings, R.id.tv_view_clear_cache_size));
        assertFalse(cache.exists());
    }

    @Test
    public void theCacheSizeIsShownInWholeMegabytes() throws IOException {
        // 300 bytes shows as "0M".
        imageCache(300);
        assertEquals("0M", shown(open(), R.id.tv_view_clear_cache_size));
        // Entry 0 is rewritten at 300 bytes and entry 1 is 1 048 576 + 1 047 552 bytes, for 2 096
        // 428 in all. That is 724 bytes short of 2 MiB, and it shows "1M", so the size is cut to
        // whole megabytes.
        imageCache(300, 1024 * 1024 + 1024 * 1023);
        assertEquals("1M", shown(open(), R.id.tv_view_clear_cache_size));
    }

    @Test
    public void theSameVersionIsTheLatest() {
        SettingsActivity settings = open();
        // The installed 1.0.0 shows with a "V" prefix. Equal to the server's version, it gives the
        // up-to-date toast and no dialog.
        assertEquals("V1.0.0", shown(settings, R.id.tv_version));
        settings.findViewById(R.id.rl_ver).performClick();
        PersonalHost.toast("当前已是最新版本");
        assertFalse(offersUpdate());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() {
        // the app's channel is huawei: the update opens the Huawei store the device has
        PackageInfo store = new PackageInfo();
        store.packageName = "com.huawei.appmarket";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(AppHost.app().getPackageManager()).installPackage(store);
        installedVersion("0.9.0");
        SettingsActivity settings = open();
        assertEquals("V0.9.0", shown(settings, R.id.tv_version));
        settings.findViewById(R.id.rl_ver).performClick();
        // The check answers asynchronously. The test waits for the update dialog, with 10_000 as
        // its limit.
        AppHost.idleUntil(SettingsActivityTest::offersUpdate, 10_000);

        ShadowDialog.getLatestDialog().findViewById(R.id.deletefriend_canle).performClick();
        Intent market = PersonalHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.elbero.hta"), market.getData());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }

    @Test
    public void versionsAreComparedPartByPart() {
        // an installed build newer than the server's 1.0.0
        installedVersion("1.0.1");
        SettingsActivity settings = open();
        settings.findViewById(R.id.rl_ver).performClick();
        PersonalHost.toast("当前已是最新版本");
        assertFalse(offersUpdate());

        // 0.9.10 is older than 1.0.0
        ShadowToast.reset();
        installedVersion("0.9.10");
        open().findViewById(R.id.rl_ver).performClick();
        AppHost.idleUntil(SettingsActivityTest::offersUpdate, 10_000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUserAgreementOpens() {
        open().findViewById(R.id.rl_yhfuxy).performClick();
        // AppHost.next picks up the agreement screen the row started, and it carries type "1".
        ServiceAgreementActivity agreement = AppHost.next(ServiceAgreementActivity.class, 10_000);
        assertEquals("1", agreement.getIntent().getStringExtra("type"));
        assertEquals("好听FM用户服务协议", shown(agreement, R.id.tv_middle_title));
    }

    @Test
    public void signedOutItOffersTheLogin() {
        SettingsActivity settings = open();
        // Signed out, the button reads 登录. Tapping it starts the login screen and leaves settings
        // open.
        assertEquals("登录", shown(settings, R.id.tv_srue));
        settings.findViewById(R.id.tv_srue).performClick();
        assertEquals(AccountLoginActivity.class.getName(), PersonalHost.nextStarted().getComponent().getClassName());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void loggingOutGoesBackToTheRecommendPageAndMeAsksForLogin() {
        // A fresh account is signed in. The mine page opens at pager item 2, and its gear icon
        // opens settings.
        String phone = PersonalHost.newAccount();
        String nickname = PersonalHost.info(phone).get("nickname").getAsString();
        ActivityController<MainActivity> main = PersonalHost.openMine(nickname);
        ViewPager2 pages = main.get().findViewById(R.id.index_vp_fragment_list_top);
        assertEquals(2, pages.getCurrentItem());
        PersonalHost.mineView(main, R.id.img_sz).performClick();
        SettingsActivity settings = AppHost.next(SettingsActivity.class, 10_000);
        assertEquals("退出登录", shown(settings, R.id.tv_srue));

        // Logging out finishes settings and clears the login. It also moves the main pager to item
        // 1.
        settings.findViewById(R.id.tv_srue).performClick();
        AppHost.idle();
        assertTrue(settings.isFinishing());
        assertFalse(CacheUtil.INSTANCE.isLogin());
        assertEquals(1, pages.getCurrentItem());

        // Once logged out, the "me" tab starts the login screen instead of switching pages, so the
        // pager stays on item 1.
        main.get().findViewById(R.id.index_bottom_bar_me).performClick();
        assertEquals(AccountLoginActivity.class.getName(), PersonalHost.nextStarted().getComponent().getClassName());
        assertEquals(1, pages.getCurrentItem());
    }
}
