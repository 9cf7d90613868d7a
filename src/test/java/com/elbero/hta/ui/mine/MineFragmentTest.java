/*
 * Tests the mine page inside MainActivity. One test signs in through the login screen that the 我的
 * tab opens. It checks the header, the counter boxes and the 作品, 合辑 and 喜欢 tabs against the
 * backend's lists, logs out in settings, and repeats the tab checks for a second user in the same
 * MainActivity. Three tests change the background through the sheet opened by the header image: a
 * camera shot written into the FileProvider file, a gallery pick served by content providers from
 * PersonalDataActivityTest, and an image from the default library. Each of those checks the
 * profile's background both on the backend and in CacheUtil.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.openMine;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.login.AccountLoginActivity;
import com.elbero.hta.ui.login.LoginHost;
import com.elbero.hta.util.CacheUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Job 22: the mine page, reached by signing in through the app: its header, counter boxes, top
 * buttons and tabs, all of the user who signed in, also after 退出登录 and another user's login;
 * changing my background with a picture from the camera or the gallery (compressed and uploaded) or
 * one of the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** A user with works, collections and likes, who signs in with a password (林间听风). */
    private static final String U1 = "13800000001";

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @After
    public void tearDown() {
        MineHost.closeMine();
    }

    @Test
    public void signedInThroughTheAppMyHeaderBoxesAndTabsAreMine() {
        // A temporary album ensures the 合辑 tab has at least one row, which shows() requires. It is
        // deleted in the finally block even when an assertion fails.
        String album = call("addalbum", "authorid", U1, "albumname", "林间合辑", "permission", "0")
                .get("newalbumid").getAsString();
        try {
            signedInThroughTheApp();
        } finally {
            call("delalbumfromid", "authorid", U1, "albumid", album);
        }
    }

    private static void signedInThroughTheApp() {
        // The backend profile supplies the expected isIsee flag and the values that checkBoxes
        // compares with the counter boxes.
        JsonObject me = MineHost.profile(U1, U1);
        // signed out, 我的 opens the login screen; signed in there, 我的 shows my page
        ActivityController<MainActivity> main = MineHost.startMain();
        MineFragment mine = signIn(main, U1, "123456", "林间听风");
        View page = mine.requireView();

        // The intro line reads 用声音记录生活. The tv_xx_hd marker is visible only when the profile's
        // isIsee is true.
        assertEquals("用声音记录生活", text(page, R.id.tv_js));
        assertEquals(me.get("isIsee").getAsBoolean() ? View.VISIBLE : View.GONE,
                page.findViewById(R.id.tv_xx_hd).getVisibility());
        MineHost.checkBoxes(page, me, U1);
        // Both indicators, magic_indicator and magic_indicator2, must carry the same three titles
        // in this order.
        assertEquals(Arrays.asList("作品", "合辑", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator)));
        assertEquals(Arrays.asList("作品", "合辑", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator2)));
        tabsList(mine, U1);

        // The message button opens NewsActivity. img_sz is then tapped on the page still held,
        // which opens SettingsActivity, whose tv_srue logs out.
        page.findViewById(R.id.img_xiaoxi).performClick();
        AppHost.next(NewsActivity.class, 10_000);
        page.findViewById(R.id.img_sz).performClick();
        // 退出登录 in 设置, then another user signs in in the same run: the page is theirs
        AppHost.next(SettingsActivity.class, 10_000).findViewById(R.id.tv_srue).performClick();
        // Idling lets the logout finish before 我的 is tapped again. The second user's tabs must
        // then list their own backend data.
        AppHost.idle();
        tabsList(signIn(main, "13800000002", "abc12345", "晚安电台"), "13800000002");
    }

    /** 我的 tapped while signed out: signs in on the login screen it opens, then opens 我的. */
    private static MineFragment signIn(ActivityController<MainActivity> main, String user, String password, String nickname) {
        // The bottom-bar tap must open AccountLoginActivity, which happens only while signed out.
        // Once the login screen finishes, openMine is given the nickname the header should show.
        main.get().findViewById(R.id.index_bottom_bar_me).performClick();
        AccountLoginActivity login = AppHost.next(AccountLoginActivity.class, 10_000);
        LoginHost.type(login, R.id.edtTxt_login_username, user);
        LoginHost.type(login, R.id.edtTxt_login_password, password);
        login.findViewById(R.id.tv_srue).performClick();
        AppHost.idleUntil(login::isFinishing, 10_000);
        return MineHost.mine(openMine(main, nickname));
    }

    /** 作品, 合辑 and 喜欢 list by name what the backend answers for the user. */
    private static void tabsList(MineFragment mine, String user) {
        // 作品 is the tab shown first, so it is checked before any tap. Its list comes from
        // getopuslist with the user as author, rows 0 to 20.
        View indicator = mine.requireView().findViewById(R.id.magic_indicator);
        WorksFragment works = MineHost.tab(mine, WorksFragment.class);
        shows(works, works.getFunnyListAdapter(), call("getopuslist", "userid", user, "authorid", user,
                "startpos", "0", "endpos", "20").getAsJsonArray("collectsarray"), "opusname");
        // Each tab is tapped by its title before its fragment is fetched. Each expected list is
        // read with the same bounds, 0 to 20.
        MineHost.tapTab(indicator, "合辑");
        CollectionFragment albums = MineHost.tab(mine, CollectionFragment.class);
        shows(albums, albums.getCollectionAdapter(), call("getmyalbum", "authorid", user, "startpos", "0",
                "endpos", "20").getAsJsonArray("resultarray"), "albumname");
        MineHost.tapTab(indicator, "喜欢");
        LikeFragment likes = MineHost.tab(mine, LikeFragment.class);
        shows(likes, likes.getLikeAdapter(), call("getmylikelist", "userid", user, "startpos", "0",
                "endpos", "20").getAsJsonArray("collectsarray"), "opusname");
    }

    /**
     * rows.size() > 0 keeps the wait from passing on an adapter that is empty because it has not
     * loaded yet. Each backend row must then appear in the list by name.
     */
    private static void shows(Fragment tab, RecyclerView.Adapter<?> adapter, JsonArray rows, String name) {
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        assertTrue(rows.size() > 0);
        waitFor(() -> adapter.getItemCount() == rows.size());
        for (JsonElement row : rows) {
            // A row with type 1 is an album and carries its name in tv_img_xixx2. Every other row,
            // including rows without a type, uses tv_img_xixx.
            boolean album = row.getAsJsonObject().has("type") && row.getAsJsonObject().get("type").getAsInt() == 1;
            MineHost.rowWith(list, adapter, album ? R.id.tv_img_xixx2 : R.id.tv_img_xixx,
                    row.getAsJsonObject().get(name).getAsString());
        }
    }

    @Test
    public void backgroundFromTheCameraIsCompressedAndUploaded() throws IOException {
        AppHost.signIn(ME);
        // A resolvable activity is registered for ACTION_IMAGE_CAPTURE so that the page finds a
        // camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera2";
        camera.activityInfo.name = "com.android.camera.CaptureActivity";
        shadowOf(AppHost.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The cache is cleared before the page opens, so the output uri is built on this test's
        // directories.
        forgetFileProviderRoots();
        ActivityController<MainActivity> main = openMine();
        MineFragment mine = MineHost.mine(main);

        Dialog sheet = backgroundSheet(mine);
        // tv_pz closes the sheet and starts the capture for a result.
        sheet.findViewById(R.id.tv_pz).performClick();
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult shot = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture into the file behind that uri
        File[] files = AppHost.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(output.toString().endsWith(files[0].getName()));
        // The test writes the noisy PNG into that file, as a camera would, and keeps its size.
        try (OutputStream out = new FileOutputStream(files[0])) {
            writePicture(out);
        }
        long size = files[0].length();
        // The capture result is delivered as RESULT_OK with no data intent. MineHost.answered ties
        // this delivery to the upload answer on getLoginResult3.
        MineHost.answered(mine.getMViewModel().getLoginResult3(),
                () -> shadowOf(main.get()).receiveResult(shot.intent, Activity.RESULT_OK, null));

        // The backend stores an upload path, the cache holds the same url, and the downloaded file
        // is smaller than the written one, so the picture was compressed before upload.
        String uploaded = MineHost.profile(ME, ME).get("background").getAsString();
        assertTrue(uploaded, uploaded.contains("/files/upload/"));
        assertEquals(uploaded, CacheUtil.INSTANCE.getBackground());
        assertTrue(AppHost.download(uploaded).length < size);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundFromTheGalleryIsUploadedAndTheHeaderStillReloadsInFull() throws IOException {
        AppHost.signIn(ME);
        // The picked file is written to external storage before the Gallery provider is created.
        File picked = new File(AppHost.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            writePicture(out);
        }
        // Gallery.picked is static, so it is set before the provider is created under
        // MediaStore.AUTHORITY.
        PersonalDataActivityTest.Gallery.picked = picked;
        Robolectric.buildContentProvider(PersonalDataActivityTest.Gallery.class).create(MediaStore.AUTHORITY);
        ActivityController<MainActivity> main = openMine();
        MineFragment mine = MineHost.mine(main);

        Dialog sheet = backgroundSheet(mine);
        sheet.findViewById(R.id.tv_xc).performClick();
        assertFalse(sheet.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned data uri points into the media authority registered above.
        Intent picture = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        MineHost.answered(mine.getMViewModel().getLoginResult3(),
                () -> shadowOf(main.get()).receiveResult(pick.intent, Activity.RESULT_OK, picture));

        String uploaded = MineHost.profile(ME, ME).get("background").getAsString();
        assertTrue(uploaded, uploaded.contains("/files/upload/"));
        assertEquals(uploaded, CacheUtil.INSTANCE.getBackground());
        // The uploaded file must again be smaller than the picked one.
        assertTrue(AppHost.download(uploaded).length < picked.length());

        // a provider that has the picture but no path for it hands it over as well
        Robolectric.setupContentProvider(PersonalDataActivityTest.CloudGallery.class, "cloud");
        // A second pick, this time from the "cloud" authority, must replace the stored background,
        // so the value differs from the first upload.
        backgroundSheet(mine).findViewById(R.id.tv_xc).performClick();
        ShadowActivity.IntentForResult again = shadowOf(main.get()).getNextStartedActivityForResult();
        MineHost.answered(mine.getMViewModel().getLoginResult3(), () -> shadowOf(main.get()).receiveResult(again.intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud/picture/1"))));
        assertNotEquals(uploaded, MineHost.profile(ME, ME).get("background").getAsString());

        // after the background-only redraw, coming back still shows the whole profile anew
        call("updateduserinfo", "userid", ME, "nickname", "山谷回声·新");
        // The nickname is changed on the backend only. Coming back must redraw tv_log with the new
        // name, and the finally block restores the old one.
        try {
            MineHost.comeBack(main);
            waitFor(() -> "山谷回声·新".equals(text(mine.requireView(), R.id.tv_log)));
        } finally {
            call("updateduserinfo", "userid", ME, "nickname", "山谷回声");
        }
    }

    @Test
    public void backgroundFromTheDefaultLibrary() {
        AppHost.signIn(ME);
        // The default images and the current background are read before the page opens.
        JsonArray defaults = call("getuserinfobackground").getAsJsonArray("imgarr");
        String before = MineHost.profile(ME, ME).get("background").getAsString();
        ActivityController<MainActivity> main = openMine();

        backgroundSheet(MineHost.mine(main)).findViewById(R.id.tv_mrtk).performClick();
        DefaultGraphActivity library = AppHost.next(DefaultGraphActivity.class, 10_000);
        assertEquals("默认图库", MineHost.text(library.getWindow().getDecorView(), R.id.tv_middle_title));
        RecyclerView list = library.findViewById(R.id.recyclerView);
        // The library must list every default image.
        waitFor(() -> list.getAdapter().getItemCount() == defaults.size());
        // The second image is taken when the first one is already the background. For example, if
        // defaults[0] equals before, choice is 1, so the stored value changes.
        int choice = defaults.get(0).getAsString().equals(before) ? 1 : 0;
        MineHost.row(list, list.getAdapter(), choice).performClick();

        // Choosing an image finishes the library. The backend and the cache then both hold that
        // image.
        waitFor(library::isFinishing);
        String chosen = defaults.get(choice).getAsString();
        assertEquals(chosen, MineHost.profile(ME, ME).get("background").getAsString());
        assertEquals(chosen, CacheUtil.INSTANCE.getBackground());
    }

    /** The sheet the header's background opens (camera, gallery, default library). */
    private static Dialog backgroundSheet(MineFragment mine) {
        // The header image opens the sheet. The newest dialog is taken and must be showing.
        mine.requireView().findViewById(R.id.img_backgrroud).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, while each test of the run has
     * its own storage directories: start from the directories of this test.
     */
    private static void forgetFileProviderRoots() {
        try {
            // Reflection reads FileProvider's private static sCache and empties it. A missing
            // field becomes an AssertionError, so the test fails at once.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A noisy picture of about 300 KB, as a camera or the gallery would hand back. */
    private static void writePicture(OutputStream out) throws IOException {
        // 320 x 320 random RGB pixels make 307 200 raw bytes. The fixed seed 7 makes the picture
        // the same on every run, and noise hardly compresses as PNG, so a recompressed upload
        // comes out smaller.
        BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int y = 0; y < 320; y++) {
            for (int x = 0; x < 320; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", out);
    }
}
