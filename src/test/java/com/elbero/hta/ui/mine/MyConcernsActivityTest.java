/*
 * Robolectric tests that drive the fans and follows list screen against the backend, signed in as
 * ME. Each test sets up follow links with direct backend calls, reaches the list the way the app
 * does (a header counter box tapped, the started intent checked, then brought up), taps a row's
 * button, and checks both the row's label and what the backend stored. The finally blocks undo the
 * follows the test made so other tests see the seed data, and tearDown closes the main screens
 * MineHost opened.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.FAN;
import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.OTHER;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.follows;
import static com.elbero.hta.ui.mine.MineHost.rowNow;
import static com.elbero.hta.ui.mine.MineHost.rowWith;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: my fans and my follows (MyConcernsActivity), opened from my header, with follow back
 * and unfollow from the rows; a follow from another user's fans list is made as me.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConcernsActivityTest {

    private static final String U3 = "13800000003";

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        // Sign-in comes after the backend and stubs are in place, so every request the app makes
        // afterwards goes out as ME.
        AppHost.signIn(ME);
    }

    @After
    public void tearDown() {
        MineHost.closeMine();
    }

    /** The list my header's box opens, checked against the type and id the app sends. */
    private static MyConcernsActivity openFromMine(String box, String type) {
        // nextStarted waits up to 10 s for the intent without launching it, so its type and id
        // extras can be checked before AppHost.start brings the screen up.
        MineHost.box(MineHost.mine(MineHost.openMine()).requireView(), box).performClick();
        Intent intent = MineHost.nextStarted();
        assertEquals(MyConcernsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(ME, intent.getStringExtra("id"));
        return AppHost.start(intent);
    }

    /**
     * The row is looked up again on every frame rather than held, so a row the adapter rebinds
     * after the tap is still read.
     */
    private static void waitForButton(RecyclerView list, RecyclerView.Adapter<?> adapter, int at, String label) {
        waitFor(() -> {
            View row = rowNow(list, adapter, at);
            return row != null && label.equals(text(row, R.id.tv_sure));
        });
    }

    @Test
    public void myFansListFollowsBackAndUnfollows() {
        call("addsolicitude", "userid", FAN, "authorid", ME);
        try {
            MyConcernsActivity fans = openFromMine("粉丝", "1");
            assertEquals("我的粉丝", text(fans, R.id.tv_middle_title));
            RecyclerView list = fans.findViewById(R.id.recyclerView);
            // On this screen the fans rows come from getAdapter2, while the follows test reads
            // getAdapter.
            RecyclerView.Adapter<?> adapter = fans.getAdapter2();
            int at = rowWith(list, adapter, R.id.tv_name, "阿木");
            assertEquals("关注", text(rowNow(list, adapter, at), R.id.tv_sure));

            // The first tap follows back (label 互相关注), and a second tap on the same row undoes it
            // (label 关注), each checked against the backend.
            rowNow(list, adapter, at).findViewById(R.id.lin_gz).performClick();
            waitForButton(list, adapter, at, "互相关注");
            assertTrue(follows(ME, FAN));

            rowNow(list, adapter, at).findViewById(R.id.lin_gz).performClick();
            waitForButton(list, adapter, at, "关注");
            assertFalse(follows(ME, FAN));
        } finally {
            // Both directions are cancelled, whichever step failed.
            call("cancelsolicitude", "userid", FAN, "authorid", ME);
            call("cancelsolicitude", "userid", ME, "authorid", FAN);
        }
    }

    @Test
    public void myFollowsListUnfollows() {
        call("addsolicitude", "userid", ME, "authorid", FAN);
        try {
            // Counted after the add, so FAN is included: with two seed follows this is 3, and
            // after the unfollow the list must hold 2 rows.
            int following = call("getfetishlist", "userid", ME).getAsJsonArray("collectsarray").size();
            MyConcernsActivity mine = openFromMine("关注", "2");
            assertEquals("我的关注", text(mine, R.id.tv_middle_title));
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            RecyclerView.Adapter<?> adapter = mine.getAdapter();
            waitFor(() -> adapter.getItemCount() == following);
            int at = rowWith(list, adapter, R.id.tv_name, "阿木");
            assertEquals("已关注", text(rowNow(list, adapter, at), R.id.tv_sure));

            rowNow(list, adapter, at).findViewById(R.id.lin_gz).performClick();
            View empty = mine.findViewById(R.id.ll_empty);
            // When FAN was the only follow (following is 1), the list is hidden and the empty view
            // shows instead of a shorter list.
            waitFor(() -> following == 1 ? empty.getVisibility() == View.VISIBLE
                    : adapter.getItemCount() == following - 1);
            assertFalse(follows(ME, FAN));
            if (following == 1) {
                assertEquals("暂无关注", text(empty, R.id.tv_nodata));
                assertEquals(View.GONE, list.getVisibility());
            }
        } finally {
            call("cancelsolicitude", "userid", ME, "authorid", FAN);
        }
    }

    @Test
    public void aFollowFromAnotherUsersFansListIsMadeAsMe() {
        // Prior states are kept so the finally block cancels only follows this test created.
        boolean otherFollowedU3 = follows(OTHER, U3);
        boolean iFollowedU3 = follows(ME, U3);
        OtherHomePageActivity page = MineHost.openPage(OTHER);
        MineHost.box(page.getWindow().getDecorView(), "粉丝").performClick();
        Intent intent = MineHost.nextStarted();
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals(OTHER, intent.getStringExtra("id"));
        MyConcernsActivity fans = AppHost.start(intent);
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = fans.getAdapter2();
        int at = rowWith(list, adapter, R.id.tv_name, "小鹿读书");
        assertEquals("关注", text(rowNow(list, adapter, at), R.id.tv_sure));
        try {
            // answered waits until getLoginResult3 holds a different object than before the tap,
            // so the backend is read only after the follow answer arrived.
            MineHost.answered(fans.getMViewModel().getLoginResult3(),
                    () -> rowNow(list, adapter, at).findViewById(R.id.lin_gz).performClick());
            assertTrue(follows(ME, U3));
            // OTHER's own follow of U3 is unchanged, showing the request went out as ME rather
            // than as the page's owner.
            assertEquals(otherFollowedU3, follows(OTHER, U3));
        } finally {
            if (!iFollowedU3) {
                call("cancelsolicitude", "userid", ME, "authorid", U3);
            }
            if (!otherFollowedU3) {
                call("cancelsolicitude", "userid", OTHER, "authorid", U3);
            }
        }
    }
}
