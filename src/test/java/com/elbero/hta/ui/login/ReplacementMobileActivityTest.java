/*
 * A single Robolectric test walks the mobile-replacement path: a password login, the bound-mobile
 * info screen, then the replacement screen, which needs an image captcha and an SMS code before it
 * opens BindingMobileActivity. The captcha answer comes from the screen's getMImageHeadBean, and
 * the SMS code from its private mCode field. The order of waits matters. The info screen's row
 * must read 修改密码 before the tap, the captcha must have loaded before it is typed, and the confirm
 * tap must come more than 1.5 s after the code request.
 */
package com.elbero.hta.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 7: bound-mobile info (BindingMobileSucActivity) -> replace the mobile with an image captcha
 * and an SMS code (ReplacementMobileActivity) -> bind the new one (BindingMobileActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ReplacementMobileActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @Test
    public void boundMobileIsVerifiedByImageAndSmsCodeBeforeReplacing() {
        // A password login while the network comes up, as the user signed in before.
        AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
        LoginHost.networkUp();
        LoginHost.type(login, R.id.edtTxt_login_username, "13800000003");
        LoginHost.type(login, R.id.edtTxt_login_password, "888888");
        login.findViewById(R.id.tv_srue).performClick();
        // Waiting for the login screen to finish ensures the password login succeeded before the
        // info screen opens.
        AppHost.idleUntil(login::isFinishing, 10_000);

        // The info screen gets the number in "newPhone" and type "0". It shows the number grouped
        // 3-4-4, so 13800000003 becomes 138 0000 0003.
        BindingMobileSucActivity info = AppHost.start(new Intent(AppHost.app(), BindingMobileSucActivity.class)
                .putExtra("newPhone", "13800000003").putExtra("type", "0"));
        assertEquals("您已绑定手机号：138 0000 0003", LoginHost.text(info, R.id.bd_phone));
        // Waiting for the row to read 修改密码 ensures the info screen has loaded its data before its
        // button is tapped.
        AppHost.idleUntil(() -> "修改密码".equals(LoginHost.text(info, R.id.data_text)), 10_000);
        info.findViewById(R.id.tv_srue).performClick();
        ReplacementMobileActivity replace = AppHost.next(ReplacementMobileActivity.class, 5_000);
        assertTrue(info.isFinishing());

        // The captcha bean arrives asynchronously. Its code is typed in lower case once it is
        // there.
        AppHost.idleUntil(() -> replace.getMImageHeadBean() != null, 10_000);
        LoginHost.type(replace, R.id.edtTxt_yzm_img, replace.getMImageHeadBean().getCode().toLowerCase());
        // The request time is recorded so that the later wait can measure the 1.5 s gap from it.
        long asked = System.currentTimeMillis();
        replace.findViewById(R.id.tv_hqyzm).performClick();
        // ReflectionHelpers reads the private int mCode, which stays 0 until the answer to the SMS
        // request arrives.
        AppHost.idleUntil(() -> (int) ReflectionHelpers.getField(replace, "mCode") != 0, 10_000);
        // After a successful request the button counts down, starting at 59 seconds.
        assertEquals("重新发送(59s)", LoginHost.text(replace, R.id.tv_hqyzm));

        // The screen ignores a second tap within 1.5 s of the last one.
        AppHost.idleUntil(() -> System.currentTimeMillis() - asked > 1_600, 5_000);
        // The code is typed as the decimal string of mCode.
        LoginHost.type(replace, R.id.edtTxt_yzm_phone, String.valueOf((int) ReflectionHelpers.getField(replace, "mCode")));
        replace.findViewById(R.id.tv_srue).performClick();
        // Confirming opens BindingMobileActivity and finishes the replacement screen.
        AppHost.next(BindingMobileActivity.class, 10_000);
        assertTrue(replace.isFinishing());
    }
}
