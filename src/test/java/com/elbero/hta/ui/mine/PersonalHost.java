package com.elbero.hta.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

/**
 * What the personal-data, settings and message tests share: accounts of their own (made on the
 * backend as an SMS login makes them, so no other test's seed user changes), the backend asked
 * directly, the mine page reached as the app reaches it, and the screen read back.
 */
final class PersonalHost {
    private static final Random RANDOM = new Random();

    private PersonalHost() {
    }

    /** Posts one backend endpoint ("getuserinfo" = /app/getuserinfo.php) with the given fields. */
    static JsonObject call(String endpoint, String... fields) {
        return AppHost.call(endpoint, fields);
    }

    /** A new account on the backend (SMS code login of a number no one uses); its number. */
    static String register() {
        String phone = "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
        String code = call("getverificationcode", "phonenum", phone, "gettype", "0").get("code").getAsString();
        if (!"0".equals(call("login_fast", "username", phone, "userpass", code).get("loginstate").getAsString())) {
            throw new AssertionError("no account for " + phone);
        }
        return phone;
    }

    /** A new account, signed in on the app; its number. */
    static String newAccount() {
        String phone = register();
        AppHost.signIn(phone);
        return phone;
    }

    /** What getuserinfo answers for the account. */
    static JsonObject info(String phone) {
        return call("getuserinfo", "username", phone);
    }

    /**
     * Idles the main looper, moving its clock on a frame at a time (layout runs on frames), until
     * the condition holds.
     */
    static void waitFor(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        }, 10_000);
    }

    /** MainActivity as the app brings it up, then the "me" tab tapped; waits for my header. */
    static ActivityController<MainActivity> openMine(String nickname) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.index_bottom_bar_me).performClick();
        waitFor(() -> {
            View header = mineView(main, R.id.tv_log);
            return header != null && nickname.contentEquals(((TextView) header).getText());
        });
        return main;
    }

    /** A view of the mine page (its header row included). */
    static View mineView(ActivityController<MainActivity> main, int id) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The next screen the app started, without bringing it up. */
    static Intent nextStarted() {
        Intent[] found = new Intent[1];
        AppHost.idleUntil(() -> (found[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10_000);
        return found[0];
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
