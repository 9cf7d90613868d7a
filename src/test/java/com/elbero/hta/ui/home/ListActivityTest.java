/*
 * Checks an album's ranking screen against the backend's audiodiscoverlist. From the signed-out
 * feed it picks the first hot album with more than one item and fetches its ranking. It starts
 * ListActivity with the same extras RecommendAdapter passes for a hot album. It then checks the
 * title bar, the row count, each row's title and rank number, and the first rank's colour. Last,
 * it taps the second row to check the PlayerActivity extras, then uses the back view to finish the
 * screen.
 */
package com.elbero.hta.ui.home;

import static com.elbero.hta.ui.home.HomeHost.call;
import static com.elbero.hta.ui.home.HomeHost.feed;
import static com.elbero.hta.ui.home.HomeHost.row;
import static com.elbero.hta.ui.home.HomeHost.started;
import static com.elbero.hta.ui.home.HomeHost.text;
import static com.elbero.hta.ui.home.HomeHost.values;
import static com.elbero.hta.ui.home.HomeHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 14: an album's ranking (audiodiscoverlist), opened from a hot album of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Before
    public void setUp() {
        // No sign-in here; the backend calls below use an empty userid to match the signed-out
        // app.
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @Test
    public void showsTheAlbumsRankingAndARowOpensThePlayerThere() {
        JsonObject album = null;
        // The first 7 works of the feed as a signed-out viewer sees it; the hot albums come with
        // that response.
        for (JsonElement e : feed("", 7).getAsJsonObject("hotalbumarr").getAsJsonArray("itemarr")) {
            // More than one item is needed so a second row exists to tap; the album == null check
            // keeps the first album that qualifies.
            if (album == null && e.getAsJsonObject().getAsJsonArray("albumitemarr").size() > 1) {
                album = e.getAsJsonObject();
            }
        }
        String albumid = album.get("albumid").getAsString();
        // The ranking is the albumitemarr of the first hot-album entry in the response.
        JsonArray expected = call("audiodiscoverlist", "albumid", albumid, "userid", "")
                .getAsJsonObject("hotalbumarr").getAsJsonArray("itemarr").get(0).getAsJsonObject()
                .getAsJsonArray("albumitemarr");

        // as RecommendAdapter opens it for a hot album
        ListActivity a = AppHost.start(new Intent(AppHost.app(), ListActivity.class)
                .putExtra("type", album.get("albumname").getAsString()).putExtra("albumid", albumid));
        // The title bar must show the album name that was passed under the "type" extra.
        assertEquals(album.get("albumname").getAsString(), text(a.getWindow().getDecorView(), R.id.tv_middle_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits until the adapter holds the whole ranking before any row is read.
        waitFor(() -> a.getListAdapter().getItemCount() == expected.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) {
            titles.add(text(row(list, a.getListAdapter(), i), R.id.tv_img_xixx));
            // Rank numbers are 1-based: row 0 shows "1" and row 1 shows "2".
            assertEquals(String.valueOf(i + 1), text(row(list, a.getListAdapter(), i), R.id.tv_nub));
        }
        assertEquals(values(expected, "title"), titles);
        // Only the top rank's colour is checked.
        assertEquals(Color.parseColor("#FF4F4F"), ((TextView) row(list, a.getListAdapter(), 0).findViewById(R.id.tv_nub)).getCurrentTextColor());

        row(list, a.getListAdapter(), 1).performClick();
        Intent player = started(PlayerActivity.class);
        assertEquals("bangdan", player.getStringExtra("typq"));
        assertEquals(albumid, player.getStringExtra("albumid"));
        // The zero-based index of the tapped row is passed on, so the second row gives 1.
        assertEquals(1, player.getIntExtra("mCurrentPosition", -1));

        // The back view must finish the screen rather than only hide it.
        a.findViewById(R.id.iv_left_back).performClick();
        assertTrue(a.isFinishing());
    }
}
