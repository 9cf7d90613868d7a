/*
 * Robolectric tests of NewsActivity against the live backend, each run with a new signed-in
 * account. One test checks the four message kinds in the list: each row's label, the fans row's
 * preview and unread dot, and the screen and extras each row's click starts. The other test
 * switches the app's notifications off and on through the shadowed NotificationManager. It checks
 * that the banner shows while they are off, opens the app's system settings, and hides on its
 * close button only until the next resume. Both tests share the row and notifications helpers.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.PersonalHost.call;
import static com.elbero.hta.ui.mine.PersonalHost.text;
import static com.elbero.hta.ui.mine.PersonalHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 31: the message hub, its rows' screens and the notifications-off banner. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * The number of the account setUp made and signed in; the fans row must pass it on as the id
     * extra.
     */
    private String phone;

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        // Each test gets a new account, so the follow made in the list test changes no other
        // test's user.
        phone = PersonalHost.newAccount();
    }

    /**
     * Idles until the RecyclerView has bound a holder at this adapter position, then returns that
     * holder's item view; the one-element array is how the lambda hands the view out.
     */
    private static View row(RecyclerView list, int position) {
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // The assignment runs only when a holder exists, since && stops at a null holder, so
            // found[0] is set exactly when the condition becomes true.
            return holder != null && (found[0] = holder.itemView) != null;
        });
        return found[0];
    }

    /**
     * Sets, on Robolectric's shadow of the system NotificationManager, whether the app's
     * notifications count as enabled; the banner test relies on the screen reading this again on
     * each resume.
     */
    private static void notifications(boolean on) {
        NotificationManager manager = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(on);
    }

    @Test
    public void listsEachKindOfMessageAndOpensItsScreen() {
        // A second account follows the signed-in one, so the fans row has a message to preview.
        String fan = PersonalHost.register();
        call("addsolicitude", "userid", fan, "authorid", phone);
        String fanName = PersonalHost.info(fan).get("nickname").getAsString();

        NewsActivity news = AppHost.start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // The rows arrive after a backend load, so the test waits for all four kinds before
        // reading any row.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        String[] kinds = {"系统通知", "喜欢我的", "评论我的", "新增粉丝"};
        for (int i = 0; i < 4; i++) {
            assertEquals(kinds[i], text(row(list, i), R.id.tv_img_xixx));
        }
        // The fans row previews the follower's nickname and shows its dot (tv_xixx_hd); the
        // comments row has no messages, so it shows the empty text and hides the dot.
        assertEquals(fanName + " 关注了我", text(row(list, 3), R.id.tv_context_xxtz));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_xixx_hd).getVisibility());
        assertEquals("暂无消息", text(row(list, 2), R.id.tv_context_xxtz));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_xixx_hd).getVisibility());

        // nextStarted takes each intent off the shadow's queue, so every click is checked before
        // the next one; the likes and comments rows open the same screen, told apart by type 1 and
        // type 2.
        row(list, 0).performClick();
        assertEquals(SystemNotificationActivity.class.getName(), PersonalHost.nextStarted().getComponent().getClassName());
        row(list, 1).performClick();
        Intent likes = PersonalHost.nextStarted();
        assertEquals(CommentMineActivity.class.getName(), likes.getComponent().getClassName());
        assertEquals("1", likes.getStringExtra("type"));
        row(list, 2).performClick();
        Intent comments = PersonalHost.nextStarted();
        assertEquals(CommentMineActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("2", comments.getStringExtra("type"));
        row(list, 3).performClick();
        Intent fans = PersonalHost.nextStarted();
        assertEquals(MyConcernsActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("1", fans.getStringExtra("type"));
        assertEquals(phone, fans.getStringExtra("id"));
        // Nothing is left on the queue, so no click started a screen beyond the four checked.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void aBannerAsksToTurnNotificationsOn() {
        // Notifications are off before the activity is built, so the banner's state is decided on
        // the first resume.
        notifications(false);
        // buildActivity keeps the controller, which the later pause and resume steps need.
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        View banner = news.get().findViewById(R.id.rel_tongzhi);
        assertEquals(View.VISIBLE, banner.getVisibility());

        news.get().findViewById(R.id.tv_qkq).performClick();
        Intent settings = PersonalHost.nextStarted();
        // The open button starts the system's app-details settings for this app, addressed by a
        // package: URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", AppHost.app().getPackageName(), null), settings.getData());

        // Closing the banner hides it only until the next resume: with notifications still off,
        // the resume shows it again.
        news.get().findViewById(R.id.img_yincang).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        news.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // back from the system settings with notifications on
        notifications(true);
        // With notifications on, the same resume hides the banner.
        news.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
