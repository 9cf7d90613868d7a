/*
 * Exercises the recommend feed that MainActivity opens on, under Robolectric, with the helpers of
 * PlayerTestBase. Each test signs a user in, opens the app, finds RecommendFragment and drives its
 * RecyclerView rows by clicks, scrolls and frames. The rows, counts and playing track are checked
 * against the fragment's own lists and against answers fetched straight from the backend with
 * call. The follow test undoes its follow in a finally block, because it changes backend state
 * that a later run would read.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean.CollectsarrayBean;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.home.CollectionListActivity;
import com.elbero.hta.ui.home.SearchActivity;
import com.elbero.hta.ui.mine.OtherHomePageActivity;
import com.elbero.hta.util.CacheUtil;

import me.hgj.jetpackmvvm.network.AppException;
import me.hgj.jetpackmvvm.state.ResultState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

/**
 * Job 18-19 (issue 8): the recommend feed of the player page, where the app opens
 * (getrecommendshortvideolist, JokesListAdapter, tag TUIJIAN).
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest extends PlayerTestBase {

    /**
     * The feed's RecyclerView; requireView throws if the fragment has no view yet, so callers only
     * use this once the fragment is found in a started MainActivity.
     */
    private static RecyclerView pager(RecommendFragment feed) {
        return feed.requireView().findViewById(R.id.recycler);
    }

    @Test
    public void opensOnTheAppStartPlaysPausesAndMovesOnWhenATrackEnds() {
        AppHost.signIn(U1);
        MainActivity main = openApp();
        // The top pager of MainActivity and the player page's own tabs both start on index 1,
        // which is where the recommend feed sits.
        assertEquals(1, main.<ViewPager2>findViewById(R.id.index_vp_fragment_list_top).getCurrentItem());
        assertEquals(1, playerTab(main));
        RecommendFragment feed = find(main, RecommendFragment.class);
        List<CollectsarrayBean> list = feed.getMList2();

        // one page of the viewer's feed: every work the viewer may see, once
        List<String> visible = values(call("getrecommendshortvideolist", "userid", U1, "pos", "100",
                "opusid", list.get(0).getOpusid(), "type", "0").getAsJsonArray("collectsarray"), "opusid");
        // Equal sets prove the same works, and equal sizes then rule out repeats: with visible
        // [a,b,c] and a list of [a,b,b,c], the sets match but the sizes, 3 and 4, do not.
        assertEquals(new HashSet<>(visible), new HashSet<>(ids(list)));
        assertEquals(visible.size(), list.size());
        // The adapter must show exactly the rows of getMList2, with nothing added and nothing
        // dropped.
        assertEquals(list.size(), feed.getJokesListAdapter().getItemCount());
        View first = row(pager(feed), 0);
        assertEquals(list.get(0).getOpusname(), text(first, R.id.text_miaoshu));
        assertEquals(list.get(0).getNickname(), text(first, R.id.text_name));

        // the first work plays as the feed opens
        waitFor(this::isPlaying);
        assertEquals(list.get(0).getMp3filepath(), playing());
        assertEquals("TUIJIAN", CacheUtil.INSTANCE.getSHUISHUAXIN());

        // the time shows on the playing row, also while the next row shows and has been bound
        pager(feed).scrollBy(0, 100);
        feed.getJokesListAdapter().notifyItemChanged(1);
        frames(1000);
        assertEquals("/00:02", text(first, R.id.text_zsc));
        assertEquals("/00:00", text(row(pager(feed), 1), R.id.text_zsc));
        // Scrolling back puts row 0 where it was, so the taps below land on the playing row.
        pager(feed).scrollBy(0, -100);

        // a tap pauses, another resumes
        first.findViewById(R.id.img_backgroud2).performClick();
        frames(400);
        assertFalse(isPlaying());
        first.findViewById(R.id.img_backgroud2).performClick();
        frames(400);
        assertTrue(isPlaying());

        // the 2 s track ends (1 s of it played above): the next work plays and the pager follows
        frames(1500);
        // After 1 s played before the pause and 1.5 s more here, the total passes the 2 s track
        // length, so the feed must have moved to position 1 and be playing that work's file.
        assertEquals(1, feed.getMCurrentPosition());
        assertEquals(list.get(1).getMp3filepath(), playing());
        assertTrue(isPlaying());
        assertEquals(list.get(1).getOpusname(), text(row(pager(feed), 1), R.id.text_miaoshu));

        // a page that fails is shown as such, not asked for again at once
        int held = list.size();
        // Feeds the failure straight into the view model's LiveData, so no network call is needed
        // to produce it.
        feed.getMViewModel().getLoginResult().setValue(new ResultState.Error(new AppException("网络连接失败", null)));
        long failed = System.currentTimeMillis();
        // Lets the app run for a full second of wall-clock time, giving any quick retry time to
        // happen before the list is checked.
        AppHost.idleUntil(() -> System.currentTimeMillis() - failed >= 1000, 10_000);
        assertEquals(held, list.size());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());

        // the page's search button
        find(main, PlayerFragment.class).requireView().findViewById(R.id.img_search).performClick();
        // The search button opens SearchActivity with an empty search text.
        assertEquals("", nextStarted(SearchActivity.class).getStringExtra("searchContent"));
    }

    @Test
    public void likeUnlikeAndDoubleTapMoveTheCountByOne() {
        longTracks();
        AppHost.signIn(U1);
        RecommendFragment feed = find(openApp(), RecommendFragment.class);
        CollectsarrayBean w = feed.getMList2().get(0);
        Supplier<View> row = () -> row(pager(feed), 0);
        boolean liked = w.getIslike() != 0;
        int before = Integer.parseInt(w.getLike_total());
        // The count without U1's like: a liked work with 5 likes gives 4, an unliked one with 5
        // keeps 5.
        int unliked = liked ? before - 1 : before;

        // the heart button likes and unlikes
        row.get().findViewById(R.id.lin_like).performClick();
        // Starting liked at 5, the first tap unlikes to 4 and the second likes back to 5; starting
        // unliked at 5, the taps go to 6 and back to 5.
        expectLike(w, row, U1, !liked, liked ? unliked : unliked + 1);
        row.get().findViewById(R.id.lin_like).performClick();
        expectLike(w, row, U1, liked, before);
        // A work that started liked is unliked here, so that the double tap below starts from an
        // unliked state in both cases.
        if (liked) {
            row.get().findViewById(R.id.lin_like).performClick();
            expectLike(w, row, U1, false, unliked);
        }
        // a double tap on the picture likes; a second one never takes the like back
        doubleTap(row.get());
        // The first double tap likes, giving unliked + 1: that is 5 in both traces above.
        expectLike(w, row, U1, true, unliked + 1);
        doubleTap(row.get());
        // Gives a mistaken unlike time to show before the count is checked again.
        frames(500);
        expectLike(w, row, U1, true, unliked + 1);
        // A work that started unliked is unliked again at the end, and one that started liked ends
        // liked through the double tap, so the work is left as it was found.
        if (!liked) {
            row.get().findViewById(R.id.lin_like).performClick();
            expectLike(w, row, U1, false, unliked);
        }
    }

    @Test
    public void commentsListTheWorksCommentsAndTakeANewOne() {
        longTracks();
        AppHost.signIn(U1);
        RecommendFragment feed = find(openApp(), RecommendFragment.class);
        CollectsarrayBean w = feed.getMList2().get(0);
        // The comment count shown in the row, read before the sheet opens; the sheet must list
        // exactly that many comments.
        int before = Integer.parseInt(w.getCriticism_total());

        row(pager(feed), 0).findViewById(R.id.lin_pl).performClick();
        waitFor(() -> feed.getBottomDialog_Pl() != null && feed.getBottomDialog_Pl().isShowing());
        expectComments(feed.getRecyclerView_Pl(), w.getOpusid());
        assertEquals(before, feed.getAdapter_pl().getItemCount());

        // nanoTime makes the text different on every run, so the new comment cannot be mistaken
        // for one left by an earlier run.
        String message = "推荐评论 " + System.nanoTime();
        sendComment(feed.getPinglun_layout(), message);
        // Sending closes the comment sheet at once; the next wait expects it to open again with
        // one more comment.
        assertFalse(feed.getBottomDialog_Pl().isShowing());
        waitFor(() -> feed.getBottomDialog_Pl().isShowing() && feed.getAdapter_pl().getItemCount() == before + 1);
        expectComments(feed.getRecyclerView_Pl(), w.getOpusid());
        // The new comment is expected at the top of the sheet, ahead of the older ones.
        assertEquals(message, text(row(feed.getRecyclerView_Pl(), 0), R.id.tv_context));
        assertEquals(View.GONE, feed.getLl_empty().getVisibility());
        // Both the bean's count and, after a redraw, the row's counter must rise by one.
        assertEquals(String.valueOf(before + 1), w.getCriticism_total());
        frames(100);
        assertEquals(String.valueOf(before + 1), text(row(pager(feed), 0), R.id.text_pl));

        likeFirstComment(feed.getRecyclerView_Pl());
    }

    @Test
    public void followingAnAuthorHidesTheButtonAndBringsTheirWorksToTheFollowTab() {
        longTracks();
        // U4 is used because its first feed work must come from an author U4 does not follow yet,
        // or the follow button would already be hidden.
        AppHost.signIn(U4);
        MainActivity main = openApp();
        RecommendFragment feed = find(main, RecommendFragment.class);
        CollectsarrayBean w = feed.getMList2().get(0);
        String author = w.getAuthorid();
        View follow = row(pager(feed), 0).findViewById(R.id.img_addguanzhu);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // The finally block cancels the follow even when an assertion fails, so that a later run,
        // if the backend state outlives this test, finds the button visible again.
        try {
            follow.performClick();
            waitFor(() -> "关注成功".equals(toast()));
            assertEquals(View.GONE, follow.getVisibility());
            assertEquals(1, (int) w.getIsolicitude());
            // The backend's list of followed users must now hold the author.
            assertTrue(values(call("getfetishlist", "userid", U4).getAsJsonArray("collectsarray"), "userid").contains(author));

            tab(main, "关注");
            FollowListFragment followed = find(main, FollowListFragment.class);
            waitFor(() -> followed.getJokesListAdapter().getItemCount() > 0);
            List<String> works = followFeed(U4);
            assertFalse(works.isEmpty());
            assertTrue(works.contains(w.getOpusid()));
            List<String> shown = new ArrayList<>();
            // Every row of the follow tab must be by the author just followed, and the order must
            // match the backend's follow feed exactly.
            for (CollectsarrayBean f : followed.getMList()) {
                shown.add(f.getOpusid());
                assertEquals(author, f.getAuthorid());
            }
            assertEquals(works, shown);
        } finally {
            call("cancelsolicitude", "userid", U4, "authorid", author);
        }
    }

    @Test
    public void aWorksAlbumBarAndAvatarOpenTheAlbumAndTheAuthor() {
        longTracks();
        AppHost.signIn(U1);
        RecommendFragment feed = find(openApp(), RecommendFragment.class);
        List<CollectsarrayBean> list = feed.getMList2();
        int at = 0;
        // Skips works outside any album; if no work in the feed is in one, list.get runs past the
        // end and the test fails with an IndexOutOfBoundsException.
        while (list.get(at).getIsalbum().equals("0")) {
            at++;
        }
        CollectsarrayBean w = list.get(at);
        // Scrolls to that row first, so that row() finds a laid-out view for it.
        pager(feed).scrollToPosition(at);
        View row = row(pager(feed), at);
        // The album bar shows the text "合辑 · " followed by the album name.
        assertEquals("合辑 · " + w.getAlbumname(), text(row, R.id.tv_hjname));

        row.findViewById(R.id.hj_list).performClick();
        Intent album = nextStarted(CollectionListActivity.class);
        assertEquals(w.getAlbumid(), album.getStringExtra("id"));
        assertEquals(w.getAlbumname(), album.getStringExtra("name"));

        row.findViewById(R.id.mine_icon_img).performClick();
        Intent author = nextStarted(OtherHomePageActivity.class);
        // The author's id is carried in the extra named albumid.
        assertEquals(w.getAuthorid(), author.getStringExtra("albumid"));
    }
}
