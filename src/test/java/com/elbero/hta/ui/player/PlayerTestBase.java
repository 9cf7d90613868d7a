package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean.CollectsarrayBean;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.util.InputTextDialog;
import com.elbero.hta.util.playmusic.MusicService;
import com.elbero.hta.util.playmusic.MusicUtls;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * What the player tests share: the screens brought up and torn down as the system would, the
 * player service brought up on each start the app asks for (as in CollectionListActivityTest), the
 * looper run a frame at a time, the backend asked directly, and EventBus subscribers' crashes
 * (which EventBus only logs) turned into failures.
 */
public abstract class PlayerTestBase {
    /** 林间听风 (u1): follows 晚安电台 (u2) and 小鹿读书 (u3). */
    static final String U1 = "13800000001";
    /** 晚安电台 (u2): two public works, album 201. */
    static final String U2 = "13800000002";
    /** 阿木 (u4): follows no one, has no works. */
    static final String U4 = "13800000004";

    protected final List<Throwable> failures = new ArrayList<>();
    /** The String events posted on the bus ("shuaxinheji", "gototuijian", ...). */
    protected final List<String> posted = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected ServiceController<MusicService> service;

    @Before
    public void setUpPlayer() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDownPlayer() {
        MusicUtls.INSTANCE.daojishiguanbi();
        EventBus.getDefault().unregister(this);
        List<ActivityController<?>> open = new ArrayList<>(controllers);
        Collections.reverse(open);
        for (ActivityController<?> c : open) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        if (service != null) {
            service.destroy();
        }
        MusicUtls.onRelease("", false);
        assertEquals("[]", failures.toString());
    }

    @Subscribe
    public void onPosted(String event) {
        posted.add(event);
    }

    /** What a subscriber threw (EventBus only logs it). */
    @Subscribe
    public void onFailure(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    /** Brings up a screen as the system would; it is destroyed after the test. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller that brought up a screen (to move it through its lifecycle as the system would). */
    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError("not launched: " + a);
    }

    /** The app from its start (MainActivity opens on the player page), the recommend feed loaded. */
    protected MainActivity openApp() {
        MainActivity main = launch(new Intent(AppHost.app(), MainActivity.class));
        waitFor(() -> {
            RecommendFragment feed = find(main, RecommendFragment.class);
            return feed != null && !feed.getMList2().isEmpty()
                    && feed.requireView().<RecyclerView>findViewById(R.id.recycler).getLayoutManager().findViewByPosition(0) != null;
        });
        return main;
    }

