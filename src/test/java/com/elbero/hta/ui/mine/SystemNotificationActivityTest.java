/*
 * Checks the system-notice screen in two ways: opened directly by a signed-in user, and opened by
 * a tapped push notification. showsNoticesOf fetches getnoticeinfo for a user id and waits until
 * the screen's list holds as many rows as that answer. It then compares the first row's title and
 * text, the hidden empty view and the screen title. The push test feeds a message to the push
 * agent's click handler and opens the intent it starts.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.PersonalHost.call;
import static com.elbero.hta.ui.mine.PersonalHost.text;
import static com.elbero.hta.ui.mine.PersonalHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.google.gson.JsonArray;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32: system notices, from the message hub and from a tapped push notification. */
@RunWith(RobolectricTestRunner.class)
public class SystemNotificationActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /** The notices shown, checked against what the backend has for this user id. */
    private static void showsNoticesOf(SystemNotificationActivity screen, String userid) {
        // The backend answer is fetched here, so the screen is checked against the same data it
        // loads.
        JsonArray notices = call("getnoticeinfo", "userid", userid).getAsJsonArray("messagelist");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The wait also needs a laid-out child, because findViewHolderForAdapterPosition(0) only
        // finds a row that has been laid out.
        waitFor(() -> list.getAdapter().getItemCount() == notices.size() && list.getChildCount() > 0);
        assertTrue(notices.size() > 0);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(notices.get(0).getAsJsonObject().get("title").getAsString(), text(first, R.id.tv_name));
        assertEquals(notices.get(0).getAsJsonObject().get("message").getAsString(), text(first, R.id.tv_context));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("系统通知", text(screen.getWindow().getDecorView(), R.id.tv_middle_title));
    }

    @Test
    public void showsMyNotices() {
        String phone = PersonalHost.newAccount();
        showsNoticesOf(AppHost.start(SystemNotificationActivity.class), phone);
    }

    @Test
    public void aTappedPushNotificationOpensTheNotices() {
        // A push message whose after_open is go_custom with custom "notice", handed to the click
        // handler the way a tapped notification would be.
        UMessage message = new UMessage();
        message.title = "社区公约更新";
        message.text = "请文明发言";
        message.after_open = "go_custom";
        message.custom = "notice";
        PushAgent.getInstance(AppHost.app()).getNotificationClickHandler().handleMessage(AppHost.app(), message);

        Intent opened = PersonalHost.nextStarted();
        assertEquals(SystemNotificationActivity.class.getName(), opened.getComponent().getClassName());
        // The start comes from the application context, and Android needs FLAG_ACTIVITY_NEW_TASK
        // for that.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // not signed in: the notices for everyone
        showsNoticesOf(AppHost.start(opened), "");
    }
}
