/*
 * Robolectric tests of the login screen's password and QQ logins and of its input checks.
 * loginWith types a phone and a password and clicks the submit view. Each test then waits for the
 * activity to finish or for the error text to appear before reading the session from CacheUtil.
 * One test lays the screen out under native graphics to check that its main controls sit apart.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.util.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 2 and 10: password login and QQ login on AccountLoginActivity, and its input checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /**
     * Returns right after the click, so each caller waits for the outcome with idleUntil or checks
     * the immediate result.
     */
    private AccountLoginActivity loginWith(String phone, String password) {
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        LoginHost.type(login, R.id.edtTxt_login_username, phone);
        LoginHost.type(login, R.id.edtTxt_login_password, password);
        login.findViewById(R.id.tv_srue).performClick();
        return login;
    }

    @Test
    public void passwordLoginStoresTheSessionAndCloses() {
        AccountLoginActivity login = loginWith("13800000003", "888888");

        // Finishing is the success signal, with a limit of 10 seconds. The session, user, mobile
        // and token are read only after the activity has finished.
        AppHost.idleUntil(login::isFinishing, 10_000);
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals("13800000003", CacheUtil.INSTANCE.getUser());
        assertEquals("13800000003", CacheUtil.INSTANCE.getMobile());
        assertFalse(CacheUtil.INSTANCE.getToken().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTheDefaultScreenNothingOverlaps() {
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);

        // These six controls must not overlap one another at the default screen size.
        int[] ids = {R.id.tv_srue, R.id.tv_forget, R.id.tv_kjdl, R.id.img_wx_login, R.id.img_qq_login, R.id.lin_xieyi};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = login.findViewById(ids[i]);
        }
        AppHost.assertApart(views);
    }

    @Test
    public void wrongPasswordShowsItsText() {
        AccountLoginActivity login = loginWith("13800000003", "wrong-pass");

        AppHost.idleUntil(() -> login.findViewById(R.id.tv_xscw).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("手机号或密码错误", LoginHost.text(login, R.id.tv_xscw));
        assertFalse(login.isFinishing());
        assertFalse(CacheUtil.INSTANCE.isLogin());
    }

    @Test
    public void emptyPasswordIsAskedForAndNothingIsSent() {
        // An empty password is rejected at once: the error shows right after the click, before any
        // idling. Idling afterwards shows that no login took place.
        AccountLoginActivity login = loginWith("13800000003", "");

        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_xscw).getVisibility());
        assertEquals("请输入密码", LoginHost.text(login, R.id.tv_xscw));
        AppHost.idle();
        assertFalse(login.isFinishing());
        assertFalse(CacheUtil.INSTANCE.isLogin());
    }

    @Test
    public void qqLoginSignsInTheQqUser() {
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        login.findViewById(R.id.img_qq_login).performClick();

        AppHost.idleUntil(login::isFinishing, 10_000);
        assertEquals("登录成功", LoginHost.toast());
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals("qq", CacheUtil.INSTANCE.getThirdType());
        // The stored user is the QQ openid form of the default QQ test user, and the third-party
        // type is "qq".
        assertEquals("qq-openid-qqtester", CacheUtil.INSTANCE.getUser());
        // After a QQ login nothing further is started; the login screen only finishes.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
