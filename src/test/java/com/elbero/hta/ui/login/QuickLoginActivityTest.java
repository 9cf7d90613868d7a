/*
 * Robolectric tests drive the SMS-code login from the account screen through the quick-login and
 * code-entry screens, and the WeChat login, against the backend prepared by AppHost. After each
 * path they check the sign-in cached in CacheUtil. AppHost.next waits for each following activity
 * and AppHost.idleUntil waits for asynchronous answers, so the assertions run only after the
 * backend has replied. The expiry test shortens the stub's code lifetime and puts it back in a
 * finally block, so a failure there cannot leave short-lived codes for later tests.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 10: SMS quick login (QuickLoginActivity -> InputCodeActivity) and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActivityTest {

    /**
     * Runs before every test so that each activity starts with the backend, the media player and
     * the permissions already prepared.
     */
    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @Test
    public void smsLoginOfANewAccountGoesOnToSetAPassword() {
        // A number from LoginHost.newPhone has no account yet, so this code login ends on the
        // set-password screen instead of signing straight in.
        String phone = LoginHost.newPhone();
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        LoginHost.type(login, R.id.edtTxt_login_username, phone);
        login.findViewById(R.id.tv_kjdl).performClick();
        // The quick-login link opens QuickLoginActivity, and AppHost.next waits up to 5 000 ms for
        // it.
        QuickLoginActivity quick = AppHost.next(QuickLoginActivity.class, 5_000);
        quick.findViewById(R.id.tv_hqyzm).performClick();

        // The code screen receives the issued code in its intent extra "code". The test reads it
        // back and types it, so no real SMS is needed.
        InputCodeActivity input = AppHost.next(InputCodeActivity.class, 10_000);
        // The hint must repeat the number shown on the quick screen, prefixed with 已发送至 and a
        // space.
        assertEquals("已发送至 " + LoginHost.text(quick, R.id.edtTxt_login_phone), LoginHost.text(input, R.id.tv_yfsz));
        LoginHost.typeCode(input, input.getIntent().getStringExtra("code"));

        // The right code opens the password screen and finishes the code screen. The sign-in, with
        // the phone as user, is cached before any password is set.
        SettingPasswordActivity set = AppHost.next(SettingPasswordActivity.class, 10_000);
        assertTrue(input.isFinishing());
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals(phone, CacheUtil.INSTANCE.getUser());
        assertEquals("设置密码", LoginHost.text(set, R.id.tv_szmm));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_right).getVisibility());

        // Both fields get the same value because a mismatch keeps the screen open without sending
        // anything, as SettingPasswordActivityTest shows.
        LoginHost.type(set, R.id.edtTxt_login_password1, "newpass1");
        LoginHost.type(set, R.id.edtTxt_login_password2, "newpass1");
        set.findViewById(R.id.tv_srue).performClick();
        // Saving is asynchronous, so the toast is read only after the screen has finished, within
        // 10 000 ms.
        AppHost.idleUntil(set::isFinishing, 10_000);
        assertEquals("密码设置成功", LoginHost.toast());
        // A successful save also finishes the quick and account screens still in the stack.
        assertTrue(quick.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedOnTheCodeScreen() {
        String phone = LoginHost.newPhone();
        // Starting the screen directly with the "phone" extra skips the account screen.
        QuickLoginActivity quick = AppHost.start(new Intent(AppHost.app(), QuickLoginActivity.class).putExtra("phone", phone));
        quick.findViewById(R.id.tv_hqyzm).performClick();
        InputCodeActivity input = AppHost.next(InputCodeActivity.class, 10_000);

        // LoginHost.wrong turns the issued code into one that does not match it.
        LoginHost.typeCode(input, LoginHost.wrong(input.getIntent().getStringExtra("code")));
        // The error line is checked before idling, so it must appear synchronously on the input.
        assertEquals(View.VISIBLE, input.findViewById(R.id.tv_yzmerr).getVisibility());
        // Idling first lets any pending work run. Only then does the test check that the screen
        // stayed open, that nobody was signed in and that no further activity was started.
        AppHost.idle();
        assertFalse(input.isFinishing());
        assertFalse(CacheUtil.INSTANCE.isLogin());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void expiredCodeSaysSoAndSignsNobodyIn() throws InterruptedException {
        // A lifetime of 1 ms makes every code issued during this test expire almost at once.
        AppHost.stub().setCodeTtlMillis(1);
        try {
            QuickLoginActivity quick = AppHost.start(new Intent(AppHost.app(), QuickLoginActivity.class).putExtra("phone", LoginHost.newPhone()));
            quick.findViewById(R.id.tv_hqyzm).performClick();
            InputCodeActivity input = AppHost.next(InputCodeActivity.class, 10_000);
            // Sleeping 5 ms ensures the 1 ms lifetime has passed before the correct code is typed.
            Thread.sleep(5);
            LoginHost.typeCode(input, input.getIntent().getStringExtra("code"));
            // The expiry toast is awaited rather than asserted at once because the code check
            // answers asynchronously.
            AppHost.idleUntil(() -> "验证码超时，请重新获取后再试".equals(LoginHost.toast()), 10_000);
            assertFalse(CacheUtil.INSTANCE.isLogin());
            assertFalse(input.isFinishing());
        } finally {
            // 5 * 60 * 1000 is 300 000 ms, the lifetime the other tests rely on.
            AppHost.stub().setCodeTtlMillis(5 * 60 * 1000);
        }
    }

    @Test
    public void weChatLoginSignsInTheWeChatUser() {
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        LoginHost.networkUp();
        login.findViewById(R.id.tv_kjdl).performClick();
        QuickLoginActivity quick = AppHost.next(QuickLoginActivity.class, 5_000);
        quick.findViewById(R.id.wx_login).performClick();

        // The WeChat button opens WXEntryActivity. The stubbed answer then signs the user in and
        // finishes the quick screen, which is awaited for up to 10 000 ms.
        AppHost.next(WXEntryActivity.class, 5_000);
        AppHost.idleUntil(quick::isFinishing, 10_000);
        assertTrue(login.isFinishing());
        // The third-party type, the user and the unionid are compared with fixed values expected
        // from the WeChat stub.
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals("wx", CacheUtil.INSTANCE.getThirdType());
        assertEquals("wx_codewxtester", CacheUtil.INSTANCE.getUser());
        assertEquals("union_wx_codewxtester", CacheUtil.INSTANCE.getUnionid());
    }
}
