/*
 * Shares work 103 from PlayerActivity through ShareDialog and checks what reaches the listener and
 * the backend's share count. Each test signs in the same user, opens PlayerActivity with the
 * extras of the home feed's share button, taps a target in the share sheet and waits for the
 * toast. The system property hta.share.result selects the outcome, "cancel" or "error", and is
 * cleared after each test. One test also keeps MainActivity's feeds open and collects, through an
 * EventBus subscriber, what their subscribers throw.
 */
package com.elbero.hta.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.ui.login.LoginHost;
import com.elbero.hta.ui.player.PlayerActivity;
import com.elbero.hta.util.CacheUtil;
import com.elbero.hta.wxapi.WXEntryActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.player.RecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 37: sharing a work through ShareDialog, and the answers reaching OnShareListener. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private static final String OPUS = "103";

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn("13800000001");
    }

    @After
    public void tearDown() {
        // Clears the outcome so that the next test shares with the default result.
        System.clearProperty("hta.share.result");
        EventBus.getDefault().unregister(this);
    }

    /**
     * What this test's screens threw inside EventBus subscribers, as "ClassName: exception"
     * strings.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * The activities opened by this test; a subscriber counts when it is one of them or a fragment
     * attached to one of them.
     */
    private final List<Object> screens = new ArrayList<>();

    /** EventBus only logs what its subscribers throw; this records it for this test's screens. */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        Object s = event.causingSubscriber;
        // Other subscribers, outside this test's screens, are ignored, so their exceptions do not
        // fail the check.
        if (screens.contains(s) || s instanceof Fragment && screens.contains(((Fragment) s).getActivity())) {
            failures.add(s.getClass().getSimpleName() + ": " + event.throwable);
        }
    }

    /**
     * Searches depth first, going into each fragment's child fragments, and returns the first
     * match or null.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** PlayerActivity as the home feed's share button opens it: the share sheet shows at once. */
    private PlayerActivity player(String typq) {
        PlayerActivity player = AppHost.start(new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", typq)
                .putExtra("opusid", OPUS)
                .putExtra("opuspic", AppHost.backend() + "/files/img/cover_103.png")
                .putExtra("opusname", "写给远方的信")
                .putExtra("userid", CacheUtil.INSTANCE.getUser()));
        screens.add(player);
        // Waits until the player has loaded its list, then checks that the first entry is the work
        // asked for.
        AppHost.idleUntil(() -> !player.getMList().isEmpty(), 10_000);
        assertEquals(OPUS, player.getMList().get(0).getOpusid());
        return player;
    }

    /**
     * Expects the latest dialog to be the open share sheet, taps the given target, and checks that
     * the sheet closes at once.
     */
    private Dialog tap(int target) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        sheet.findViewById(target).performClick();
        assertFalse(sheet.isShowing());
        return sheet;
    }

    @Test
    public void qqShareRecordsTheShareAndCountsItOnTheOpenFeed() {
        PlayerActivity player = player("fx");
        // The share count read when the player opens; after a QQ share it must be one higher.
        int before = player.getMList().get(0).getShare_total();

        tap(R.id.image_qq);
        AppHost.idleUntil(() -> "分享成功".equals(LoginHost.toast()), 10_000);
        AppHost.idleUntil(() -> player.getMList().get(0).getShare_total() == before + 1, 10_000);

        // The backend's count, as a newly opened feed reads it.
        assertEquals(before + 1, (int) player("only").getMList().get(0).getShare_total());
    }

    /** The player feeds of MainActivity stay open behind; none of their rows was tapped. */
    @Test
    public void shareWithTheFeedsOpenBreaksNoFeed() {
        EventBus.getDefault().register(this);
        // MainActivity is built and set up directly, and the wait below lets its recommend feed
        // load rows before the share.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screens.add(main);
        AppHost.idleUntil(() -> {
            RecommendFragment feed = find(main.getSupportFragmentManager(), RecommendFragment.class);
            return feed != null && !feed.getMList2().isEmpty();
        }, 10_000);
        PlayerActivity player = player("fx");
        int before = player.getMList().get(0).getShare_total();

        tap(R.id.image_qq);
        AppHost.idleUntil(() -> player.getMList().get(0).getShare_total() == before + 1, 10_000);
        // One more idle pass runs whatever the share has posted, so that late subscriber failures
        // are recorded too.
        AppHost.idle();
        // Comparing the printed list, rather than checking for emptiness, makes a failing run show
        // each recorded exception.
        assertEquals("[]", failures.toString());
    }

    @Test
    public void weChatCancelReachesTheListener() {
        System.setProperty("hta.share.result", "cancel");
        int before = player("fx").getMList().get(0).getShare_total();

        // A WeChat share goes through WXEntryActivity, which must start before the cancel toast
        // shows.
        tap(R.id.image_weixin);
        AppHost.next(WXEntryActivity.class, 10_000);
        AppHost.idleUntil(() -> "分享取消".equals(LoginHost.toast()), 10_000);
        // nothing was shared, so nothing is counted
        assertEquals(before, (int) player("only").getMList().get(0).getShare_total());
    }

    @Test
    public void qqFailureReachesTheListener() {
        System.setProperty("hta.share.result", "error");
        player("fx");

        // The qzone target uses QQ, and with the error outcome the failure toast must appear.
        tap(R.id.image_qzone);
        AppHost.idleUntil(() -> "分享失败".equals(LoginHost.toast()), 10_000);
    }
}
