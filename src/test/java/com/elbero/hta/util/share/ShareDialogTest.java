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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        System.clearProperty("hta.share.result");
    }

    /** PlayerActivity as the home feed's share button opens it: the share sheet shows at once. */
    private PlayerActivity player(String typq) {
        PlayerActivity player = AppHost.start(new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", typq)
                .putExtra("opusid", OPUS)
                .putExtra("opuspic", AppHost.backend() + "/files/img/cover_103.png")
                .putExtra("opusname", "写给远方的信")
                .putExtra("userid", CacheUtil.INSTANCE.getUser()));
        AppHost.idleUntil(() -> !player.getMList().isEmpty(), 10_000);
        assertEquals(OPUS, player.getMList().get(0).getOpusid());
        return player;
    }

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
        int before = player.getMList().get(0).getShare_total();

        tap(R.id.image_qq);
        AppHost.idleUntil(() -> "分享成功".equals(LoginHost.toast()), 10_000);
        AppHost.idleUntil(() -> player.getMList().get(0).getShare_total() == before + 1, 10_000);

        // The backend's count, as a newly opened feed reads it.
        assertEquals(before + 1, (int) player("only").getMList().get(0).getShare_total());
    }

    @Test
    public void weChatCancelReachesTheListener() {
        System.setProperty("hta.share.result", "cancel");
        player("fx");

        tap(R.id.image_weixin);
        AppHost.next(WXEntryActivity.class, 10_000);
        AppHost.idleUntil(() -> "分享取消".equals(LoginHost.toast()), 10_000);
    }

    @Test
    public void qqFailureReachesTheListener() {
        System.setProperty("hta.share.result", "error");
        player("fx");

        tap(R.id.image_qzone);
        AppHost.idleUntil(() -> "分享失败".equals(LoginHost.toast()), 10_000);
    }
}
