/*
 * Tests the screen that lists the likes and comments the signed-in user's works received. It is
 * opened with type "1" for likes and type "2" for comments. Fresh accounts from
 * PersonalHost.register like the work or comment on it through the backend. The expected counts
 * and messages are read back from getlikemeinfo and getcriticismeinfo before the screen opens. The
 * screen shows 20 rows per page. row() shifts each adapter position by one because a pull view
 * sits at the top of the list.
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
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 33: the likes and comments my works received, page by page. "Me" is 林间听风 (13800000001),
 * whose private work 106 (我的私人日记) no other screen shows; the likes and comments on it are made
 * by accounts of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentMineActivityTest {
    /**
     * The account signed in for every test and the work id that receives the likes and comments.
     */
    private static final String ME = "13800000001";
    private static final String WORK = "106";

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn(ME);
    }

    /** Opened as the message hub opens it, with the row's type. */
    private static CommentMineActivity open(String type) {
        return AppHost.start(new Intent(AppHost.app(), CommentMineActivity.class).putExtra("type", type));
    }

    /** The adapter of my rows (the list wraps it between its pull views). */
    private static RecyclerView.Adapter<?> rows(CommentMineActivity screen) {
        return screen.getCommentMineAdapter();
    }

    /**
     * The list holds a pull view at position 0, so data row 0 is found at list position 1. The
     * one-element array carries the view out of the lambda, and the assignment inside the
     * condition stores it while testing it.
     */
    private static View row(RecyclerView list, int position) {
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + 1);
            return holder != null && (found[0] = holder.itemView) != null;
        });
        return found[0];
    }

    @Test
    public void showsWhoLikedMyWorks() {
        String fan = PersonalHost.register();
        // The like is made with type "0", the type used for works.
        call("addlike", "userid", fan, "opusid", WORK, "type", "0");
        String fanName = PersonalHost.info(fan).get("nickname").getAsString();
        // The total is read after the like, so it includes it.
        int total = call("getlikemeinfo", "userid", ME).getAsJsonArray("collectsarray").size();

        CommentMineActivity screen = open("1");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page holds at most 20 rows. With 7 likes the wait is for 7 rows, with 30 likes
        // for 20.
        waitFor(() -> rows(screen).getItemCount() == Math.min(total, 20));
        assertEquals("喜欢我的", text(screen.getWindow().getDecorView(), R.id.tv_middle_title));
        // The newest like comes first, so row 0 shows this fan's nickname, the work name and the
        // like text.
        View newest = row(list, 0);
        assertEquals(fanName, text(newest, R.id.tv_name));
        assertEquals("我的私人日记", text(newest, R.id.tv_ms));
        assertEquals("喜欢了我的作品", text(newest, R.id.tv_gxqm));
    }

    @Test
    public void showsTheCommentsOnMyWorksPageByPage() {
        String critic = PersonalHost.register();
        // Twenty-one comments ensure more than one page, even for a work with no earlier comments.
        for (int i = 1; i <= 21; i++) {
            call("addcriticism", "userid", critic, "opusid", WORK, "message", "第" + i + "条");
        }
        JsonArray all = call("getcriticismeinfo", "userid", ME).getAsJsonArray("collectsarray");
        assertTrue(all.size() > 20);

        CommentMineActivity screen = open("2");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows(screen).getItemCount() == 20);
        assertEquals("评论我的", text(screen.getWindow().getDecorView(), R.id.tv_middle_title));
        // The newest comment comes first, so 第21条, the last one posted, heads the list.
        assertEquals("第21条", text(row(list, 0), R.id.tv_gxqm));

        // scrolling to the end brings the next page after the first
        int expected = Math.min(all.size(), 40);
        // Each retry scrolls 2000 px further until the next page has been added. With 25 comments
        // in all, expected is 25. With 50, it is 40.
        waitFor(() -> {
            list.scrollBy(0, 2000);
            return rows(screen).getItemCount() == expected;
        });
        // scrollToPosition lays out the end of the list before the last row is read. Its message
        // must equal entry expected - 1 of the backend list.
        JsonObject last = all.get(expected - 1).getAsJsonObject();
        list.scrollToPosition(expected);
        assertEquals(last.get("message").getAsString(), text(row(list, expected - 1), R.id.tv_gxqm));
        // Scrolling back checks that the first row still shows 第21条 after paging.
        list.scrollToPosition(0);
        assertEquals("第21条", text(row(list, 0), R.id.tv_gxqm));
    }
}
