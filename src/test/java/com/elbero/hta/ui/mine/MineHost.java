package com.elbero.hta.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the mine-page tests share: the account they act as, the backend asked directly (to set up
 * data a test needs, check what the app stored, and clean up), the mine page reached as the app
 * reaches it, and reading lists and tabs off the screen.
 */
final class MineHost {
    /** The mine tests' own account (seed: friends-only and private works no other user sees). */
    static final String ME = "13800000055";
    /** Another user with public works and likes (晚安电台). */
    static final String OTHER = "13800000002";
    /** A user with no works, used as a fan / followed user (阿木). */
    static final String FAN = "13800000004";

    private static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();

    private MineHost() {
    }

    /** Posts one backend endpoint ("getopuslist" = /app/getopuslist.php) with the given fields. */
    static JsonObject call(String endpoint, String... fields) {
        return AppHost.call(endpoint, fields);
    }

    /** The profile row getuserinfo1 answers for author as seen by viewer. */
    static JsonObject profile(String viewer, String author) {
        return call("getuserinfo1", "userid", viewer, "authorid", author).getAsJsonArray("collectsarray")
                .get(0).getAsJsonObject();
    }

    static JsonArray myWorks() {
        return call("getopuslist", "userid", ME, "authorid", ME, "startpos", "0", "endpos", "20")
                .getAsJsonArray("collectsarray");
    }

    static JsonArray myAlbums() {
        return call("getmyalbum", "authorid", ME, "startpos", "0", "endpos", "20").getAsJsonArray("resultarray");
    }

    /** Makes an album of mine (name unique to the test), with one work in it when workId is given. */
    static String newAlbum(String name, String workId) {
        String id = call("addalbum", "authorid", ME, "albumname", name, "permission", "0").get("newalbumid").getAsString();
        if (workId != null) {
            call("addaudiofiletoalbum", "authorid", ME, "albumid", id, "audioid", workId);
        }
        return id;
    }

    static boolean follows(String fan, String target) {
        for (JsonElement e : call("getfetishlist", "userid", fan).getAsJsonArray("collectsarray")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Idles the main looper, moving its clock on a frame at a time (layout and animations run on
     * frames), until the condition holds.
     */
    static void waitFor(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        }, 10_000);
    }

    /** MainActivity as the app brings it up (closed after the test). */
    static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(main);
        return main;
    }

    /** MainActivity as the app brings it up, then the "me" tab tapped; waits for my header. */
    static ActivityController<MainActivity> openMine() {
        return openMine(startMain(), "山谷回声");
    }

    /** The "me" tab of main tapped; waits for the header of the user with this nickname. */
    static ActivityController<MainActivity> openMine(ActivityController<MainActivity> main, String nickname) {
        main.get().findViewById(R.id.index_bottom_bar_me).performClick();
        waitFor(() -> {
            MineFragment mine = mine(main);
            return mine != null && mine.isResumed()
                    && nickname.contentEquals(((TextView) mine.requireView().findViewById(R.id.tv_log)).getText());
        });
        settle();
        return main;
    }

    /** The header's counter box whose label reads label (粉丝, 关注, 获赞, 被播放). */
    static ViewGroup box(View header, String label) {
        ViewGroup row = header.findViewById(R.id.lin_tj);
        for (int i = 0; i < row.getChildCount(); i++) {
            ViewGroup box = (ViewGroup) row.getChildAt(i);
            if (label.contentEquals(((TextView) box.getChildAt(1)).getText())) {
                return box;
            }
        }
        throw new AssertionError("no box " + label);
    }

    /**
     * Each counter box shows the value its label names; tapped, 粉丝 opens user's fans list (type
     * "1"), 关注 their follows list (type "2"), 获赞 and 被播放 open nothing.
     */
    static void checkBoxes(View header, JsonObject profile, String user) {
        String[][] boxes = {{"粉丝", "like_count", "1"}, {"关注", "followid_count", "2"},
                {"获赞", "play_count", null}, {"被播放", "fetishid_count", null}};
        for (String[] b : boxes) {
            ViewGroup box = box(header, b[0]);
            assertEquals(b[0], profile.get(b[1]).getAsString(), ((TextView) box.getChildAt(0)).getText().toString());
            box.performClick();
            AppHost.idle();
            Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
            if (b[2] == null) {
                assertNull(b[0], started);
            } else {
                assertEquals(b[0], MyConcernsActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
                assertEquals(b[0], b[2], started.getStringExtra("type"));
                assertEquals(user, started.getStringExtra("id"));
            }
        }
    }

    /** Closes the MainActivity screens this test opened (after each test, like AppHost does). */
    static void closeMine() {
        for (ActivityController<MainActivity> main : OPENED) {
            try {
                main.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
        OPENED.clear();
    }

    static MineFragment mine(ActivityController<MainActivity> main) {
        return find(main.get().getSupportFragmentManager(), MineFragment.class);
    }

    /** Back to the mine page from another screen: MainActivity paused and resumed, as Android does. */
    static void comeBack(ActivityController<MainActivity> main) {
        main.pause().resume();
        AppHost.idle();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The tab page of the mine page, created once its pager lays it out. */
    static <T extends Fragment> T tab(Fragment host, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(host.getChildFragmentManager(), type)) != null
                && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    /** The titles a MagicIndicator shows, in order. */
    static List<String> titles(View indicator) {
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) indicator).getChildAt(0)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            titles.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Taps the tab with this title. */
    static void tapTab(View indicator, String title) {
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) indicator).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (title.contentEquals(((TextView) row.getChildAt(i)).getText())) {
                row.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The laid-out view of the given adapter's row, in a list that may wrap that adapter. */
    static View row(RecyclerView list, RecyclerView.Adapter<?> adapter, int position) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = rowNow(list, adapter, position)) != null);
        return found[0];
    }

    /** The row's view as laid out now, or null. */
    static View rowNow(RecyclerView list, RecyclerView.Adapter<?> adapter, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h.getBindingAdapter() == adapter && h.getBindingAdapterPosition() == position) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The position of the adapter's row whose TextView id shows text, once laid out. */
    static int rowWith(RecyclerView list, RecyclerView.Adapter<?> adapter, int id, String text) {
        int[] found = {-1};
        waitFor(() -> {
            for (int p = 0; p < adapter.getItemCount(); p++) {
                View row = rowNow(list, adapter, p);
                TextView shown = row == null ? null : row.findViewById(id);
                if (shown != null && text.contentEquals(shown.getText())) {
                    found[0] = p;
                    return true;
                }
            }
            return false;
        });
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

    /** Runs the action and waits until the LiveData holds a newer answer than before it. */
    static void answered(LiveData<?> data, Runnable action) {
        Object before = data.getValue();
        action.run();
        waitFor(() -> data.getValue() != before);
    }

    static int number(View root, int id) {
        return Integer.parseInt(text(root, id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Another user's page, as the app opens it (extra "albumid"), once its header is filled. */
    static OtherHomePageActivity openPage(String user) {
        OtherHomePageActivity page = AppHost.start(
                new Intent(AppHost.app(), OtherHomePageActivity.class).putExtra("albumid", user));
        waitFor(() -> !text(page, R.id.tv_log).isEmpty());
        settle();
        return page;
    }

    /**
     * Lets the pages' own start-up run out (MineFragment and OtherHomePageActivity select their
     * first tab 100 ms after they open), as it has by the time a user taps anything.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The next screen the app started, without bringing it up. */
    static Intent nextStarted() {
        Intent[] found = new Intent[1];
        AppHost.idleUntil(() -> (found[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10_000);
        return found[0];
    }
}
