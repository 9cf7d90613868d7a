/*
 * Checks a category tab other than "推荐" against the backend's audiodiscoverother list while signed
 * in. It picks the first such category with at least one work, opens the home page and taps that
 * tab. It then waits for the HomeOtherFragment with that "id" argument to hold the same number of
 * works. After that it compares work ids in order and the first row's title. It checks that
 * tapping a row or its share view starts PlayerActivity with the expected extras. Last, it likes
 * and then unlikes one work, checking both the row's label and the state the backend stored.
 */
package com.elbero.hta.ui.home;

import static com.elbero.hta.ui.home.HomeHost.ME;
import static com.elbero.hta.ui.home.HomeHost.call;
import static com.elbero.hta.ui.home.HomeHost.find;
import static com.elbero.hta.ui.home.HomeHost.home;
import static com.elbero.hta.ui.home.HomeHost.openHome;
import static com.elbero.hta.ui.home.HomeHost.row;
import static com.elbero.hta.ui.home.HomeHost.started;
import static com.elbero.hta.ui.home.HomeHost.tabs;
import static com.elbero.hta.ui.home.HomeHost.text;
import static com.elbero.hta.ui.home.HomeHost.values;
import static com.elbero.hta.ui.home.HomeHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean.AudiolistBean.ItemarrBeanX;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 13: a non-"推荐" home tab, the works of its category (audiodiscoverother). */
@RunWith(RobolectricTestRunner.class)
public class HomeOtherFragmentTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        // Signing in matters because worksOf and the like state are both asked for this user's id.
        AppHost.signIn(ME);
    }

    /**
     * Asks for the window from startpos 0 to endpos 7; the fragment must later hold exactly as
     * many works as this call returns.
     */
    private static JsonArray worksOf(String classifyid) {
        return call("audiodiscoverother", "userid", ME, "classifyid", classifyid, "startpos", "0", "endpos", "7")
                .getAsJsonObject("audiolist").getAsJsonArray("itemarr");
    }

    /**
     * Calls the backend afresh each time, so a lookup after a like tap reads the newly stored
     * currentuserislove and lovecount.
     */
    private static JsonObject work(String classifyid, String id) {
        for (JsonElement e : worksOf(classifyid)) {
            if (e.getAsJsonObject().get("worksid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // Reached only when the id is not in the fetched window.
        throw new AssertionError("no work " + id);
    }

    /**
     * Mirrors the label rule the test expects: 0 gives "喜欢", 3 gives "3".
     */
    private static String likeText(int count) {
        return count > 0 ? String.valueOf(count) : "喜欢";
    }

    @Test
    public void categoryTabListsItsWorksOpensThePlayerSharesAndLikes() {
        JsonArray categories = call("classifytitle").getAsJsonObject("data").getAsJsonArray("classifyarray");
        int tab = -1;
        // The tab < 0 test stops the loop at the first match; at least one category must qualify
        // or the lookup below fails.
        for (int i = 0; i < categories.size() && tab < 0; i++) {
            JsonObject c = categories.get(i).getAsJsonObject();
            // Each candidate costs one backend call, made only until a category with works is
            // found.
            if (!c.get("title").getAsString().equals("推荐") && worksOf(c.get("classifyid").getAsString()).size() > 0) {
                tab = i;
            }
        }
        String classifyid = categories.get(tab).getAsJsonObject().get("classifyid").getAsString();
        JsonArray expected = worksOf(classifyid);

        ActivityController<MainActivity> main = openHome();
        // The tab index is used as the category index, relying on the tabs keeping classifytitle's
        // order.
        tabs(home(main).requireView().findViewById(R.id.magic_indicator)).get(tab).performClick();
        HomeOtherFragment[] found = new HomeOtherFragment[1];
        // More than one HomeOtherFragment can be attached, so the match uses the "id" argument and
        // also waits until its list has loaded to the expected size.
        waitFor(() -> {
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeOtherFragment && classifyid.equals(f.requireArguments().getString("id"))
                        && ((HomeOtherFragment) f).getAllBookarray().size() == expected.size()) {
                    found[0] = (HomeOtherFragment) f;
                    return true;
                }
            }
            return false;
        });
        HomeOtherFragment other = found[0];
        List<String> ids = new ArrayList<>();
        for (ItemarrBeanX w : other.getAllBookarray()) {
            ids.add(w.getWorksid());
        }
        // Compared as lists, so the app must keep the backend's order of works.
        assertEquals(values(expected, "worksid"), ids);
        RecyclerView list = other.requireView().findViewById(R.id.recyclerView);
        // row scrolls the list until row 0 is laid out before its title is read.
        assertEquals(expected.get(0).getAsJsonObject().get("worksname").getAsString(),
                text(row(list, other.getRecommendAdapter(), 0), R.id.tv_title));

        // Tapping the row body must start the player in "only" mode for that work.
        row(list, other.getRecommendAdapter(), 0).performClick();
        Intent player = started(PlayerActivity.class);
        assertEquals("only", player.getStringExtra("typq"));
        assertEquals(ids.get(0), player.getStringExtra("opusid"));
        // The share view starts the player in "fx" mode and also passes the work's name and
        // picture URL.
        row(list, other.getRecommendAdapter(), 0).findViewById(R.id.fx).performClick();
        player = started(PlayerActivity.class);
        assertEquals("fx", player.getStringExtra("typq"));
        assertEquals(ids.get(0), player.getStringExtra("opusid"));
        assertEquals(expected.get(0).getAsJsonObject().get("worksname").getAsString(), player.getStringExtra("opusname"));
        assertEquals(expected.get(0).getAsJsonObject().get("workspicurl").getAsString(), player.getStringExtra("opuspic"));

        int i = 0;
        // Finds the first work the user has not liked yet, so the first tap adds a like rather
        // than removing one.
        while (!other.getAllBookarray().get(i).getCurrentuserislove().equals("false")) {
            i++;
        }
        // Copied into an effectively final local so the lambdas can read it.
        int at = i;
        String id = ids.get(at);
        // The like count is read from the backend before any tap, as the base for both expected
        // labels.
        int count = work(classifyid, id).get("lovecount").getAsInt();
        row(list, other.getRecommendAdapter(), at).findViewById(R.id.dianzan).performClick();
        // With count 0 the label must turn into "1"; waiting covers the network round trip before
        // the row rebinds.
        waitFor(() -> text(row(list, other.getRecommendAdapter(), at), R.id.dianzan_num).equals(likeText(count + 1)));
        assertEquals("true", work(classifyid, id).get("currentuserislove").getAsString());
        // The second tap undoes the first, so the label returns to likeText(count) and the backend
        // is left as it was found.
        row(list, other.getRecommendAdapter(), at).findViewById(R.id.dianzan).performClick();
        waitFor(() -> text(row(list, other.getRecommendAdapter(), at), R.id.dianzan_num).equals(likeText(count)));
        assertEquals("false", work(classifyid, id).get("currentuserislove").getAsString());
    }
}
