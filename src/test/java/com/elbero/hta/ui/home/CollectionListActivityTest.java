/*
 * Robolectric tests that open CollectionListActivity for album 201 against AppHost's backend,
 * signed in as one seed user. They cover playback across tracks, album and track likes, comment
 * posting, comment likes and the sleep timer. setUp prepares the host and registers this test on
 * EventBus, where it records pause events and exceptions from the screen's or the player service's
 * subscribers. tearDown shuts down the service and the activity, releases the player state and
 * fails if any such exception was recorded. Helpers find laid-out rows, read a view's background
 * resource id and parse count labels.
 */
package com.elbero.hta.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.EventBusBean;
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean;
import com.elbero.hta.util.InputTextDialog;
import com.elbero.hta.util.playmusic.MusicService;
import com.elbero.hta.util.playmusic.MusicUtls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 6: an album (合集) played in CollectionListActivity, opened as the likes tab opens it
 * (LikeAdapter: extras "id" = album id, "name" = album name), for u1's liked seed album 201.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {
    private static final String ALBUM_ID = "201";
    private static final String ALBUM_NAME = "晚安电台精选";

    private ActivityController<CollectionListActivity> controller;
    private ServiceController<MusicService> service;
    /**
     * Entries have the form "tag:object", added by onEvent.
     */
    private final List<String> pauses = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn("13800000001");
        // Registered so this test's @Subscribe methods receive the app's events, including
        // SubscriberExceptionEvent.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        MusicUtls.INSTANCE.daojishiguanbi();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only the playback test sets service; the other tests leave it null.
        if (service != null) {
            service.destroy();
        }
        if (controller != null) {
            // controller holds the latest open(), so a screen a test already destroyed itself is
            // not destroyed a second time.
            controller.pause().stop().destroy();
        }
        // as when the app closes (MainActivity releases the player state)
        MusicUtls.onRelease("", false);
        // EventBus only logs what its subscribers throw; here it fails the test
        assertEquals("[]", failures.toString());
    }

    /** Records the pause requests (4101) with the screen tag they carry. */
    @Subscribe
    public void onEvent(EventBusBean bean) {
        // Type 4101 is the pause request; getShuishuaxin supplies the tag part, as in "HEJI:true"
        // in the timer test.
        if (bean.getType() == 4101) {
            pauses.add(bean.getShuishuaxin() + ":" + bean.getObject());
        }
    }

    /** What the screen's or the player service's subscribers threw. */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        // Only these two subscriber types count; exceptions from other subscribers, including this
        // test, are ignored.
        if (event.causingSubscriber instanceof CollectionListActivity || event.causingSubscriber instanceof MusicService) {
            failures.add(event.throwable);
        }
    }

    private CollectionListActivity open() {
        Intent intent = new Intent(AppHost.app(), CollectionListActivity.class)
                .putExtra("id", ALBUM_ID)
                .putExtra("name", ALBUM_NAME);
        // setup() takes the activity through create, start, resume and visible, like a normal
        // launch.
        controller = Robolectric.buildActivity(CollectionListActivity.class, intent).setup();
        CollectionListActivity a = controller.get();
        // The screen counts as loaded once getMAllList is non-null, waited for up to 10 s of real
        // time.
        AppHost.idleUntil(() -> a.getMAllList() != null, 10_000);
        settle();
        return a;
    }

    /** Lets posted work and layout passes due in the next moments run. */
    private static void settle() {
        // Moves the looper clock 100 ms forward and runs the tasks that fall due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View row(CollectionListActivity a, int position) {
        RecyclerView pager = a.findViewById(R.id.recycler);
        // findViewByPosition returns null for rows that are not laid out, and the assertion turns
        // that into a readable failure.
        View row = pager.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not laid out", row);
        return row;
    }

    private static View commentRow(CollectionListActivity a, int position) {
        RecyclerView.ViewHolder holder = a.getRecyclerView_Pl().findViewHolderForAdapterPosition(position);
        assertNotNull("comment " + position + " is not laid out", holder);
        return holder.itemView;
    }

    private static int resOf(View v) {
        // Reads which drawable resource built the background; this only works when the background
        // was set from a resource id.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static int count(TextView label) {
        String s = label.getText().toString();
        // Text that is not all digits, including empty text, counts as 0.
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    @Test
    public void albumPlaysMovesOnLikesAndTakesAComment() {
        CollectionListActivity a = open();
        List<ZuoPinTongjiBean.AudioarrBean> tracks = a.getMAllList();
        // The seed album holds exactly two tracks, and the sheet, title and adapter show both as
        // soon as the screen opens.
        assertEquals(2, tracks.size());
        assertTrue(a.getBottomDialog_Collection().isShowing());
        assertEquals(ALBUM_NAME + "（共2集）", a.getTv_title().getText().toString());
        assertEquals(2, a.getCollectionAdapter().getItemCount());

        // playback of the first track: the foreground service started with its URL, brought up as
        // the system would
        Intent started = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals(tracks.get(0).getMp3filepath(), started.getStringExtra("url"));
        // Robolectric does not run started services on its own, so the test builds MusicService
        // from the captured intent; startCommand(0, 1) passes flags 0 and start id 1.
        service = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
        settle();
        assertTrue(service.get().getMusic().isPlaying());
        assertEquals(tracks.get(0).getMp3filepath(), service.get().getMusic().getSource());
        assertTrue(MusicUtls.INSTANCE.isPlaying());

        // the 2 s track ends: the next one plays and the pager follows
        advance(2500);
        // The 2500 ms above covers the 2000 ms that AppHost.mediaPlayer gives every track, plus
        // time for the next track to start and the pager to follow it.
        assertEquals(1, a.getMCurrentPosition());
        assertEquals(tracks.get(1).getMp3filepath(), service.get().getMusic().getSource());
        assertTrue(service.get().getMusic().isPlaying());
        // the album's last track ends: playback stops there
        advance(2500);
        // After the album's last track the position stays at 1, and the screen stays open.
        assertEquals(1, a.getMCurrentPosition());
        assertFalse(a.isFinishing());

        // likes the album from its sheet, then takes it back
        ImageView heart = a.getImg();
        // The starting like state comes from the backend, so the expected icons are computed from
        // it; "false" means not yet liked.
        String liked = a.getMIslikealbum();
        a.getRel_xhhj().performClick();
        // Each tap flips the state once the backend replies, and the heart's drawable then follows
        // that state.
        AppHost.idleUntil(() -> !liked.equals(a.getMIslikealbum()), 10_000);
        assertEquals(liked.equals("false") ? R.mipmap.img_btm_xhred : R.mipmap.img_xh_hj, resOf(heart));
        a.getRel_xhhj().performClick();
        AppHost.idleUntil(() -> liked.equals(a.getMIslikealbum()), 10_000);
        assertEquals(liked.equals("false") ? R.mipmap.img_xh_hj : R.mipmap.img_btm_xhred, resOf(heart));

        // comments of the playing track: post one through the input dialog
        View playing = row(a, 1);
        // The comment total on the track must match the number of comments listed in the sheet.
        int commentsBefore = tracks.get(1).getCriticism_total();
        playing.findViewById(R.id.lin_pl).performClick();
        AppHost.idleUntil(() -> a.getBottomDialog_Pl() != null && a.getBottomDialog_Pl().isShowing(), 10_000);
        int listed = a.getAdapter_pl().getItemCount();
        assertEquals(commentsBefore, listed);

        a.getPinglun_layout().findViewById(R.id.rel_pl).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputTextDialog);
        // Opening the input dialog hides the comment sheet, which must come back after the comment
        // is sent.
        assertFalse(a.getBottomDialog_Pl().isShowing());
        // nanoTime makes the text unique, so the new comment cannot be confused with seed comments
        // or earlier runs.
        String message = "album test " + System.nanoTime();
        ((EditText) input.findViewById(R.id.et_message)).setText(message);
        input.findViewById(R.id.tv_send).performClick();
        assertFalse(input.isShowing());

        // The sheet shows again with one more comment once the post completes, and the new comment
        // is expected at position 0.
        AppHost.idleUntil(() -> a.getBottomDialog_Pl().isShowing() && a.getAdapter_pl().getItemCount() == listed + 1, 10_000);
        settle();
        assertEquals(commentsBefore + 1, (int) tracks.get(1).getCriticism_total());
        assertEquals(String.valueOf(commentsBefore + 1), ((TextView) row(a, 1).findViewById(R.id.text_pl)).getText().toString());
        assertEquals(message, ((TextView) commentRow(a, 0).findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void trackLikeAndUnlikeMoveTheCountByOne() {
        CollectionListActivity a = open();
        ZuoPinTongjiBean.AudioarrBean track = a.getMAllList().get(0);
        // Any value other than "false" counts as liked.
        boolean liked = !track.isIslike().equals("false");
        int before = track.getLike_total();

        // Step 0 flips the like and moves the count by one, and step 1 flips it back: not liked
        // with 5 likes gives 6, then 5.
        int[] expected = {before + (liked ? -1 : 1), before};
        for (int step = 0; step < 2; step++) {
            // XOR with step == 0 gives the flipped state on step 0 and the original state on step
            // 1.
            boolean nowLiked = liked ^ (step == 0);
            row(a, 0).findViewById(R.id.lin_like).performClick();
            AppHost.idleUntil(() -> track.isIslike().equals(String.valueOf(nowLiked)), 10_000);
            settle();
            // Looked up again after settle, since the adapter may have rebound or replaced the
            // row.
            View row = row(a, 0);
            assertEquals(expected[step], (int) track.getLike_total());
            assertEquals(expected[step], count(row.findViewById(R.id.text_like)));
            assertEquals(nowLiked ? R.mipmap.img_btm_xhred : R.mipmap.img_player_like, resOf(row.findViewById(R.id.img_like)));
        }

        // the backend keeps what the screen shows: a fresh opening reads the same state
        controller.pause().stop().destroy();
        // open() replaces controller, so tearDown destroys only this second screen.
        CollectionListActivity again = open();
        assertEquals(track.isIslike(), again.getMAllList().get(0).isIslike());
        assertEquals(before, (int) again.getMAllList().get(0).getLike_total());
    }

    @Test
    public void commentLikeAndUnlikeMoveItsCountByOne() {
        CollectionListActivity a = open();
        // track 101 carries the seed's comments
        assertEquals("101", a.getMAllList().get(0).getOpusid());
        row(a, 0).findViewById(R.id.lin_pl).performClick();
        AppHost.idleUntil(() -> a.getBottomDialog_Pl() != null && a.getBottomDialog_Pl().isShowing(), 10_000);
        settle();
        assertTrue(a.getAdapter_pl().getItemCount() > 0);
        assertEquals(View.GONE, a.getLl_empty_pl().getVisibility());

        View comment = commentRow(a, 0);
        boolean lauded = resOf(comment.findViewById(R.id.img_dz2)) == R.mipmap.img_ydz;
        int before = count(comment.findViewById(R.id.tv_zan));
        int[] expected = {before + (lauded ? -1 : 1), before};
        for (int step = 0; step < 2; step++) {
            boolean nowLauded = lauded ^ (step == 0);
            // The 700 ms is measured in real time with System.currentTimeMillis, while idleUntil
            // keeps idling the looper.
            if (step > 0) {
                // the heart takes no tap within 700 ms of the last one
                long last = System.currentTimeMillis();
                AppHost.idleUntil(() -> System.currentTimeMillis() - last >= 700, 10_000);
            }
            commentRow(a, 0).findViewById(R.id.img_dz2).performClick();
            // settle runs inside the condition so each poll also advances the looper clock, and
            // the row is looked up anew each time so rebinds are seen.
            AppHost.idleUntil(() -> {
                settle();
                return (resOf(commentRow(a, 0).findViewById(R.id.img_dz2)) == R.mipmap.img_ydz) == nowLauded;
            }, 10_000);
            assertEquals(expected[step], count(commentRow(a, 0).findViewById(R.id.tv_zan)));
        }
    }

    @Test
    public void sleepTimerChoicesStartOrCancelTheCountdown() {
        CollectionListActivity a = open();

        // 15分钟: the countdown starts and shows the time left
        Dialog moreSheet = pickTimer(a, 4);
        ImageView timerIcon = moreSheet.findViewById(R.id.img_ds);
        TextView timerText = moreSheet.findViewById(R.id.tv_ds);
        // After two seconds of looper time the countdown reads 00:14:5 and one more digit, hence
        // the prefix check.
        advance(2000);
        assertTrue(timerText.getText().toString(), timerText.getText().toString().startsWith("00:14:5"));
        assertEquals(R.mipmap.img_play_yds, resOf(timerIcon));

        // 不开启: the countdown stops
        pickTimer(a, 0);
        assertEquals(R.mipmap.img_play_ds, resOf(timerIcon));
        // With the countdown off, the text must stay the same over 3 more seconds, and no pause
        // request may have been sent.
        String frozen = timerText.getText().toString();
        advance(3000);
        assertEquals(frozen, timerText.getText().toString());
        assertTrue(pauses.isEmpty());

        // 播完2集节目 from the first track: both 2 s tracks, then playback pauses under this screen's tag
        MusicUtls.INSTANCE.setPlaying(true);
        pickTimer(a, 2);
        // After 3 s the first 2 s track has ended but the second has not, so there is no pause
        // yet; 1.5 s more passes the second track's end at about 4 s.
        advance(3000);
        assertTrue(pauses.isEmpty());
        advance(1500);
        assertEquals("[HEJI:true]", pauses.toString());
        assertEquals("定时关闭", timerText.getText().toString());
        assertFalse(MusicUtls.INSTANCE.isPlaying());
    }

    /**
     * Opens "more" on the first row, then the timer sheet from it, and picks the choice at
     * position; returns the "more" sheet (it holds the timer's icon and text).
     */
    private Dialog pickTimer(CollectionListActivity a, int position) {
        // The more sheet closes when its timer icon is tapped, but the Dialog object remains, so
        // its icon and text can still be read after the timer sheet closes.
        row(a, 0).findViewById(R.id.img_more).performClick();
        Dialog moreSheet = ShadowDialog.getLatestDialog();
        assertTrue(moreSheet.isShowing());
        moreSheet.findViewById(R.id.img_ds).performClick();
        assertFalse(moreSheet.isShowing());
        Dialog timerSheet = ShadowDialog.getLatestDialog();
        assertTrue(timerSheet.isShowing());
        GridView grid = timerSheet.findViewById(R.id.gridView_ji);
        assertEquals(12, grid.getAdapter().getCount());
        // The grid's children exist only after a layout pass, which settle lets run.
        settle();
        View choice = grid.getChildAt(position);
        assertNotNull(choice);
        // performItemClick goes through the grid's item click listener, as a tap on that choice
        // would.
        grid.performItemClick(choice, position, position);
        assertFalse(timerSheet.isShowing());
        return moreSheet;
    }
}
