package com.elbero.hta.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the home and search tests share: the backend asked directly (what a screen should show,
 * what the app stored), the home page reached as the app reaches it, and reading and tapping lists.
 */
final class HomeHost {
    /** The signed-in user of the home tests (林间听风). */
    static final String ME = "13800000001";

    private HomeHost() {
    }

    /** Posts one backend endpoint ("audiodiscover" = /app/audiodiscover.php) with the given fields. */
    static JsonObject call(String endpoint, String... fields) {
        return AppHost.call(endpoint, fields);
    }

    /** GETs a backend path ("/searchBook?opusname=x", the search service). */
    static JsonObject get(String path) {
        return JsonParser.parseString(new String(AppHost.download(AppHost.backend() + path), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The recommend feed as the backend answers it to viewer ("" = signed out), the first n works. */
    static JsonObject feed(String viewer, int n) {
        return call("audiodiscover", "userid", viewer, "startpos", "0", "endpos", String.valueOf(n));
    }

    static JsonArray works(JsonObject feed) {
        return feed.getAsJsonObject("audiolist").getAsJsonArray("itemarr");
    }

    /** The work with this id in the feed viewer sees. */
    static JsonObject work(String viewer, String id) {
        for (JsonElement e : works(feed(viewer, 1000))) {
            if (e.getAsJsonObject().get("worksid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no work " + id);
    }

    static List<String> values(JsonArray rows, String field) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject().get(field).getAsString());
        }
        return list;
    }

    /** Idles the main looper a frame at a time (layout runs on frames) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        }, 10_000);
    }

    /** MainActivity as the app brings it up, then the home tab tapped; waits for the feed's works. */
    static ActivityController<MainActivity> openHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.index_bottom_bar_home).performClick();
        waitFor(() -> {
            RecommendFragment f = find(main.get().getSupportFragmentManager(), RecommendFragment.class);
            return f != null && f.isResumed() && f.getRecommendBtnAdapter() != null
                    && f.getRecommendBtnAdapter().getItemCount() > 0;
        });
        return main;
    }

    static HomeFragment home(ActivityController<MainActivity> main) {
        return find(main.get().getSupportFragmentManager(), HomeFragment.class);
    }

    static RecommendFragment recommend(ActivityController<MainActivity> main) {
        return find(main.get().getSupportFragmentManager(), RecommendFragment.class);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The tabs of a MagicIndicator, in order. */
    static List<TextView> tabs(View indicator) {
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) indicator).getChildAt(0)).getChildAt(0);
        List<TextView> tabs = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            tabs.add((TextView) row.getChildAt(i));
        }
        return tabs;
    }

    static List<String> titles(View indicator) {
        List<String> titles = new ArrayList<>();
        for (TextView tab : tabs(indicator)) {
            titles.add(tab.getText().toString());
        }
        return titles;
    }

    /**
     * The laid-out view of the given adapter's row in list (which may wrap that adapter), the list
     * scrolled to it first.
     */
    static View row(RecyclerView list, RecyclerView.Adapter<?> adapter, int position) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h.getBindingAdapter() == adapter && h.getBindingAdapterPosition() == position) {
                    found[0] = h.itemView;
                    return true;
                }
            }
            list.scrollToPosition(list.getAdapter() == adapter ? position : position + 1);
            return false;
        });
        return found[0];
    }

    /** Row i of the home feed's works (the footer list), the feed scrolled to it. */
    static View workRow(RecommendFragment f, int i) {
        RecyclerView outer = f.requireView().findViewById(R.id.recyclerView);
        // head view, banner, hot albums, hosts, then the footer holding the works
        outer.scrollToPosition(4);
        RecyclerView inner = f.getHome_btn_layout().findViewById(R.id.recyclerView_btn);
        return row(inner, f.getRecommendBtnAdapter(), i);
    }

    /** Row position of the feed itself (0 banner, 1 hot albums, 2 hosts), the feed scrolled to it. */
    static View section(RecommendFragment f, int position) {
        RecyclerView outer = f.requireView().findViewById(R.id.recyclerView);
        return row(outer, f.getRecommendAdapter(), position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the app started, without bringing it up. */
    static Intent nextStarted() {
        Intent[] found = new Intent[1];
        AppHost.idleUntil(() -> (found[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10_000);
        return found[0];
    }

    /** The next screen started is cls; returns its intent. */
    static Intent started(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the more view at the end of a pull list ("" while idle), once it is laid out. */
    static TextView moreView(RecyclerView list) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return h == null ? null : (TextView) ((ViewGroup) h.itemView).getChildAt(0);
    }

    /** A finger pulling the list down from its top and letting go. */
    static void pullDown(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 60; y <= 420; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 420, 0));
    }
}
