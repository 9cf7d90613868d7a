/*
 * Checks that PlayerActivity, opened with each non-recommend typq and the extras its caller
 * passes, loads the matching list, plays from the requested position and keeps paging. Each test
 * signs in and reads the expected ids straight from the backend with call. It then launches the
 * activity through open and compares those ids with getMList or getMAllList, and checks the player
 * service's source through playing(). The zuopin case also checks that the recommend stream is
 * appended after the author's last work. The bangdan case checks that the track-length sleep timer
 * pauses playback, and the last test checks that the timer grid's twelve cells fit on screen
 * without overlapping.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean.CollectsarrayBean;
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The typq branches of PlayerActivity (issue 9) that load other lists than the recommend one:
 * "zuopin" (an author's works, from the works tab), "xihuan" (a user's liked works, from the likes
 * tab) and "bangdan" (an album, from the ranking lists), each opened with its caller's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityListsTest extends PlayerTestBase {

    /**
     * The activity's one-page-at-a-time RecyclerView; the swipeTo and page helpers from
     * PlayerTestBase drive and read it.
     */
    private static RecyclerView pager(PlayerActivity a) {
        return a.findViewById(R.id.recycler);
    }

    private PlayerActivity open(Intent intent) {
        PlayerActivity a = launch(intent);
        // zuopin and xihuan fill getMList while bangdan fills getMAllList, so either counts as
        // loaded; waiting for a laid-out child lets tests read rows straight away.
        waitFor(() -> (!a.getMList().isEmpty() || a.getMAllList() != null) && pager(a).getChildCount() > 0);
        return a;
    }

    @Test
    public void zuopinPlaysTheAuthorsWorksAndPagesOnWithThem() {
        longTracks();
        AppHost.signIn(U1);
        // The expected order is the backend's opus list of author U2 as U1 sees it, asked for rows
        // 0 to 100.
        List<String> works = values(call("getopuslist", "userid", U1, "authorid", U2, "startpos", "0", "endpos", "100")
                .getAsJsonArray("collectsarray"), "opusid");
        // Two works are needed so the swipe to the last one actually leaves the first page.
        assertTrue(works.size() >= 2);
        // as the works tab opens it (WorksFragment)
        PlayerActivity a = open(new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", "zuopin").putExtra("userid", U2).putExtra("position", 0));
        // This is the activity's own list, not a copy, so rows appended later show up in it.
        List<CollectsarrayBean> list = a.getMList();
        assertEquals(works, ids(list));
        waitFor(this::isPlaying);
        assertEquals(list.get(0).getMp3filepath(), playing());

        // the last work reached: the recommend stream (type "0") follows, not the author's works again
        swipeTo(pager(a), works.size() - 1);
        assertEquals(list.get(works.size() - 1).getMp3filepath(), playing());
        // Waits until the list grows past the author's works; with the later checks this tells the
        // appended recommend rows apart from a reload of the works.
        waitFor(() -> list.size() > works.size());
        assertEquals(works, ids(list.subList(0, works.size())));
        // A row whose author is not U2 shows that the appended rows came from another source.
        assertTrue(list.stream().anyMatch(w -> !U2.equals(w.getAuthorid())));
        // The adapter must have been told about the appended rows, or the pager could not page
        // into them.
        assertEquals(list.size(), a.getJokesListAdapter().getItemCount());
        // each row, old and new, plays its own audio
        List<String> paths = new ArrayList<>();
        list.forEach(w -> paths.add(w.getMp3filepath()));
        // getNowPlay has to hold one path per row in list order, so the appended rows map to their
        // own audio and not to stale entries.
        assertEquals(paths, a.getNowPlay());
        swipeTo(pager(a), works.size());
        // One more swipe to index works.size() plays the first appended work.
        assertEquals(list.get(works.size()).getMp3filepath(), playing());
    }

    @Test
    public void xihuanPlaysTheLikedWorksFromTheTappedOne() {
        longTracks();
        AppHost.signIn(U1);
        // Remembers whether work 104 was already liked, so the finally block only undoes a like
        // that this test added.
        boolean likedBefore = work(U1, "104").get("islike").getAsInt() == 1;
        call("addlike", "userid", U1, "opusid", "104", "type", "0");
        try {
            // the liked works as the likes tab lists them, works first
            List<String> liked = new ArrayList<>();
            for (JsonElement e : call("getmylikelist", "userid", U1, "startpos", "0", "endpos", "100").getAsJsonArray("collectsarray")) {
                JsonObject row = e.getAsJsonObject();
                // Only rows of type 0 are kept, the same type the like of 104 was made with.
                if (row.get("type").getAsInt() == 0) {
                    liked.add(row.get("opusid").getAsString());
                }
            }
            // At least two are needed because the activity is opened on the row at index 1.
            assertTrue(liked.size() >= 2);
            // as the likes tab opens it (LikeAdapter) on its second row
            PlayerActivity a = open(new Intent(AppHost.app(), PlayerActivity.class)
                    .putExtra("typq", "xihuan").putExtra("opusid", liked.get(1)).putExtra("userid", U1).putExtra("position", 1));
            List<CollectsarrayBean> list = a.getMList();
            assertEquals(liked, ids(list));
            waitFor(this::isPlaying);
            assertEquals(list.get(1).getMp3filepath(), playing());
            // Page 1 must be the one shown, and its description must be that work's name.
            waitFor(() -> page(pager(a)) == 1);
            assertEquals(list.get(1).getOpusname(), text(row(pager(a), 1), R.id.text_miaoshu));
        } finally {
            // A like that existed before the test is left in place.
            if (!likedBefore) {
                call("cancelike", "userid", U1, "opusid", "104", "type", "0");
            }
        }
    }

    @Test
    public void bangdanPlaysTheAlbumFromTheTappedTrackAndItsSleepTimerCountsThatTrack() {
        longTracks();
        AppHost.signIn(U1);
        // The expected tracks are album 201's audio list as the backend returns it.
        List<String> tracks = values(call("getalbumfilefromid", "authorid", U1, "albumid", "201").getAsJsonArray("audioarr"), "opusid");
        assertTrue(tracks.size() >= 2);
        // as the album ranking list opens it (ListActivity) on its second track
        PlayerActivity a = open(new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", "bangdan").putExtra("albumid", "201").putExtra("mCurrentPosition", 1));
        List<ZuoPinTongjiBean.AudioarrBean> list = a.getMAllList();
        List<String> ids = new ArrayList<>();
        for (ZuoPinTongjiBean.AudioarrBean t : list) {
            ids.add(t.getOpusid());
        }
        assertEquals(tracks, ids);
        // Album tracks go into getMAllList and the collection adapter, so the works list stays
        // empty.
        assertTrue(a.getMList().isEmpty());
        assertEquals(tracks.size(), a.getCollectionListAdapter().getItemCount());
        waitFor(this::isPlaying);
        assertEquals(list.get(1).getMp3filepath(), playing());
        waitFor(() -> page(pager(a)) == 1);

        // 播完当前节目: the countdown runs the playing track's length, then playback pauses
        String[] hms = list.get(1).getDuration().split(":");
        // The duration is split on ':' into hours, minutes and seconds; for example "00:03:25"
        // gives 0*3600 + 3*60 + 25 = 205 seconds.
        long seconds = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        // Picks grid choice 1 from the more sheet of the playing row; the returned more sheet
        // holds tv_ds, which shows the countdown.
        Dialog more = pickTimer(row(pager(a), 1), 1);
        TextView left = more.findViewById(R.id.tv_ds);
        frames(500);
        // After 500 ms the countdown must begin with "00:" and the minutes as two digits, so 205
        // seconds expects "00:03:"; this holds only for tracks under an hour.
        assertTrue(left.getText().toString(), left.getText().toString().startsWith(String.format("00:%02d:", seconds / 60)));
        assertTrue(isPlaying());
        // Running the looper for the whole track plus 500 ms carries the countdown past zero.
        frames(seconds * 1000 + 500);
        assertFalse(isPlaying());
        // Once the timer has fired, tv_ds shows its idle label again.
        assertEquals("定时关闭", left.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTheDefaultScreenEverySleepTimerChoiceShowsApart() {
        AppHost.signIn(U1);
        PlayerActivity a = open(new Intent(AppHost.app(), PlayerActivity.class)
                .putExtra("typq", "zuopin").putExtra("userid", U2).putExtra("position", 0));
        row(pager(a), 0).findViewById(R.id.img_more).performClick();
        // Opens the timer sheet from the more sheet without picking a choice, so the grid is seen
        // in its default state.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_ds).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridView_ji);
        frames(100);

        // Twelve laid-out children means every choice fits on the default screen with none
        // recycled away.
        assertEquals(12, grid.getChildCount());
        View[] cells = new View[12];
        for (int i = 0; i < 12; i++) {
            cells[i] = grid.getChildAt(i);
            View name = cells[i].findViewById(R.id.tv_name);
            // Each cell's on-screen rectangle must lie inside the grid's rectangle, and its name
            // must lie inside the cell.
            assertTrue(i + " cut", AppHost.onScreen(grid).contains(AppHost.onScreen(cells[i])));
            assertTrue(i + " runs out", AppHost.onScreen(cells[i]).contains(AppHost.onScreen(name)));
        }
        // AppHost.assertApart checks the twelve cells against one another.
        AppHost.assertApart(cells);
        // the first choice is checked
        AppHost.assertApart(cells[0].findViewById(R.id.tv_name), cells[0].findViewById(R.id.img_select));
    }

    /**
     * Opens "more" on the row, then the timer sheet from it, and picks the choice at position;
     * returns the "more" sheet (it holds the timer's icon and text).
     */
    private Dialog pickTimer(View row, int position) {
        row.findViewById(R.id.img_more).performClick();
        Dialog moreSheet = ShadowDialog.getLatestDialog();
        assertTrue(moreSheet.isShowing());
        moreSheet.findViewById(R.id.img_ds).performClick();
        // Tapping the timer icon closes the more sheet; the sheet is still returned because its
        // views go on showing the timer state.
        assertFalse(moreSheet.isShowing());
        Dialog timerSheet = ShadowDialog.getLatestDialog();
        assertTrue(timerSheet.isShowing());
        GridView grid = timerSheet.findViewById(R.id.gridView_ji);
        // Lets the grid lay out its children so that getChildAt returns the cell at position.
        frames(100);
        View choice = grid.getChildAt(position);
        // The click passes position as the item id too; the timer sheet must close once a choice
        // is made.
        grid.performItemClick(choice, position, position);
        assertFalse(timerSheet.isShowing());
        return moreSheet;
    }
}
