package com.elbero.hta.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** The host's and the user's part in the login/share tests. */
public final class LoginHost {
    private static final Random RANDOM = new Random();

    private LoginHost() {
    }

    /** A mobile number no account uses yet (the backend stand-in lives for the whole JVM). */
    public static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    /** What the device broadcasts when Wi-Fi comes up (AppUtils.mReceiver stores havenet from it). */
    public static void networkUp() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        AppHost.app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("networkInfo", wifi));
        AppHost.idle();
    }

    /** Text of the latest toast (utilcode ToastUtils shows a system Toast with its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the SMS code into PhoneCode pc_1, one digit per key as the keyboard does. */
    public static void typeCode(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.pc_1).findViewById(R.id.et_code);
        for (char c : code.toCharArray()) {
            field.setText(String.valueOf(c));
        }
    }

    /** A wrong code of the same length. */
    public static String wrong(String code) {
        return String.valueOf(1000 + (Integer.parseInt(code) - 1000 + 1) % 9000);
    }

    /**
     * A new account made by SMS quick login (QuickLoginActivity -> InputCodeActivity), skipping the
     * password on SettingPasswordActivity: it is signed in and has no password.
     */
    public static String newSmsAccount() {
        String phone = newPhone();
        QuickLoginActivity quick = AppHost.start(new Intent(AppHost.app(), QuickLoginActivity.class).putExtra("phone", phone));
        quick.findViewById(R.id.tv_hqyzm).performClick();
        InputCodeActivity input = AppHost.next(InputCodeActivity.class, 10_000);
        typeCode(input, input.getIntent().getStringExtra("code"));
        SettingPasswordActivity set = AppHost.next(SettingPasswordActivity.class, 10_000);
        set.findViewById(R.id.tv_right).performClick();
        return phone;
    }

    /** Signs in through AccountLoginActivity's QQ button as the QQ user named. */
    public static void qqSignIn(String qqUser) {
        System.setProperty("hta.qq.user", qqUser);
        try {
            AccountLoginActivity login = AppHost.start(AccountLoginActivity.class);
            login.findViewById(R.id.img_qq_login).performClick();
            AppHost.idleUntil(login::isFinishing, 10_000);
        } finally {
            System.clearProperty("hta.qq.user");
        }
    }
}
