/*
 * Checks PlayerActivity opened the way the home feed, search and banner open it: typq "only" or
 * "pl", an opusid, and the signed-in user as userid. open launches it and waits until the first
 * row is laid out. Each test then checks one behavior: the list against the backend's recommend
 * answer, moving on as tracks end, like counts, the comment sheet, following the author, and the
 * recommend feed in MainActivity taking over the player's list and position on back. Every helper,
 * from the looper stepping to the backend calls, comes from PlayerTestBase.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean.CollectsarrayBean;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Job 28 (issue 9): the full-screen player as the home feed, search and the home banner open it
 * (typq only / pl, opusid, userid = the signed-in user): the list it plays, like, comments, follow,
 * and the recommend feed taking over the list when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends PlayerTestBase {

    /**
     * Package-private so other tests in this package can reach the pager.
     */
    static RecyclerView pager(PlayerActivity a) {
        return a.findViewById(R.id.recycler);
    }

    /** PlayerActivity opened as the home feed opens it for a work; waits for its list. */
    private PlayerActivity open(String typq, String opusid) {
        Intent intent = new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", typq)
                .putExtra("opusid", opusid)
                .putExtra("userid", CacheUtil.INSTANCE.getUser());
        PlayerActivity a = launch(intent);
        // Waiting for the row at position 0, not just any child, lets tests read row 0 straight
        // away.
        waitFor(() -> !a.getMList().isEmpty() && pager(a).getLayoutManager().findViewByPosition(0) != null);
        return a;
    }

    @Test
    public void openedOnAWorkPlaysTheListFromItToItsEnd() {
        AppHost.signIn(U1);
        PlayerActivity a = open("only", "103");
        List<CollectsarrayBean> list = a.getMList();
        // The expected list is the recommend call for work 103 with pos 30 and type 0, and it must
        // start with the opened work.
        assertEquals(values(call("getrecommendshortvideolist", "userid", U1, "authorid", U1, "pos", "30",
                "opusid", "103", "type", "0").getAsJsonArray("collectsarray"), "opusid"), ids(list));
        assertEquals("103", list.get(0).getOpusid());
        assertEquals(list.get(0).getOpusname(), text(row(pager(a), 0), R.id.text_miaoshu));

        waitFor(this::isPlaying);
        assertEquals(list.get(0).getMp3filepath(), playing());
        // While the player plays, the cache's refresh marker reads "BOFANGQI"; the back test
        // expects it to change to "TUIJIAN".
        assertEquals("BOFANGQI", CacheUtil.INSTANCE.getSHUISHUAXIN());

        // each track that ends moves the player on, until the last one
        for (int i = 1; i < list.size(); i++) {
            // Without longTracks each 2200 ms of looper time is expected to end one track and
            // advance the position by one.
            frames(2200);
            assertEquals(i, a.getMCurrentPosition());
            assertEquals(list.get(i).getMp3filepath(), playing());
            assertEquals(list.get(i).getOpusname(), text(row(pager(a), i), R.id.text_miaoshu));
        }
        // the last one ends with nothing after it: playback stops there
        frames(2200);
        // After the last track ends the position stays on the last index instead of wrapping or
        // moving on.
        assertEquals(list.size() - 1, a.getMCurrentPosition());
        assertFalse(isPlaying());
    }

    @Test
    public void likeAndUnlikeMoveTheCountByOne() {
        // Long tracks keep playback from moving to another row while the likes are tapped.
        longTracks();
        AppHost.signIn(U1);
        PlayerActivity a = open("only", "104");
        CollectsarrayBean w = a.getMList().get(0);
        Supplier<View> row = () -> row(pager(a), 0);
        boolean liked = w.getIslike() != 0;
        int before = Integer.parseInt(w.getLike_total());
        // The first tap flips the state and the second restores it; for example 5 likes not yet
        // liked gives {6, 5}, and already liked gives {4, 5}.
        int[] counts = {before + (liked ? -1 : 1), before};
        for (int step = 0; step < 2; step++) {
            row.get().findViewById(R.id.lin_like).performClick();
            // liked ^ (step == 0) is the flipped state on the first step and the original state on
            // the second.
            expectLike(w, row, U1, liked ^ (step == 0), counts[step]);
        }
    }

    @Test
    public void openedForCommentsShowsThemAndTakesANewOne() {
        longTracks();
        AppHost.signIn(U1);
        PlayerActivity a = open("pl", "101");
        CollectsarrayBean w = a.getMList().get(0);
        int before = Integer.parseInt(w.getCriticism_total());
        // "pl" opens the work's comments with the player
        waitFor(() -> a.getBottomDialog_Pl() != null && a.getBottomDialog_Pl().isShowing());
        expectComments(a.getRecyclerView_Pl(), "101");
        // Before anything is sent, the sheet's row count must equal the work's comment total.
        assertEquals(before, a.getAdapter_pl().getItemCount());

        // nanoTime makes the message unique, so the match on row 0 proves the new comment is shown
        // first.
        String message = "播放页评论 " + System.nanoTime();
        sendComment(a.getPinglun_layout(), message);
        waitFor(() -> a.getBottomDialog_Pl().isShowing() && a.getAdapter_pl().getItemCount() == before + 1);
        expectComments(a.getRecyclerView_Pl(), "101");
        assertEquals(message, text(row(a.getRecyclerView_Pl(), 0), R.id.tv_context));
        frames(100);
        // The pager row's own comment count must also rise by one, not just the sheet's.
        assertEquals(String.valueOf(before + 1), text(row(pager(a), 0), R.id.text_pl));
        likeFirstComment(a.getRecyclerView_Pl());
    }

    @Test
    public void followingTheAuthorOfTheWorkPlaying() {
        longTracks();
        // U4 follows no one, so the follow button must be visible on any author's work.
        AppHost.signIn(U4);
        PlayerActivity a = open("only", "102");
        String author = a.getMList().get(0).getAuthorid();
        View follow = row(pager(a), 0).findViewById(R.id.img_addguanzhu);
        assertEquals(View.VISIBLE, follow.getVisibility());
        try {
            follow.performClick();
            waitFor(() -> "关注成功".equals(toast()));
            assertEquals(View.GONE, follow.getVisibility());
            // The backend's follow list for U4 must now include the author.
            assertTrue(values(call("getfetishlist", "userid", U4).getAsJsonArray("collectsarray"), "userid").contains(author));
        } finally {
            // The unfollow runs even after a failure, so later tests find U4 following no one.
            call("cancelsolicitude", "userid", U4, "authorid", author);
        }
    }

    @Test
    public void backFromThePlayerTheRecommendFeedGoesOnWhereThePlayerWas() {
        AppHost.signIn(U1);
        MainActivity main = openApp();
        RecommendFragment feed = find(main, RecommendFragment.class);
        // Pausing and stopping MainActivity mimics the player screen covering it.
        controller(main).pause().stop();

        PlayerActivity a = open("only", "102");
        // Copied so that the comparison with the feed later uses the list as it was while the
        // player ran.
        List<CollectsarrayBean> list = new ArrayList<>(a.getMList());
        // With default tracks one track ends in 2200 ms, so the player is on index 1 when it is
        // left.
        frames(2200);
        assertEquals(1, a.getMCurrentPosition());
        a.findViewById(R.id.iv_left_back).performClick();
        assertTrue(a.isFinishing());
        // The player is torn down before MainActivity starts and resumes, in the order the system
        // uses on back.
        controller(a).pause().stop().destroy();
        controller(main).start().resume();
        frames(100);

        // The feed must hold the player's list, sit at the same index and go on with the same
        // track, while the marker switches to "TUIJIAN".
        assertEquals(ids(list), ids(feed.getMList2()));
        assertEquals(1, feed.getMCurrentPosition());
        assertEquals(list.get(1).getMp3filepath(), playing());
        assertEquals("TUIJIAN", CacheUtil.INSTANCE.getSHUISHUAXIN());
    }
}
