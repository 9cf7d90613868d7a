/*
 * Robolectric tests of binding a mobile number. A QQ-signed-in user enters a new phone, gets a
 * code, types it on BdInputCodeActivity and lands on PersonalDataActivity. A number that is
 * already bound is refused on the first screen. tearDown closes the earlier screens, because the
 * personal-data screen is still loading after the test.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.ui.mine.PersonalDataActivity;
import com.elbero.hta.util.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: bind a mobile (BindingMobileActivity -> BdInputCodeActivity -> updateusermobile). */
@RunWith(RobolectricTestRunner.class)
public class BindingMobileActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /** The personal-data screen still loads after the test; closed, it can't lay out in the next. */
    @After
    public void tearDown() {
        AppHost.closeEarlierScreens();
    }

    @Test
    public void qqAccountBindsANewMobileByCode() {
        // A QQ user made unique with nanoTime, and a fresh number from newPhone, give the test an
        // account and number not used earlier in the run.
        LoginHost.qqSignIn("bind" + System.nanoTime());
        String phone = LoginHost.newPhone();

        BindingMobileActivity bind = AppHost.start(BindingMobileActivity.class);
        LoginHost.type(bind, R.id.edtTxt_login_username, phone);
        bind.findViewById(R.id.tv_hqyzm).performClick();
        BdInputCodeActivity code = AppHost.next(BdInputCodeActivity.class, 10_000);
        // The code is read from the Intent extra that opened the code screen, so no real SMS is
        // involved.
        LoginHost.typeCode(code, code.getIntent().getStringExtra("code"));

        PersonalDataActivity personal = AppHost.next(PersonalDataActivity.class, 10_000);
        assertEquals("绑定成功", LoginHost.toast());
        assertEquals(phone, CacheUtil.INSTANCE.getUser());
        // The personal screen shows the number grouped as 3, 4 and 4 digits, so 13900000000
        // appears as "139 0000 0000".
        String grouped = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        AppHost.idleUntil(() -> grouped.equals(LoginHost.text(personal, R.id.tv_phone)), 10_000);
    }

    @Test
    public void alreadyBoundMobileIsRefused() {
        AppHost.signIn("13800000001");
        BindingMobileActivity bind = AppHost.start(BindingMobileActivity.class);
        LoginHost.type(bind, R.id.edtTxt_login_username, "13800000002");
        bind.findViewById(R.id.tv_hqyzm).performClick();

        // Asking for a code for 13800000002 while signed in as 13800000001 must show the
        // already-bound text. Idling afterwards confirms that no code screen was started.
        AppHost.idleUntil(() -> "此手机号已被绑定".equals(LoginHost.text(bind, R.id.tv_errtishi)), 10_000);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_errtishi).getVisibility());
        AppHost.idle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
