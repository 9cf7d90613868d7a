/*
 * Tests the password screen opened from the bound-mobile info screen. Its title follows the info
 * screen's row: 设置密码 while the account has no password and 修改密码 once it has one. passwordRow waits
 * for the info screen's view model to hold a login result before reading the row and tapping it.
 * save fills both fields and waits for the screen to finish before reading the toast. The last two
 * tests start the screen directly with extras to check the default title and the mismatch guard.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: set / change password (SettingPasswordActivity) from the bound-mobile info screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /** Opens BindingMobileSucActivity as PersonalDataActivity does and taps its password row. */
    private SettingPasswordActivity passwordRow(String phone, String label) {
        BindingMobileSucActivity info = AppHost.start(new Intent(AppHost.app(), BindingMobileSucActivity.class)
                .putExtra("newPhone", phone).putExtra("type", "0"));
        // The row label is read only after getLoginResult holds a value. Before that point it may
        // not yet reflect the account.
        AppHost.idleUntil(() -> info.getMViewModel().getLoginResult().getValue() != null, 10_000);
        assertEquals(label, LoginHost.text(info, R.id.data_text));
        // The tap finishes the info screen, and the password screen carries the same label as its
        // title.
        info.findViewById(R.id.data_text).performClick();
        SettingPasswordActivity set = AppHost.next(SettingPasswordActivity.class, 5_000);
        assertTrue(info.isFinishing());
        assertEquals(label, LoginHost.text(set, R.id.tv_szmm));
        return set;
    }

    /**
     * Both fields get the same password. Waiting for the screen to finish before reading the toast
     * means it is the answer to this save.
     */
    private void save(SettingPasswordActivity set, String password, String toast) {
        LoginHost.type(set, R.id.edtTxt_login_password1, password);
        LoginHost.type(set, R.id.edtTxt_login_password2, password);
        set.findViewById(R.id.tv_srue).performClick();
        AppHost.idleUntil(set::isFinishing, 10_000);
        assertEquals(toast, LoginHost.toast());
    }

    @Test
    public void setThenChangePasswordFromTheBoundMobileScreen() {
        // A new SMS account has no password. So the first row reads 设置密码 with the toast 密码设置成功,
        // and after that save it reads 修改密码 with 密码修改成功.
        String phone = LoginHost.newSmsAccount();

        save(passwordRow(phone, "设置密码"), "first123", "密码设置成功");
        save(passwordRow(phone, "修改密码"), "second123", "密码修改成功");

        // Clearing the cached sign-in makes the following login show that second123, not first123,
        // is the stored password.
        CacheUtil.INSTANCE.setIsLogin(false);
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        LoginHost.type(login, R.id.edtTxt_login_username, phone);
        LoginHost.type(login, R.id.edtTxt_login_password, "second123");
        login.findViewById(R.id.tv_srue).performClick();
        AppHost.idleUntil(login::isFinishing, 10_000);
        assertTrue(CacheUtil.INSTANCE.isLogin());
    }

    /** The row tapped before getusersetpassword answers hands on no "mtype". */
    @Test
    public void openedWithoutMtypeItIsAChange() {
        SettingPasswordActivity set = AppHost.start(new Intent(AppHost.app(), SettingPasswordActivity.class)
                .putExtra("name", "13800000004").putExtra("type", "0").putExtra("token", "t"));
        // The title is asserted right after start with no idling, so it is chosen from the intent
        // extras alone.
        assertEquals("修改密码", LoginHost.text(set, R.id.tv_szmm));
    }

    @Test
    public void mismatchedPasswordsAreNotSent() {
        SettingPasswordActivity set = AppHost.start(new Intent(AppHost.app(), SettingPasswordActivity.class)
                .putExtra("name", "13800000004").putExtra("type", "1").putExtra("token", "t"));
        // The two values differ only in their last character.
        LoginHost.type(set, R.id.edtTxt_login_password1, "abc12345");
        LoginHost.type(set, R.id.edtTxt_login_password2, "abc12346");
        set.findViewById(R.id.tv_srue).performClick();

        // The error text is checked before idling, so it must appear synchronously on the tap.
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_wrond).getVisibility());
        assertEquals("两次密码输入不一致，请重新输入密码", LoginHost.text(set, R.id.tv_wrond));
        // After idling the screen is still open and no toast was raised, which shows nothing was
        // sent.
        AppHost.idle();
        assertFalse(set.isFinishing());
        assertNull(LoginHost.toast());
    }
}
