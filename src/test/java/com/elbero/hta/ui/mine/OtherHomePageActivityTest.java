/*
 * Robolectric tests of OtherHomePageActivity against the live backend, signed in as MineHost's ME
 * and looking at OTHER's page. Expected header values and tab counts are read from the profile and
 * list endpoints before the page opens, then compared with what the page loads. The page helper
 * waits for a fragment that the page's pager creates. The follow test checks both users' counts on
 * a freshly opened page and on the mine tab of a kept MainActivity. tearDown calls
 * MineHost.closeMine after each test.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.OTHER;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.find;
import static com.elbero.hta.ui.mine.MineHost.number;
import static com.elbero.hta.ui.mine.MineHost.openPage;
import static com.elbero.hta.ui.mine.MineHost.row;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 35: another user's page (header, follow / unfollow, their works and likes tabs); the rules
 * that set it apart from my own page, and the counts a follow moves.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherHomePageActivityTest {

    /**
     * Every test runs as ME; its own page is what OTHER's page is compared with.
     */
    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn(ME);
    }

    @After
    public void tearDown() {
        MineHost.closeMine();
    }

    /**
     * The length of the collectsarray list an endpoint answers; the callers ask for startpos 0 to
     * endpos 20 and use the result as a tab's expected row count.
     */
    private static int size(String endpoint, String... fields) {
        return call(endpoint, fields).getAsJsonArray("collectsarray").size();
    }

    /** A tab page of another user's page, once its pager has made it. */
    private static <T extends Fragment> T page(OtherHomePageActivity page, Class<T> type) {
        // The list is the lambda's out-value; add returns true, so the condition holds once the
        // fragment exists and has a view, and polling then stops, so it is added only once.
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            T f = find(page.getSupportFragmentManager(), type);
            return f != null && f.getView() != null && found.add(f);
        });
        return found.get(0);
    }

    @Test
    public void showsAnotherUsersHeaderWorksAndLikes() {
        // The profile as ME sees OTHER; its status decides the follow label expected below, where
        // 0 gives 关注.
        JsonObject other = MineHost.profile(ME, OTHER);
        // Works are asked as ME viewing OTHER's works; likes are asked by OTHER's own id.
        int works = size("getopuslist", "userid", ME, "authorid", OTHER, "startpos", "0", "endpos", "20");
        int likes = size("getmylikelist", "userid", OTHER, "startpos", "0", "endpos", "20");
        OtherHomePageActivity page = openPage(OTHER);

        assertEquals("晚安电台", text(page, R.id.tv_log));
        assertEquals("每晚十点，陪你入睡", text(page, R.id.tv_js));
        MineHost.checkBoxes(page.getWindow().getDecorView(), other, OTHER);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_bjzl).getVisibility());
        assertEquals(other.get("status").getAsInt() == 0 ? "关注" : "已关注", text(page, R.id.tv_bjzl));
        assertEquals(Arrays.asList("作品", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator)));

        // Each tab's adapter fills after a backend load, so the test waits for the count instead
        // of reading it at once.
        WorksFragment theirWorks = page(page, WorksFragment.class);
        waitFor(() -> theirWorks.getFunnyListAdapter().getItemCount() == works);
        RecyclerView list = theirWorks.requireView().findViewById(R.id.recyclerView);
        // Tapping the first work starts the player with the typq extra zuopin and the page owner's
        // id as userid.
        row(list, theirWorks.getFunnyListAdapter(), 0).performClick();
        Intent play = MineHost.nextStarted();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("zuopin", play.getStringExtra("typq"));
        assertEquals(OTHER, play.getStringExtra("userid"));

        // The likes tab is tapped first, then page() waits for its fragment and view.
        MineHost.tapTab(page.findViewById(R.id.magic_indicator), "喜欢");
        LikeFragment theirLikes = page(page, LikeFragment.class);
        waitFor(() -> theirLikes.getLikeAdapter().getItemCount() == likes);

        // This view's click finishes the page instead of starting another screen.
        page.findViewById(R.id.img_xiaoxi).performClick();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void onlyMyOwnTabsCarryTheOwnersMenus() {
        // On my own page, reached through the mine tab, there is an extra collection tab, and my
        // first work's row shows the more button; this needs ME to have at least one work.
        MineFragment mine = MineHost.mine(MineHost.openMine());
        assertEquals(Arrays.asList("作品", "合辑", "喜欢"), MineHost.titles(mine.requireView().findViewById(R.id.magic_indicator)));
        WorksFragment myWorks = MineHost.tab(mine, WorksFragment.class);
        int mineCount = MineHost.myWorks().size();
        waitFor(() -> myWorks.getFunnyListAdapter().getItemCount() == mineCount);
        RecyclerView myList = myWorks.requireView().findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, row(myList, myWorks.getFunnyListAdapter(), 0).findViewById(R.id.img_more).getVisibility());

        // The same works adapter on OTHER's page hides both owner controls, and no
        // CollectionFragment is made.
        OtherHomePageActivity page = openPage(OTHER);
        assertEquals(Arrays.asList("作品", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator)));
        WorksFragment theirWorks = page(page, WorksFragment.class);
        int theirs = size("getopuslist", "userid", ME, "authorid", OTHER, "startpos", "0", "endpos", "20");
        waitFor(() -> theirWorks.getFunnyListAdapter().getItemCount() == theirs);
        RecyclerView theirList = theirWorks.requireView().findViewById(R.id.recyclerView);
        View row = row(theirList, theirWorks.getFunnyListAdapter(), 0);
        assertEquals(View.GONE, row.findViewById(R.id.img_more).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_qx).getVisibility());
        assertNull(find(page.getSupportFragmentManager(), CollectionFragment.class));

        // my own id on this page: no follow button
        OtherHomePageActivity own = openPage(ME);
        // Opened with ME's own id, the page hides the follow button.
        assertEquals(View.GONE, own.findViewById(R.id.lin_bjzl).getVisibility());
    }

    @Test
    public void followAndUnfollowMoveBothUsersCounts() {
        // The test needs ME not to follow OTHER at the start; the finally block puts that back
        // even if an assertion fails partway.
        assertEquals(0, MineHost.profile(ME, OTHER).get("status").getAsInt());
        ActivityController<MainActivity> main = MineHost.openMine();
        View mine = MineHost.mine(main).requireView();
        // My following count on the mine header and OTHER's fan count on the page are the bases
        // for the +1 checks.
        int following = number(mine, R.id.tv_gznum);
        OtherHomePageActivity page = openPage(OTHER);
        View header = page.getWindow().getDecorView();
        int fans = number(header, R.id.tv_fsnum);
        assertEquals("关注", text(page, R.id.tv_bjzl));
        try {
            // The label changes only after the backend answers, so the test waits for it, then
            // checks the toast and that img_jgz is hidden.
            page.findViewById(R.id.lin_bjzl).performClick();
            waitFor(() -> "已关注".equals(text(page, R.id.tv_bjzl)));
            assertEquals("关注成功", MineHost.toast());
            assertEquals(View.GONE, page.findViewById(R.id.img_jgz).getVisibility());

            // A newly opened page reads the raised fan count; the kept mine tab must be brought
            // back with comeBack before it shows the raised following count.
            OtherHomePageActivity again = openPage(OTHER);
            assertEquals(fans + 1, number(again.getWindow().getDecorView(), R.id.tv_fsnum));
            assertEquals("已关注", text(again, R.id.tv_bjzl));
            MineHost.comeBack(main);
            waitFor(() -> number(mine, R.id.tv_gznum) == following + 1);

            // Unfollowing brings both counts back to their first values.
            again.findViewById(R.id.lin_bjzl).performClick();
            waitFor(() -> "关注".equals(text(again, R.id.tv_bjzl)));
            assertEquals("取消关注", MineHost.toast());
            assertEquals(fans, number(openPage(OTHER).getWindow().getDecorView(), R.id.tv_fsnum));
            MineHost.comeBack(main);
            waitFor(() -> number(mine, R.id.tv_gznum) == following);
        } finally {
            // Runs even after a failure, so ME is not left following OTHER for later tests.
            call("cancelsolicitude", "userid", ME, "authorid", OTHER);
        }
    }
}
