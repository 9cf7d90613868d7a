/*
 * Checks the follow feed on the player page. It plays followed authors' works in order, handles
 * likes and comments, and reloads on a pull-down and on each visit. It also covers the two empty
 * states: signed out, and following no one. openFollowTab switches to the 关注 tab and waits for the
 * fragment to resume, and loaded waits until the feed has rows and has been re-attached. The tests
 * compare the feed with followFeed from the backend. Follow changes made on the backend are undone
 * in finally blocks.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean.CollectsarrayBean;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.login.AccountLoginActivity;
import com.elbero.hta.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Job 27 (issue 8): the follow feed of the player page (getsolicitudeshortvideolist,
 * FollowListAdapter, tag GUANZHU) and its empty states.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListFragmentTest extends PlayerTestBase {

    /**
     * The feed's vertical pager of works.
     */
    private static RecyclerView pager(FollowListFragment feed) {
        return feed.requireView().findViewById(R.id.recycler);
    }

    /** The app opened, then the 关注 tab tapped; waits for the list when there is one. */
    private FollowListFragment openFollowTab(MainActivity main) {
        // The 关注 tab is item 0 of the player page.
        tab(main, "关注");
        assertEquals(0, playerTab(main));
        FollowListFragment feed = find(main, FollowListFragment.class);
        // the page is resumed once the pager settles on it
        waitFor(feed::isResumed);
        return feed;
    }

    private FollowListFragment loaded(FollowListFragment feed) {
        waitFor(() -> feed.getJokesListAdapter().getItemCount() > 0);
        // the list is attached again 400 ms after it arrives
        frames(500);
        return feed;
    }

    @Test
    public void followFeedPlaysTheFollowedAuthorsWorksOneAfterAnother() {
        AppHost.signIn(U1);
        MainActivity main = openApp();
        FollowListFragment feed = loaded(openFollowTab(main));
        List<CollectsarrayBean> list = feed.getMList();
        // The feed lists the works followFeed returns for u1, in the same order.
        assertEquals(followFeed(U1), ids(list));
        // At least three works are needed so the auto-advance loop below runs at least once.
        assertTrue(list.size() >= 3);
        assertEquals(View.VISIBLE, pager(feed).getVisibility());
        View first = row(pager(feed), 0);
        assertEquals(list.get(0).getOpusname(), text(first, R.id.text_miaoshu));
        assertEquals(list.get(0).getNickname(), text(first, R.id.text_name));
        // The follow button is hidden, because every author here is already followed.
        assertEquals(View.GONE, first.findViewById(R.id.img_addguanzhu).getVisibility());

        // swiping to the next work plays it, for this feed
        swipeTo(pager(feed), 1);
        assertEquals(list.get(1).getMp3filepath(), playing());
        // The current-feed marker is set to GUANZHU, so ended tracks advance this feed and not
        // another.
        assertEquals("GUANZHU", CacheUtil.INSTANCE.getSHUISHUAXIN());
        waitFor(this::isPlaying);

        // each track that ends moves the feed on, until the last one
        for (int i = 2; i < list.size(); i++) {
            // Each track here ends within 2200 ms of frames, so each step lands on the next work
            // and scrolls the feed to it.
            frames(2200);
            assertEquals(list.get(i).getMp3filepath(), playing());
            assertTrue(isPlaying());
            assertEquals(list.get(i).getOpusname(), text(row(pager(feed), i), R.id.text_miaoshu));
        }
        // the last one ends with nothing after it: playback stops there
        frames(2200);
        assertEquals(list.get(list.size() - 1).getMp3filepath(), playing());
        assertFalse(isPlaying());
        // Reaching the end doesn't load or append more works.
        assertEquals(list.size(), feed.getMList().size());
    }

    @Test
    public void likesAndCommentsInTheFollowFeed() {
        longTracks();
        AppHost.signIn(U1);
        FollowListFragment feed = loaded(openFollowTab(openApp()));
        CollectsarrayBean w = feed.getMList().get(0);
        Supplier<View> row = () -> row(pager(feed), 0);
        boolean liked = w.getIslike() != 0;
        int likes = Integer.parseInt(w.getLike_total());
        // Expected counts after each of the two taps. Example: not liked with 7 likes gives {8,
        // 7}, and liked with 7 likes gives {6, 7}. The expected like state flips on the first tap
        // and returns on the second.
        int[] counts = {likes + (liked ? -1 : 1), likes};
        for (int step = 0; step < 2; step++) {
            row.get().findViewById(R.id.lin_like).performClick();
            expectLike(w, row, U1, liked ^ (step == 0), counts[step]);
        }

        int comments = Integer.parseInt(w.getCriticism_total());
        row.get().findViewById(R.id.lin_pl).performClick();
        // The comment sheet lists exactly as many comments as the work's criticism_total.
        waitFor(() -> feed.getBottomDialog_Pl() != null && feed.getBottomDialog_Pl().isShowing());
        expectComments(feed.getRecyclerView_Pl(), w.getOpusid());
        assertEquals(comments, feed.getAdapter_pl().getItemCount());

        // nanoTime keeps the message unique, so it can be matched on row 0.
        String message = "关注评论 " + System.nanoTime();
        sendComment(feed.getPinglun_layout(), message);
        waitFor(() -> feed.getBottomDialog_Pl().isShowing() && feed.getAdapter_pl().getItemCount() == comments + 1);
        expectComments(feed.getRecyclerView_Pl(), w.getOpusid());
        assertEquals(message, text(row(feed.getRecyclerView_Pl(), 0), R.id.tv_context));
        // After 100 ms of frames, the comment count on the work's row shows one more.
        frames(100);
        assertEquals(String.valueOf(comments + 1), text(row.get(), R.id.text_pl));
        likeFirstComment(feed.getRecyclerView_Pl());
    }

    @Test
    public void pullingTheFeedDownAtItsTopReloadsIt() {
        longTracks();
        AppHost.signIn(U1);
        FollowListFragment feed = loaded(openFollowTab(openApp()));
        List<String> before = ids(feed.getMList());
        // meanwhile, elsewhere, u1 stops following 小鹿读书 (u3)
        call("cancelsolicitude", "userid", U1, "authorid", "13800000003");
        try {
            List<String> now = followFeed(U1);
            // The new answer has to differ from the shown list, or the reload couldn't be seen.
            assertNotEquals(before, now);
            RecyclerView list = pager(feed);
            // A drag starting 10 px from the top and going down a third of the list's height in
            // 100 ms, dispatched straight to the list as the pull-down.
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float y = list.getHeight() / 3f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 10 + y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10 + y, 0));
            waitFor(() -> now.equals(ids(feed.getMList())));
        } finally {
            // The follow is restored whatever happens, so other tests see the same feed.
            call("addsolicitude", "userid", U1, "authorid", "13800000003");
        }
    }

    @Test
    public void signedOutTheFollowTabAsksToSignIn() {
        // Not signed in: the empty view asks for login and the pager is hidden.
        FollowListFragment feed = openFollowTab(openApp());
        View v = feed.requireView();
        assertEquals("您还没有登录", text(v, R.id.tv_nodata));
        assertEquals("立即登录", text(v, R.id.submitBtn));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, pager(feed).getVisibility());

        v.findViewById(R.id.submitBtn).performClick();
        // The button starts the login screen.
        nextStarted(AccountLoginActivity.class);
    }

    @Test
    public void withNoFollowsTheFollowTabSendsToTheRecommendTab() {
        AppHost.signIn(U4);
        // U4 follows no one, so the feed answer is empty.
        assertTrue(followFeed(U4).isEmpty());
        MainActivity main = openApp();
        FollowListFragment feed = openFollowTab(main);
        View v = feed.requireView();
        waitFor(() -> pager(feed).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("暂无关注的人", text(v, R.id.tv_nodata));
        assertEquals("去看推荐", text(v, R.id.submitBtn));

        v.findViewById(R.id.submitBtn).performClick();
        // The button switches the player page to item 1, the recommend feed, which then resumes.
        frames(200);
        assertEquals(1, playerTab(main));
        waitFor(find(main, RecommendFragment.class)::isResumed);
    }

    @Test
    public void eachVisitReloadsTheFollowFeedAndEveryRowPlaysItsOwnWork() {
        longTracks();
        AppHost.signIn(U4);
        MainActivity main = openApp();
        RecommendFragment recommend = find(main, RecommendFragment.class);
        RecyclerView recommendPager = recommend.requireView().findViewById(R.id.recycler);
        List<String> authors = new ArrayList<>();
        try {
            // follow the author of the first work, and look at the follow tab
            authors.add(recommend.getMList2().get(0).getAuthorid());
            row(recommendPager, 0).findViewById(R.id.img_addguanzhu).performClick();
            waitFor(() -> "关注成功".equals(toast()));
            FollowListFragment feed = loaded(openFollowTab(main));
            assertEquals(followFeed(U4), ids(feed.getMList()));

            // back on 推荐, follow a second author, and come back
            tab(main, "推荐");
            int at = 0;
            // Skips works by an author already followed, and works by U4, who can't follow
            // themself.
            while (authors.contains(recommend.getMList2().get(at).getAuthorid())
                    || recommend.getMList2().get(at).getAuthorid().equals(U4)) {
                at++;
            }
            authors.add(recommend.getMList2().get(at).getAuthorid());
            // The row is scrolled into view before its follow button is tapped.
            recommendPager.scrollToPosition(at);
            row(recommendPager, at).findViewById(R.id.img_addguanzhu).performClick();
            String second = authors.get(1);
            // Waits until the backend's follow list has the second author, so the next visit can
            // see them.
            waitFor(() -> values(call("getfetishlist", "userid", U4).getAsJsonArray("collectsarray"), "userid").contains(second));
            openFollowTab(main);
            List<String> both = followFeed(U4);
            // Coming back to the tab reloads the feed, which then matches the backend's answer for
            // both authors.
            waitFor(() -> ids(feed.getMList()).equals(both));
            frames(500);

            // the works of both authors are listed, and the row swiped to plays its own work
            swipeTo(pager(feed), 2);
            assertEquals(feed.getMList().get(2).getMp3filepath(), playing());
        } finally {
            // Unfollows every author added above, including when a check failed partway.
            for (String a : authors) {
                call("cancelsolicitude", "userid", U4, "authorid", a);
            }
        }
    }
}
