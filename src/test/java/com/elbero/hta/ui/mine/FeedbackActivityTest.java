/*
 * One test sends an opinion and a phone number from the settings entry and expects the 提交成功 toast
 * and the screen to finish. The other shows the submit button does nothing while the opinion is
 * empty. setUp creates a new account through PersonalHost before each test.
 */
package com.elbero.hta.ui.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 29: an opinion and a phone number sent from settings; an empty opinion goes nowhere. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        PersonalHost.newAccount();
    }

    @Test
    public void sendsMyOpinionFromSettings() {
        SettingsActivity settings = AppHost.start(SettingsActivity.class);
        settings.findViewById(R.id.re_yjfk).performClick();
        FeedbackActivity feedback = AppHost.next(FeedbackActivity.class, 10_000);

        ((EditText) feedback.findViewById(R.id.inputEdit)).setText("希望播放页能调倍速");
        ((EditText) feedback.findViewById(R.id.inputEdit_phone)).setText("13912345678");
        // performClick returns whether a click listener ran, so true means the submit handler was
        // reached.
        assertTrue(feedback.findViewById(R.id.submitBtn).performClick());
        PersonalHost.toast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void anEmptyOpinionCannotBeSent() {
        FeedbackActivity feedback = AppHost.start(FeedbackActivity.class);
        EditText opinion = feedback.findViewById(R.id.inputEdit);
        ((EditText) feedback.findViewById(R.id.inputEdit_phone)).setText("13912345678");
        // False means no listener ran, so a phone number alone does not submit.
        assertFalse(feedback.findViewById(R.id.submitBtn).performClick());

        // Typing a character and clearing it again checks that the button turns off again after an
        // edit, not only at start.
        opinion.setText("有");
        opinion.setText("");
        assertFalse(feedback.findViewById(R.id.submitBtn).performClick());
        // After idling, the absence of a toast and the still-open screen show that nothing was
        // sent.
        AppHost.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
