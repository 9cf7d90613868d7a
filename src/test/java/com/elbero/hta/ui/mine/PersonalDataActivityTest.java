/*
 * Robolectric tests of PersonalDataActivity against the live backend. setUp makes a new account
 * and writes its sex, birthday, city and signature straight to the backend, so the screen's
 * starting values are known. One test edits each field through its row, dialog or picker and
 * checks both the screen and getuserinfo. One feeds a picture through fake MediaStore providers
 * and compares the uploaded avatar's bytes. Two check the rules of the date wheels and of the
 * three linked city wheels. Each picker is taken as ShadowDialog's latest dialog, so it must be
 * read right after the click that opens it.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.PersonalHost.call;
import static com.elbero.hta.ui.mine.PersonalHost.info;
import static com.elbero.hta.ui.mine.PersonalHost.text;
import static com.elbero.hta.ui.mine.PersonalHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.provider.MediaStore;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.login.BindingMobileSucActivity;
import com.elbero.hta.util.timedialog.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

/** Job 27: my personal data, each field saved with updateduserinfo; the date and city pickers' rules. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    /**
     * The test account's number; the phone row must show it and pass it on.
     */
    private String phone;
    /**
     * The nickname the backend gave the new account; openMine waits for it in the mine header.
     */
    private String nickname;

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        phone = PersonalHost.newAccount();
        // Known values are written before any screen opens, so every test can assert on them.
        call("updateduserinfo", "userid", phone, "sex", "男", "birthday", "1991.02.03",
                "city", "广东省 深圳市 南山区", "sign", "早睡早起");
        nickname = info(phone).get("nickname").getAsString();
    }

    /** The screen as it comes up, with my data shown. */
    private PersonalDataActivity open() {
        PersonalDataActivity data = AppHost.start(PersonalDataActivity.class);
        // The signature text appearing is taken as the sign that the user info has reached the
        // screen.
        waitFor(() -> "早睡早起".equals(text(data.getWindow().getDecorView(), R.id.tv_gxqm)));
        return data;
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The pickers reuse the ids loop_year, loop_month and loop_day; in the city picker they hold
     * province, city and district.
     */
    private static LoopView wheel(Dialog picker, int id) {
        return picker.findViewById(id);
    }

    @Test
    public void showsMyDataAndSavesEachChange() {
        // The screen is reached as a user reaches it: the mine header row starts it, and
        // AppHost.next brings it up.
        ActivityController<MainActivity> main = PersonalHost.openMine(nickname);
        PersonalHost.mineView(main, R.id.lin_bjzl).performClick();
        PersonalDataActivity data = AppHost.next(PersonalDataActivity.class, 10_000);
        waitFor(() -> "早睡早起".equals(shown(data, R.id.tv_gxqm)));
        assertEquals(nickname, shown(data, R.id.tv_name));
        // The 11-digit number is shown split after its third and seventh digits, as three
        // space-separated groups.
        assertEquals(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7), shown(data, R.id.tv_phone));
        assertEquals("男", shown(data, R.id.tv_gender));
        assertEquals("1991.02.03", shown(data, R.id.tv_birth));
        assertEquals("广东省 深圳市 南山区", shown(data, R.id.tv_city));

        // The name row makes the name editable in place; the IME done action submits it, and a
        // toast confirms.
        data.findViewById(R.id.re_name).performClick();
        EditText name = data.findViewById(R.id.tv_name);
        name.setText("夜航船");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        PersonalHost.toast("提交成功");

        data.findViewById(R.id.re_gender).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        // Choosing an option closes the gender dialog and shows the choice at once.
        genders.findViewById(R.id.gender_nv).performClick();
        assertFalse(genders.isShowing());
        assertEquals("女", shown(data, R.id.tv_gender));

        data.findViewById(R.id.re_birth).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // Wheel indexes are offsets: the year wheel starts at 1900, so 1988 is index 88; month
        // index 4 is May and day index 19 is the 20th, giving 1988.05.20 with zero-padded month
        // and day.
        wheel(date, R.id.loop_year).setCurrentItem(1988 - 1900);
        wheel(date, R.id.loop_month).setCurrentItem(4);
        wheel(date, R.id.loop_day).setCurrentItem(19);
        date.findViewById(R.id.tx_finish).performClick();
        assertEquals("1988.05.20", shown(data, R.id.tv_birth));

        data.findViewById(R.id.re_city).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        // Province index 0 with district index 3 gives the label below; the city wheel is not
        // touched, and it shows 北京市.
        wheel(city, R.id.loop_year).setCurrentItem(0);
        wheel(city, R.id.loop_day).setCurrentItem(3);
        city.findViewById(R.id.tx_finish).performClick();
        assertEquals("北京市 北京市 海淀区", shown(data, R.id.tv_city));

        // Saves reach the backend asynchronously, so the test polls for the city, the last change
        // made, and then reads the earlier fields once.
        AppHost.idleUntil(() -> "北京市 北京市 海淀区".equals(info(phone).get("city").getAsString()), 10_000);
        assertEquals("夜航船", info(phone).get("nickname").getAsString());
        assertEquals("女", info(phone).get("sex").getAsString());
        assertEquals("1988.05.20", info(phone).get("birthday").getAsString());

        data.findViewById(R.id.re_gxqm).performClick();
        assertEquals(PersonalSignatureActivity.class.getName(), PersonalHost.nextStarted().getComponent().getClassName());
        // The phone row opens the binding screen with the current number as newPhone and type 0.
        data.findViewById(R.id.re_phone).performClick();
        Intent bound = PersonalHost.nextStarted();
        assertEquals(BindingMobileSucActivity.class.getName(), bound.getComponent().getClassName());
        assertEquals(phone, bound.getStringExtra("newPhone"));
        assertEquals("0", bound.getStringExtra("type"));
    }

    /** The device's gallery: the picture picked is the file of its one row. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can set the file before Robolectric creates the provider; every query
         * answers this one path whatever the URI, so it must be set before the screen queries.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column is given, the file path the screen reads the picture from.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picked.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureFromTheGalleryBecomesMyAvatar() throws IOException {
        // A real image from the backend, so the uploaded avatar can be compared byte for byte.
        byte[] picture = AppHost.download(AppHost.backend() + "/files/img/cover_101.png");
        // Written to the app's external files directory, so the path the provider hands back is a
        // readable file.
        Gallery.picked = new File(AppHost.app().getExternalFilesDir(null), "IMG_0001.png");
        Files.write(Gallery.picked.toPath(), picture);
        // Registered under MediaStore.AUTHORITY, so the media content URI given below resolves to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        PersonalDataActivity data = open();
        // The avatar view opens a dialog whose tv_xc choice starts an ACTION_PICK intent for a
        // result.
        data.findViewById(R.id.leftmenu_MyRecord).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_xc).performClick();
        assertFalse(sheet.isShowing());

        // the gallery hands back the picture picked
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result is row 1 of the external images URI, which Gallery answers with the picked
        // file's path.
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));

        // The test waits until heardimgurl points into /files/upload/, then downloads that file
        // and requires the picked bytes.
        AppHost.idleUntil(() -> info(phone).get("heardimgurl").getAsString().contains("/files/upload/"), 10_000);
        assertArrayEquals(picture, AppHost.download(info(phone).get("heardimgurl").getAsString()));

        // a provider that has the picture but no path for it hands it over as well
        String first = info(phone).get("heardimgurl").getAsString();
        // CloudGallery answers only a display name, so the picture has to come through openFile;
        // the first URL is kept so the wait below ends only on a new upload.
        Robolectric.setupContentProvider(CloudGallery.class, "cloud");
        data.findViewById(R.id.leftmenu_MyRecord).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        // This result's URI is under the cloud authority registered just above.
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://cloud/picture/1")));
        AppHost.idleUntil(() -> !first.equals(info(phone).get("heardimgurl").getAsString()), 10_000);
        assertArrayEquals(picture, AppHost.download(info(phone).get("heardimgurl").getAsString()));
    }

    /** A provider, as a cloud drive's, that gives the picture itself and no DATA path. */
    public static class CloudGallery extends Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has DISPLAY_NAME only and no DATA column, so no file path can be read
            // from it.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {picked.getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens, read-only, the same static picked file that Gallery uses.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void theBirthdayPickerOffersNoDayAfterToday() {
        PersonalDataActivity data = open();
        data.findViewById(R.id.re_birth).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        // it opens on my birthday
        assertEquals("1991", wheel(date, R.id.loop_year).getCurrentItemValue());
        assertEquals("2", wheel(date, R.id.loop_month).getCurrentItemValue());
        assertEquals("3", wheel(date, R.id.loop_day).getCurrentItemValue());

        // an earlier year has all twelve months and all their days
        wheel(date, R.id.loop_month).setCurrentItem(99);
        wheel(date, R.id.loop_day).setCurrentItem(99);
        assertEquals("12", wheel(date, R.id.loop_month).getCurrentItemValue());
        assertEquals("31", wheel(date, R.id.loop_day).getCurrentItemValue());

        // the last year, month and day on the wheels are today
        LocalDate today = LocalDate.now();
        // Index 9999 lands on the current year; then month and day stop at today's, so no later
        // date can be chosen.
        wheel(date, R.id.loop_year).setCurrentItem(9999);
        wheel(date, R.id.loop_month).setCurrentItem(99);
        wheel(date, R.id.loop_day).setCurrentItem(99);
        assertEquals(String.valueOf(today.getYear()), wheel(date, R.id.loop_year).getCurrentItemValue());
        assertEquals(String.valueOf(today.getMonthValue()), wheel(date, R.id.loop_month).getCurrentItemValue());
        assertEquals(String.valueOf(today.getDayOfMonth()), wheel(date, R.id.loop_day).getCurrentItemValue());

        date.findViewById(R.id.tx_finish).performClick();
        // Month and day are zero-padded, so month 3 and day 5 become .03.05 in both the label and
        // the backend value.
        String expected = String.format("%d.%02d.%02d", today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertEquals(expected, shown(data, R.id.tv_birth));
        AppHost.idleUntil(() -> expected.equals(info(phone).get("birthday").getAsString()), 10_000);
    }

    @Test
    public void theCityWheelsFollowTheChosenProvinceAndCity() {
        PersonalDataActivity data = open();
        data.findViewById(R.id.re_city).performClick();
        Dialog city = ShadowDialog.getLatestDialog();
        // The date picker's ids are reused: year holds provinces, month holds cities and day holds
        // districts.
        LoopView province = wheel(city, R.id.loop_year);
        LoopView town = wheel(city, R.id.loop_month);
        LoopView district = wheel(city, R.id.loop_day);
        // it opens on my city
        assertEquals("广东省", province.getCurrentItemValue());
        assertEquals("深圳市", town.getCurrentItemValue());
        assertEquals("南山区", district.getCurrentItemValue());

        // another city of the province brings its own districts
        town.setCurrentItem(0);
        district.setCurrentItem(99);
        assertEquals("广州市", town.getCurrentItemValue());
        assertEquals("海珠区", district.getCurrentItemValue());

        // another province brings its own cities, and they their districts
        province.setCurrentItem(2);
        assertEquals("杭州市", town.getCurrentItemValue());
        town.setCurrentItem(99);
        assertEquals("浙江省", province.getCurrentItemValue());
        assertEquals("宁波市", town.getCurrentItemValue());
        district.setCurrentItem(99);
        assertEquals("北仑区", district.getCurrentItemValue());
        town.setCurrentItem(0);
        district.setCurrentItem(99);
        assertEquals("西湖区", district.getCurrentItemValue());

        // Finish closes the dialog and shows the three names joined by spaces; the backend is
        // polled until it holds the same string.
        city.findViewById(R.id.tx_finish).performClick();
        assertFalse(city.isShowing());
        assertEquals("浙江省 杭州市 西湖区", shown(data, R.id.tv_city));
        AppHost.idleUntil(() -> "浙江省 杭州市 西湖区".equals(info(phone).get("city").getAsString()), 10_000);

        // cancelling keeps what was chosen before
        data.findViewById(R.id.re_city).performClick();
        // The picker reopens on the saved district; a wheel is then changed and Cancel pressed,
        // and the label must keep the saved city.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("西湖区", wheel(again, R.id.loop_day).getCurrentItemValue());
        wheel(again, R.id.loop_year).setCurrentItem(0);
        again.findViewById(R.id.tv_cancel).performClick();
        assertEquals("浙江省 杭州市 西湖区", shown(data, R.id.tv_city));
    }
}
