/*
 * Robolectric tests of PersonalSignatureActivity, opened from PersonalDataActivity with a new
 * account whose signature setUp writes to the backend. Saving posts the edited text and finishes
 * the screen, and the data screen shows the new text after a pause and resume. Pressing back with
 * typed text raises a dialog: one button keeps the screen open, the other leaves without saving.
 * With an empty field, back leaves at once. The data screen is kept as a controller, so it can
 * open the signature screen more than once and be resumed.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.PersonalHost.call;
import static com.elbero.hta.ui.mine.PersonalHost.info;
import static com.elbero.hta.ui.mine.PersonalHost.text;
import static com.elbero.hta.ui.mine.PersonalHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 28: my signature, edited and saved from the personal-data screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSignatureActivityTest {
    private String phone;

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        phone = PersonalHost.newAccount();
        // A known signature, which the signature screen's input must open with.
        call("updateduserinfo", "userid", phone, "sign", "早睡早起");
    }

    /** The personal-data screen with my data loaded. */
    private ActivityController<PersonalDataActivity> openData() {
        ActivityController<PersonalDataActivity> data = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        // Waits for the signature row to show the backend value before any test clicks it.
        waitFor(() -> "早睡早起".equals(text(data.get().getWindow().getDecorView(), R.id.tv_gxqm)));
        return data;
    }

    private static PersonalSignatureActivity openSignature(ActivityController<PersonalDataActivity> data) {
        data.get().findViewById(R.id.re_gxqm).performClick();
        // AppHost.next brings up the screen the click started, waiting up to 10 seconds.
        return AppHost.next(PersonalSignatureActivity.class, 10_000);
    }

    /**
     * A full back press, key down and then key up; the idle afterwards lets the dialog or the
     * finish take effect before the test checks.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    @Test
    public void editsAndSavesMySignature() {
        ActivityController<PersonalDataActivity> data = openData();
        PersonalSignatureActivity signature = openSignature(data);
        EditText input = signature.findViewById(R.id.inputEdit);
        assertEquals("早睡早起", input.getText().toString());
        assertEquals("保存", text(signature.getWindow().getDecorView(), R.id.tv_right));

        input.setText("今晚的月亮很圆");
        signature.findViewById(R.id.tv_right).performClick();
        // The screen finishes only after the save, so the signature is read from the backend once
        // it is finishing.
        AppHost.idleUntil(signature::isFinishing, 10_000);
        assertEquals("今晚的月亮很圆", info(phone).get("sign").getAsString());

        // The pause and resume make the data screen show the new signature.
        data.pause().resume();
        waitFor(() -> "今晚的月亮很圆".equals(text(data.get().getWindow().getDecorView(), R.id.tv_gxqm)));
    }

    @Test
    public void leavingWithUnsavedTextAsksFirst() {
        ActivityController<PersonalDataActivity> data = openData();
        PersonalSignatureActivity signature = openSignature(data);
        ((EditText) signature.findViewById(R.id.inputEdit)).setText("还没想好");

        back(signature);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("嘿，你个性签名还没保存哇～", text(ask.getWindow().getDecorView(), R.id.pupop_title_text));
        assertEquals("存了吧", text(ask.getWindow().getDecorView(), R.id.deletefriend_canle));
        assertEquals("下次吧", text(ask.getWindow().getDecorView(), R.id.deletefriend_btn));
        assertFalse(signature.isFinishing());

        // "存了吧": stay and save
        ask.findViewById(R.id.deletefriend_canle).performClick();
        // The dialog closes and the screen stays open with the typed text still in the field.
        assertFalse(ask.isShowing());
        assertFalse(signature.isFinishing());

        // "下次吧": leave without saving
        back(signature);
        // A second back press shows a new dialog; its other button finishes the screen without
        // posting, so the backend keeps the old signature.
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.deletefriend_btn).performClick();
        assertTrue(signature.isFinishing());
        assertEquals("早睡早起", info(phone).get("sign").getAsString());

        // with nothing typed there is nothing to lose: back leaves at once
        PersonalSignatureActivity empty = openSignature(data);
        ((EditText) empty.findViewById(R.id.inputEdit)).setText("");
        // With the field emptied, back finishes the screen without any dialog.
        back(empty);
        assertTrue(empty.isFinishing());
    }
}
