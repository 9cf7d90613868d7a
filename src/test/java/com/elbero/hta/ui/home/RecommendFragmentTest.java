/*
 * Robolectric tests of the home recommendation feed, checking what it shows, what its taps start,
 * how likes work and how paging works. Each test opens the home screen, takes its
 * RecommendFragment and compares the views and started Intents against JSON read from the same
 * backend for the same viewer. Section 0 holds the banner, section 1 the hot albums and section 2
 * the hosts, and the works follow as rows read through workRow. A signed-in test calls
 * AppHost.signIn before opening the screen, so its expected JSON must be fetched with that same
 * user id.
 */
package com.elbero.hta.ui.home;

import static com.elbero.hta.ui.home.HomeHost.ME;
import static com.elbero.hta.ui.home.HomeHost.call;
import static com.elbero.hta.ui.home.HomeHost.feed;
import static com.elbero.hta.ui.home.HomeHost.moreView;
import static com.elbero.hta.ui.home.HomeHost.openHome;
import static com.elbero.hta.ui.home.HomeHost.recommend;
import static com.elbero.hta.ui.home.HomeHost.row;
import static com.elbero.hta.ui.home.HomeHost.section;
import static com.elbero.hta.ui.home.HomeHost.started;
import static com.elbero.hta.ui.home.HomeHost.text;
import static com.elbero.hta.ui.home.HomeHost.values;
import static com.elbero.hta.ui.home.HomeHost.waitFor;
import static com.elbero.hta.ui.home.HomeHost.work;
import static com.elbero.hta.ui.home.HomeHost.workRow;
import static com.elbero.hta.ui.home.HomeHost.works;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhRecommendList.AudiolistBean.ItemarrBeanXXX;
import com.elbero.hta.ui.login.AccountLoginActivity;
import com.elbero.hta.ui.mine.OtherHomePageActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 12: the home "推荐" feed (audiodiscover): its sections, its taps, likes and paging. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /**
     * Sets up the backend, the media player and the permission grants before each test. Every test
     * below opens the home screen only after this has run.
     */
    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /**
     * Reduces the fragment's loaded works to their worksid values in list order. A whole window
     * can then be compared with the expected id list in one assertion.
     */
    private static List<String> ids(RecommendFragment f) {
        List<String> ids = new ArrayList<>();
        for (ItemarrBeanXXX w : f.getAllBookarray()) {
            ids.add(w.getWorksid());
        }
        return ids;
    }

    /**
     * Returns the index of the first loaded work whose currentuserislove string is "false". The
     * like tests need a work that starts unliked, so that one tap raises its count by one. If
     * every loaded work is already liked, it fails the test with an AssertionError instead of
     * returning an index.
     */
    private static int firstUnliked(RecommendFragment f) {
        List<ItemarrBeanXXX> works = f.getAllBookarray();
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getCurrentuserislove().equals("false")) {
                return i;
            }
        }
        throw new AssertionError("every work liked");
    }

    /**
     * Formats a like count the way a row's counter shows it. A positive count shows as its digits
     * and zero shows as the placeholder word, so 3 gives "3" and 0 gives "喜欢".
     */
    private static String likeText(int count) {
        return count > 0 ? String.valueOf(count) : "喜欢";
    }

    /**
     * Signed out, this test checks each part of the feed against the JSON. It compares the banner
     * page count, the hot album count with the first album's name and first track title, and the
     * host count with the first host's name. It then compares the full ordered list of work ids
     * and the first row's title, author and like counter.
     */
    @Test
    public void feedShowsBannerHotAlbumsHostsAndWorks() {
        JsonObject expected = feed("", 7);
        RecommendFragment f = recommend(openHome());

        // The first child of the XBanner is taken as its ViewPager, and that adapter's page count
        // must equal the number of banner items.
        ViewPager banner = (ViewPager) ((XBanner) section(f, 0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(expected.getAsJsonObject("banners").getAsJsonArray("itemarr").size(), banner.getAdapter().getCount());

        View albums = section(f, 1);
        JsonArray hot = expected.getAsJsonObject("hotalbumarr").getAsJsonArray("itemarr");
        assertEquals("热门专辑", text(albums, R.id.tv_title_zj));
        RecyclerView albumList = albums.findViewById(R.id.recyclerView_rm);
        assertEquals(hot.size(), albumList.getAdapter().getItemCount());
        // row() gives the view at a position of a list through its adapter. A nested list, such as
        // an album's tracks, is read from inside that album row.
        View album = row(albumList, albumList.getAdapter(), 0);
        JsonObject first = hot.get(0).getAsJsonObject();
        assertEquals(first.get("albumname").getAsString(), text(album, R.id.tv_title));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        assertEquals(values(first.getAsJsonArray("albumitemarr"), "title").get(0),
                text(row(tracks, tracks.getAdapter(), 0), R.id.tv_title));

        View hosts = section(f, 2);
        JsonArray hostRows = expected.getAsJsonObject("hostarr").getAsJsonArray("itemarr");
        assertEquals("精选主播", text(hosts, R.id.tv_title_zb));
        RecyclerView hostList = hosts.findViewById(R.id.recyclerView_zb);
        assertEquals(hostRows.size(), hostList.getAdapter().getItemCount());
        assertEquals(values(hostRows, "hostname").get(0), text(row(hostList, hostList.getAdapter(), 0), R.id.tv_name));

        JsonArray works = works(expected);
        // The loaded ids must match the expected works exactly and in the same order. Any
        // reordering, gap or extra item fails here.
        assertEquals(values(works, "worksid"), ids(f));
        View work = workRow(f, 0);
        JsonObject w = works.get(0).getAsJsonObject();
        assertEquals(w.get("worksname").getAsString(), text(work, R.id.tv_title));
        assertEquals(w.get("worksauthorname").getAsString(), text(work, R.id.head_name));
        // The expected counter goes through likeText, because a lovecount of 0 shows the
        // placeholder word and not "0".
        assertEquals(likeText(w.get("lovecount").getAsInt()), text(work, R.id.dianzan_num));
    }

    /**
     * Signed in as ME, this test clicks each tappable element in turn and checks the Intent that
     * follows. The typq extra is different for each entry point (banner, bangdan, only, pl, fx),
     * and each Intent carries the id extras that entry point passes.
     */
    @Test
    public void tapsOpenThePlayerTheRankingListAuthorsAndSearch() {
        AppHost.signIn(ME);
        JsonObject expected = feed(ME, 7);
        RecommendFragment f = recommend(openHome());

        ViewPager banner = (ViewPager) ((XBanner) section(f, 0).findViewById(R.id.banner)).getChildAt(0);
        // Clicking the first banner page must start the player with typq "banner" and the opusid
        // of the first banner item.
        banner.getChildAt(0).performClick();
        Intent player = started(PlayerActivity.class);
        assertEquals("banner", player.getStringExtra("typq"));
        assertEquals(expected.getAsJsonObject("banners").getAsJsonArray("itemarr").get(0).getAsJsonObject()
                .get("opusid").getAsString(), player.getStringExtra("opusid"));

        JsonObject album = expected.getAsJsonObject("hotalbumarr").getAsJsonArray("itemarr").get(0).getAsJsonObject();
        RecyclerView albumList = section(f, 1).findViewById(R.id.recyclerView_rm);
        View albumRow = row(albumList, albumList.getAdapter(), 0);
        albumRow.performClick();
        Intent list = started(ListActivity.class);
        assertEquals(album.get("albumname").getAsString(), list.getStringExtra("type"));
        assertEquals(album.get("albumid").getAsString(), list.getStringExtra("albumid"));
        RecyclerView tracks = albumRow.findViewById(R.id.recyclerView);
        // The last track is tapped instead of the first, so that mCurrentPosition has to carry the
        // tapped index. For an album with three tracks, it must be 2.
        int last = album.getAsJsonArray("albumitemarr").size() - 1;
        row(tracks, tracks.getAdapter(), last).performClick();
        player = started(PlayerActivity.class);
        assertEquals("bangdan", player.getStringExtra("typq"));
        assertEquals(album.get("albumid").getAsString(), player.getStringExtra("albumid"));
        assertEquals(last, player.getIntExtra("mCurrentPosition", -1));

        RecyclerView hostList = section(f, 2).findViewById(R.id.recyclerView_zb);
        row(hostList, hostList.getAdapter(), 0).performClick();
        // A host row passes the host id in the extra named albumid, the same extra the author-name
        // tap uses further down.
        assertEquals(expected.getAsJsonObject("hostarr").getAsJsonArray("itemarr").get(0).getAsJsonObject()
                .get("id").getAsString(), started(OtherHomePageActivity.class).getStringExtra("albumid"));

        // The second work, at index 1, is used so that a mix-up with index 0 shows up as a wrong
        // opusid.
        JsonObject w = works(expected).get(1).getAsJsonObject();
        View work = workRow(f, 1);
        work.performClick();
        player = started(PlayerActivity.class);
        assertEquals("only", player.getStringExtra("typq"));
        assertEquals(w.get("worksid").getAsString(), player.getStringExtra("opusid"));
        // The author name, the comment view (pl) and the share view (fx) inside the same row each
        // start their own screen. The share Intent also carries the work's name and picture URL.
        work.findViewById(R.id.head_name).performClick();
        assertEquals(w.get("worksauthorid").getAsString(), started(OtherHomePageActivity.class).getStringExtra("albumid"));
        work.findViewById(R.id.pl).performClick();
        player = started(PlayerActivity.class);
        assertEquals("pl", player.getStringExtra("typq"));
        assertEquals(w.get("worksid").getAsString(), player.getStringExtra("opusid"));
        work.findViewById(R.id.fx).performClick();
        player = started(PlayerActivity.class);
        assertEquals("fx", player.getStringExtra("typq"));
        assertEquals(w.get("worksid").getAsString(), player.getStringExtra("opusid"));
        assertEquals(w.get("worksname").getAsString(), player.getStringExtra("opusname"));
        assertEquals(w.get("workspicurl").getAsString(), player.getStringExtra("opuspic"));

        f.requireView().findViewById(R.id.rl_search).performClick();
        // The search bar opens SearchActivity with an empty searchContent extra.
        assertEquals("", started(SearchActivity.class).getStringExtra("searchContent"));
    }

    /**
     * Likes and then unlikes one work, waiting each time until the row's counter changes before
     * checking anything else. It then checks the heart icon's drawable and the backend's
     * currentuserislove and lovecount.
     */
    @Test
    public void likeThenUnlikeAWorkWhenSignedIn() {
        AppHost.signIn(ME);
        RecommendFragment f = recommend(openHome());
        int i = firstUnliked(f);
        String id = f.getAllBookarray().get(i).getWorksid();
        // The starting count comes from the backend before any tap. For example, a count of 4
        // means the row must read 5 after liking and 4 again after unliking.
        int count = work(ME, id).get("lovecount").getAsInt();

        workRow(f, i).findViewById(R.id.dianzan).performClick();
        waitFor(() -> text(workRow(f, i), R.id.dianzan_num).equals(likeText(count + 1)));
        ImageView icon = workRow(f, i).findViewById(R.id.img_like);
        // The drawables are compared through their ConstantState, because getDrawable returns a
        // new Drawable on each call and only the shared state is the same for the same resource.
        assertSame(icon.getContext().getDrawable(R.mipmap.img_btm_xhred).getConstantState(), icon.getBackground().getConstantState());
        assertEquals("true", work(ME, id).get("currentuserislove").getAsString());
        assertEquals(count + 1, work(ME, id).get("lovecount").getAsInt());

        workRow(f, i).findViewById(R.id.dianzan).performClick();
        waitFor(() -> text(workRow(f, i), R.id.dianzan_num).equals(likeText(count)));
        icon = workRow(f, i).findViewById(R.id.img_like);
        assertSame(icon.getContext().getDrawable(R.mipmap.img_btm_xh).getConstantState(), icon.getBackground().getConstantState());
        assertEquals("false", work(ME, id).get("currentuserislove").getAsString());
        assertEquals(count, work(ME, id).get("lovecount").getAsInt());
    }

    /**
     * Signed out, the like, comment and share buttons each start AccountLoginActivity instead of
     * acting. Afterwards no further activity is started, and both the backend count and the row
     * counter are unchanged.
     */
    @Test
    public void signedOutLikeCommentAndShareAskForLoginFirst() {
        RecommendFragment f = recommend(openHome());
        String id = f.getAllBookarray().get(0).getWorksid();
        JsonObject before = work("", id);
        View work = workRow(f, 0);

        work.findViewById(R.id.dianzan).performClick();
        // Each of the three clicks must produce its own login start. After idling, assertNull
        // confirms that nothing else, such as the player, was started as well.
        started(AccountLoginActivity.class);
        work.findViewById(R.id.pl).performClick();
        started(AccountLoginActivity.class);
        work.findViewById(R.id.fx).performClick();
        started(AccountLoginActivity.class);
        AppHost.idle();
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(before.get("lovecount").getAsString(), work("", id).get("lovecount").getAsString());
        assertEquals(likeText(before.get("lovecount").getAsInt()), text(workRow(f, 0), R.id.dianzan_num));
    }

    /**
     * Uses a viewer whose feed holds more than 7 works, so scrolling to the end loads a second
     * window. Then a like made directly on the backend must appear after pull-to-refresh, which
     * reloads only the first window. The min() calls keep the expected slices valid for a shorter
     * feed; for example, 10 works give 7 ids and then 10 ids.
     */
    @Test
    public void loadMoreAppendsTheNextWindowAndRefreshReloadsTheFirst() {
        // this user also sees its own non-public works: more than one window of 7 while it has them
        String viewer = "13800000055";
        AppHost.signIn(viewer);
        // A size of 1000 fetches the viewer's whole list of works once, so every expected window
        // is a prefix slice of it.
        JsonArray all = works(feed(viewer, 1000));
        List<String> allIds = values(all, "worksid");
        RecommendFragment f = recommend(openHome());
        assertEquals(allIds.subList(0, Math.min(7, allIds.size())), ids(f));

        RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
        // A one-element array lets the lambda hand the footer view it found to the next wait.
        TextView[] more = new TextView[1];
        // Keeps scrolling to the end until the footer shows the loading text, which shows the next
        // window is being fetched. The next wait then holds until the footer text is empty, and
        // only after that are the 14 ids compared.
        waitFor(() -> {
            list.scrollBy(0, 100_000);
            return (more[0] = moreView(list)) != null && "正在加载...".contentEquals(more[0].getText());
        });
        waitFor(() -> more[0].getText().length() == 0);
        assertEquals(allIds.subList(0, Math.min(14, allIds.size())), ids(f));

        // liked meanwhile elsewhere: the refreshed first window shows it
        int i = firstUnliked(f);
        String id = f.getAllBookarray().get(i).getWorksid();
        // The like is added through a direct backend call and not through the row, so the row can
        // only show it after the refresh. The finally block cancels it again, so the like is gone
        // from the backend whether the test passes or fails.
        call("addlike", "userid", viewer, "opusid", id, "type", "0");
        try {
            // Pull-down is only tried once the list sits at adapter position 0 with the top of its
            // first child at 0, that is, scrolled fully to the top.
            waitFor(() -> {
                list.scrollToPosition(0);
                return list.getChildAdapterPosition(list.getChildAt(0)) == 0 && list.getChildAt(0).getTop() == 0;
            });
            HomeHost.pullDown(list);
            waitFor(() -> f.getAllBookarray().get(i).getCurrentuserislove().equals("true"));
            // After the refresh only the first 7 ids remain, which shows the second window loaded
            // earlier was replaced and not kept.
            assertEquals(allIds.subList(0, Math.min(7, allIds.size())), ids(f));
            assertEquals(likeText(work(viewer, id).get("lovecount").getAsInt()), text(workRow(f, i), R.id.dianzan_num));
        } finally {
            call("cancelike", "userid", viewer, "opusid", id, "type", "0");
        }
    }
}