    /** Taps the player page's tab with this title (关注 / 推荐). */
    protected void tab(MainActivity main, String title) {
        View indicator = find(main, PlayerFragment.class).requireView().findViewById(R.id.magic_indicator);
        for (View v : all(indicator)) {
            if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                v.performClick();
                frames(200);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    protected static int playerTab(MainActivity main) {
        return find(main, PlayerFragment.class).requireView().<ViewPager2>findViewById(R.id.view_pager).getCurrentItem();
    }

    private static List<View> all(View v) {
        List<View> views = new ArrayList<>();
        views.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                views.addAll(all(g.getChildAt(i)));
            }
        }
        return views;
    }

    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Each start of the player service the app asked for reaches it, as the system would deliver it; the first brings it up. */
    protected void deliverStarts() {
        Intent started;
        while ((started = shadowOf(AppHost.app()).getNextStartedService()) != null) {
            if (!MusicService.class.getName().equals(started.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(MusicService.class, started).create();
            }
            service.withIntent(started).startCommand(0, 1);
        }
    }

    /** Runs the looper for ms of its time, frame by frame work included. */
    protected void frames(long ms) {
        deliverStarts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        deliverStarts();
    }

    /** Runs the looper a frame at a time until the condition holds (10 s of real time at most). */
    protected void waitFor(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            frames(16);
            return condition.getAsBoolean();
        }, 10_000);
    }

    /** The laid-out row of a list at position. */
    protected View row(RecyclerView list, int position) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = list.getLayoutManager().findViewByPosition(position)) != null);
        return found[0];
    }

    /** The laid-out row of adapter's position in list, which may show it after other rows (a head view). */
    protected View row(RecyclerView list, RecyclerView.Adapter<?> adapter, int position) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h.getBindingAdapter() == adapter && h.getBindingAdapterPosition() == position) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The page a one-page-at-a-time list shows. */
    protected static int page(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /** A finger swiping the one-page-at-a-time list up, page by page, until it shows position. */
    protected void swipeTo(RecyclerView list, int position) {
        while (page(list) < position) {
            int from = page(list);
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float y0 = list.getHeight() * 0.8f;
            float y1 = list.getHeight() * 0.2f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y1, 0));
            waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.getChildCount() == 1
                    && page(list) == from + 1);
            frames(100);
        }
    }

    /** Tracks as long as ten minutes, for tests where none should end. */
    protected static void longTracks() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 10));
    }

    /** What the player service plays now. */
    protected String playing() {
        return service == null ? null : service.get().getMusic().getSource();
    }

    protected boolean isPlaying() {
        return service != null && service.get().getMusic().isPlaying();
    }

    /**
     * Waits until work w of a feed shows the like state and count (the row redrawn: heart and
     * count), and checks that the backend holds the same for viewer.
     */
    protected void expectLike(CollectsarrayBean w, Supplier<View> row, String viewer, boolean liked, int count) {
        waitFor(() -> (w.getIslike() != 0) == liked && String.valueOf(count).equals(w.getLike_total()));
        frames(100);
        View r = row.get();
        assertEquals(countText(count, "喜欢"), text(r, R.id.text_like));
        assertEquals(liked ? R.mipmap.img_btm_xhred : R.mipmap.img_player_like, resOf(r.findViewById(R.id.img_like)));
        JsonObject server = work(viewer, w.getOpusid());
        assertEquals(liked ? 1 : 0, server.get("islike").getAsInt());
        assertEquals(count, server.get("like_total").getAsInt());
    }

    /** Two taps on the work's picture within the 300 ms window. */
    protected void doubleTap(View row) {
        row.findViewById(R.id.img_backgroud2).performClick();
        frames(100);
        row.findViewById(R.id.img_backgroud2).performClick();
        frames(400);
    }

    /** Writes message through the comment sheet's input row (rel_pl, then InputTextDialog) and sends it. */
    protected void sendComment(View pinglunLayout, String message) {
        pinglunLayout.findViewById(R.id.rel_pl).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputTextDialog);
        ((EditText) input.findViewById(R.id.et_message)).setText(message);
        input.findViewById(R.id.tv_send).performClick();
        assertFalse(input.isShowing());
    }

    /**
     * The comment list shows the backend's comments of opusid, newest first; checks the first
     * row's text.
     */
    protected void expectComments(RecyclerView list, String opusid) {
        JsonArray server = call("getopuscriticismelist", "opusid", opusid).getAsJsonArray("collectsarray");
        waitFor(() -> list.getAdapter().getItemCount() == server.size());
        if (server.size() > 0) {
            assertEquals(server.get(0).getAsJsonObject().get("message").getAsString(), text(row(list, 0), R.id.tv_context));
        }
    }

    /** Likes then unlikes the first comment with its heart; its count moves by one and back. */
    protected void likeFirstComment(RecyclerView list) {
        boolean lauded = resOf(row(list, 0).findViewById(R.id.img_dz2)) == R.mipmap.img_ydz;
        String c = text(row(list, 0), R.id.tv_zan);
        int before = c.isEmpty() ? 0 : Integer.parseInt(c);
        int[] expected = {before + (lauded ? -1 : 1), before};
        for (int step = 0; step < 2; step++) {
            boolean now = lauded ^ (step == 0);
            if (step > 0) {
                // the heart takes no tap within 700 ms of the last one
                long last = System.currentTimeMillis();
                AppHost.idleUntil(() -> System.currentTimeMillis() - last >= 700, 10_000);
            }
            row(list, 0).findViewById(R.id.img_dz2).performClick();
            waitFor(() -> (resOf(row(list, 0).findViewById(R.id.img_dz2)) == R.mipmap.img_ydz) == now);
            assertEquals(expected[step] > 0 ? String.valueOf(expected[step]) : "", text(row(list, 0), R.id.tv_zan));
        }
    }

    /** The next screen the app started (not brought up). */
    protected Intent nextStarted(Class<?> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Text of the latest toast (utilcode ToastUtils shows a system Toast with its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A count as a row shows it: the number, or the label when there is none. */
    static String countText(int count, String label) {
        return count > 0 ? String.valueOf(count) : label;
    }

    static int resOf(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Posts one backend endpoint ("addalbum" = /app/addalbum.php) with the given fields. */
    static JsonObject call(String endpoint, String... fields) {
        return AppHost.call(endpoint, fields);
    }

    static List<String> values(JsonArray rows, String field) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject().get(field).getAsString());
        }
        return list;
    }

    static List<String> ids(List<CollectsarrayBean> list) {
        List<String> ids = new ArrayList<>();
        for (CollectsarrayBean w : list) {
            ids.add(w.getOpusid());
        }
        return ids;
    }

    /** The work as the feed answers it to viewer now (its like state and counts). */
    static JsonObject work(String viewer, String opusid) {
        JsonObject first = call("getrecommendshortvideolist", "userid", viewer, "pos", "1", "opusid", opusid, "type", "0")
                .getAsJsonArray("collectsarray").get(0).getAsJsonObject();
        assertEquals(opusid, first.get("opusid").getAsString());
        return first;
    }

    /** The works a follower sees in the follow feed, as the backend answers them now. */
    static List<String> followFeed(String viewer) {
        return values(call("getsolicitudeshortvideolist", "userid", viewer, "pos", "30").getAsJsonArray("collectsarray"), "opusid");
    }
}
