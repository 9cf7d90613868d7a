/*
 * One test resets a password with an SMS code on the retrieve screen, then logs in with the new
 * password on the account screen that follows. The cached sign-in is cleared first, so the final
 * isLogin check reflects only that last login.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: forgot password (RetrievePasswordActivity), then the password login. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @Test
    public void newPasswordBySmsCodeThenPasswordLogin() {
        String phone = LoginHost.newSmsAccount();
        CacheUtil.INSTANCE.setIsLogin(false);

        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        login.findViewById(R.id.tv_forget).performClick();
        RetrievePasswordActivity retrieve = AppHost.next(RetrievePasswordActivity.class, 5_000);
        LoginHost.type(retrieve, R.id.edtTxt_login_username, phone);
        retrieve.findViewById(R.id.tv_hqyzm).performClick();
        // getMCode returns 0 until the code answer arrives, so this wait ends with the backend's
        // reply.
        AppHost.idleUntil(() -> retrieve.getMCode() != 0, 10_000);
        assertEquals("重新发送(59s)", LoginHost.text(retrieve, R.id.tv_hqyzm));

        // The code the screen received is read back from it and typed.
        LoginHost.type(retrieve, R.id.edtTxt_login_yzm, String.valueOf(retrieve.getMCode()));
        LoginHost.type(retrieve, R.id.edtTxt_login_password, "reset123");
        retrieve.findViewById(R.id.tv_srue).performClick();
        // A successful reset opens a new AccountLoginActivity, shows 修改成功 and finishes the
        // retrieve screen.
        AccountLoginActivity again = AppHost.next(AccountLoginActivity.class, 10_000);
        assertEquals("修改成功", LoginHost.toast());
        assertTrue(retrieve.isFinishing());

        LoginHost.type(again, R.id.edtTxt_login_username, phone);
        LoginHost.type(again, R.id.edtTxt_login_password, "reset123");
        again.findViewById(R.id.tv_srue).performClick();
        // The login screen finishing is the sign of success. After it, the cache holds the phone
        // as user.
        AppHost.idleUntil(again::isFinishing, 10_000);
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals(phone, CacheUtil.INSTANCE.getUser());
    }
}
