/*
 * A single test fills the 喜欢 tab of the mine page with a liked work and a newly created liked
 * album. It taps each row, checks the intent started, and then starts it. The expected row count
 * comes from getmylikelist before the tab opens, so the wait ends only after the whole list has
 * loaded. The finally block unlikes the work and deletes the album even after a failed assertion,
 * and tearDown closes the mine page.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.ui.adapter.LikeAdapter;
import com.elbero.hta.ui.home.CollectionListActivity;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: my likes tab (getmylikelist): a liked work opens the player, a liked album its page. */
@RunWith(RobolectricTestRunner.class)
public class LikeFragmentTest {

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

    @Test
    public void aLikedWorkOpensThePlayerAndALikedAlbumItsPage() {
        // The user's first work is both the liked work and the single item of the new album.
        JsonObject work = MineHost.myWorks().get(0).getAsJsonObject();
        String workName = work.get("opusname").getAsString();
        // System.nanoTime() % 100000 adds a suffix of up to five digits, so the album name does
        // not repeat one from an earlier run.
        String albumName = "山谷喜欢的合辑" + System.nanoTime() % 100000;
        String albumid = MineHost.newAlbum(albumName, work.get("opusid").getAsString());
        // Type "0" likes the work by its opusid. Type "1" likes the album by its album id.
        call("addlike", "userid", ME, "opusid", work.get("opusid").getAsString(), "type", "0");
        call("addlike", "userid", ME, "opusid", albumid, "type", "1");
        try {
            // The list is read with the bounds 0 to 20 to give the count the tab's adapter must
            // reach.
            JsonArray liked = call("getmylikelist", "userid", ME, "startpos", "0", "endpos", "20")
                    .getAsJsonArray("collectsarray");
            MineFragment mine = MineHost.mine(MineHost.openMine());
            MineHost.tapTab(mine.requireView().findViewById(R.id.magic_indicator), "喜欢");
            LikeFragment likes = MineHost.tab(mine, LikeFragment.class);
            LikeAdapter adapter = likes.getLikeAdapter();
            RecyclerView list = likes.requireView().findViewById(R.id.recyclerView);
            waitFor(() -> adapter.getItemCount() == liked.size());

            // A work row carries its name in tv_img_xixx. Its tap starts PlayerActivity with typq
            // "xihuan", the opusid, the user and the row position. So a work at row 3 must arrive
            // with position 3.
            int atWork = MineHost.rowWith(list, adapter, R.id.tv_img_xixx, workName);
            MineHost.rowNow(list, adapter, atWork).performClick();
            Intent play = MineHost.nextStarted();
            assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("xihuan", play.getStringExtra("typq"));
            assertEquals(work.get("opusid").getAsString(), play.getStringExtra("opusid"));
            assertEquals(ME, play.getStringExtra("userid"));
            assertEquals(atWork, play.getIntExtra("position", -1));
            // Starting the player checks that it builds a non-empty list from those extras.
            PlayerActivity player = AppHost.start(play);
            RecyclerView playing = player.findViewById(R.id.recycler);
            waitFor(() -> playing.getAdapter() != null && playing.getAdapter().getItemCount() > 0);

            // An album row carries its name in tv_img_xixx2 and its item count in tv_js, which
            // reads 共1集 for the single work.
            int atAlbum = MineHost.rowWith(list, adapter, R.id.tv_img_xixx2, albumName);
            assertEquals("共1集", MineHost.text(MineHost.rowNow(list, adapter, atAlbum), R.id.tv_js));
            MineHost.rowNow(list, adapter, atAlbum).performClick();
            Intent album = MineHost.nextStarted();
            // The album row starts CollectionListActivity with the album id in "id" and its name
            // in "name".
            assertEquals(CollectionListActivity.class.getName(), album.getComponent().getClassName());
            assertEquals(albumid, album.getStringExtra("id"));
            assertEquals(albumName, album.getStringExtra("name"));
            AppHost.start(album);
        } finally {
            call("cancelike", "userid", ME, "opusid", work.get("opusid").getAsString(), "type", "0");
            call("delalbumfromid", "authorid", ME, "albumid", albumid);
        }
    }
}
