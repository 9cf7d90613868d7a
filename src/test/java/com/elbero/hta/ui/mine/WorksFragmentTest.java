/*
 * Checks the works tab on the mine page for user ME: the listed works, a row opening the player,
 * and the more sheet of each work. openWorks opens the page and stores the fragment, its adapter
 * and its list in fields, then waits until the given number of rows is listed. moreSheet and the
 * tests rely on those fields, so openWorks has to run first in each test. Each result is checked
 * twice, on screen and again against the backend through myWorks.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.myWorks;
import static com.elbero.hta.ui.mine.MineHost.openMine;
import static com.elbero.hta.ui.mine.MineHost.row;
import static com.elbero.hta.ui.mine.MineHost.rowNow;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.elbero.hta.ui.adapter.FunnyListAdapter;
import com.elbero.hta.ui.player.PlayerActivity;
import com.elbero.hta.ui.player.SelectionCollectionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 23: my works tab (getopuslist, first window of 20), a row opens the player, and the more
 * sheet of my own works: visibility, delete, add to a collection.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksFragmentTest {

    /**
     * Set by openWorks and shared with moreSheet. They stay null until openWorks runs.
     */
    private ActivityController<MainActivity> main;
    private WorksFragment works;
    private FunnyListAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        // Each test acts as ME, so the tab lists ME's own works and shows their more buttons.
        AppHost.signIn(ME);
    }

    @After
    public void tearDown() {
        // MineHost.closeMine shuts the mine page after every test, so the next test opens it anew.
        MineHost.closeMine();
    }

    /** The mine page on its works tab, once it lists n works. */
    private void openWorks(int n) {
        main = openMine();
        works = MineHost.tab(MineHost.mine(main), WorksFragment.class);
        adapter = works.getFunnyListAdapter();
        list = works.requireView().findViewById(R.id.recyclerView);
        // Waits until exactly n works are listed, which means the first window has arrived.
        waitFor(() -> adapter.getItemCount() == n);
    }

    /** The more sheet of the work at position. */
    private Dialog moreSheet(int position) {
        // The row is fetched through the adapter position, and its more button opens a dialog. The
        // assertion makes sure that dialog is actually showing.
        row(list, adapter, position).findViewById(R.id.img_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static String name(JsonArray works, int i) {
        return works.get(i).getAsJsonObject().get("opusname").getAsString();
    }

    @Test
    public void listsMyWorksWithTheirMenusAndAReloadReplacesThem() {
        JsonArray mine = myWorks();
        openWorks(mine.size());
        for (int i = 0; i < mine.size(); i++) {
            View row = row(list, adapter, i);
            assertEquals(name(mine, i), text(row, R.id.tv_img_xixx));
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_more).getVisibility());
            String secret = mine.get(i).getAsJsonObject().get("secretype").getAsString();
            // A secretype of "1" shows 朋友可见, and any other value shows 私密.
            assertEquals(secret.equals("1") ? "朋友可见" : "私密", text(row, R.id.tv_qx));
        }

        // back on the page the list is asked again from the first window and replaced, not appended
        MineHost.answered(works.getMViewModel().getLoginResult(), () -> MineHost.comeBack(main));
        AppHost.idle();
        assertEquals(mine.size(), adapter.getItemCount());
        assertEquals(View.GONE, works.requireView().findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aRowOpensThePlayerOnMyWorks() {
        JsonArray mine = myWorks();
        openWorks(mine.size());
        // The last row is used, so the position extra is a non-zero index whenever there are two
        // or more works.
        int last = mine.size() - 1;
        row(list, adapter, last).performClick();

        Intent intent = MineHost.nextStarted();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("zuopin", intent.getStringExtra("typq"));
        assertEquals(ME, intent.getStringExtra("userid"));
        assertEquals(last, intent.getIntExtra("position", -1));
        // The player started from that intent lists every work of ME.
        PlayerActivity player = AppHost.start(intent);
        RecyclerView playing = player.findViewById(R.id.recycler);
        waitFor(() -> playing.getAdapter() != null && playing.getAdapter().getItemCount() == mine.size());
    }

    @Test
    public void visibilityChangeShowsOnTheRowAndIsStored() {
        JsonArray mine = myWorks();
        openWorks(mine.size());
        int last = mine.size() - 1;
        JsonObject work = mine.get(last).getAsJsonObject();
        String was = work.get("secretype").getAsString();
        // between friends-only and private, so the work never shows to other users
        String now = was.equals("1") ? "2" : "1";

        // 取消 closes the sheet without a change
        Dialog sheet = moreSheet(last);
        sheet.findViewById(R.id.tv_guanbi2).performClick();
        assertFalse(sheet.isShowing());

        sheet = moreSheet(last);
        RecyclerView choices = sheet.findViewById(R.id.gridView_ji);
        // Three choices, where a choice's position matches its secretype value. The current one
        // (position Integer.parseInt(was)) shows the tick, and the other is tapped.
        assertEquals(3, choices.getAdapter().getItemCount());
        assertEquals(View.VISIBLE,
                row(choices, choices.getAdapter(), Integer.parseInt(was)).findViewById(R.id.img_select).getVisibility());
        row(choices, choices.getAdapter(), Integer.parseInt(now)).performClick();
        // The sheet closes at once. The row's label changes only once the change is saved, and
        // rowNow can return null while the row is being rebound.
        assertFalse(sheet.isShowing());

        String label = now.equals("1") ? "朋友可见" : "私密";
        waitFor(() -> {
            View row = rowNow(list, adapter, last);
            return row != null && label.equals(text(row, R.id.tv_qx));
        });
        // Reading again from the backend shows the new value was stored.
        assertEquals(now, myWorks().get(last).getAsJsonObject().get("secretype").getAsString());
    }

    @Test
    public void deleteRemovesTheWork() {
        JsonArray mine = myWorks();
        // Needs two or more works, so that once the first is gone the second becomes row 0.
        assertTrue(mine.size() > 1);
        openWorks(mine.size());
        String deleted = mine.get(0).getAsJsonObject().get("opusid").getAsString();

        // The delete entry in the sheet removes the work. No confirmation is tapped here.
        moreSheet(0).findViewById(R.id.rel_sc).performClick();

        waitFor(() -> adapter.getItemCount() == mine.size() - 1);
        waitFor(() -> {
            View row = rowNow(list, adapter, 0);
            return row != null && name(mine, 1).equals(text(row, R.id.tv_img_xixx));
        });
        // None of the works left on the backend has the deleted id.
        for (JsonElement w : myWorks()) {
            assertFalse(deleted.equals(w.getAsJsonObject().get("opusid").getAsString()));
        }
    }

    @Test
    public void addToANewCollectionAndTheCollectionsTabRefreshes() {
        JsonArray mine = myWorks();
        openWorks(mine.size());
        int last = mine.size() - 1;
        String opusid = mine.get(last).getAsJsonObject().get("opusid").getAsString();
        // The collections tab is taken before the new collection exists, so the later check shows
        // it was refreshed.
        CollectionFragment collections = MineHost.tab(MineHost.mine(main), CollectionFragment.class);
        // A nanoTime suffix keeps this name apart from other runs' collections.
        String album = "山谷新合辑" + System.nanoTime() % 100000;

        moreSheet(last).findViewById(R.id.xuanzehj).performClick();
        Intent intent = MineHost.nextStarted();
        // The selection screen gets the work as "bookid" and the owner as "id".
        assertEquals(opusid, intent.getStringExtra("bookid"));
        assertEquals(ME, intent.getStringExtra("id"));
        SelectionCollectionActivity select = AppHost.start(intent);
        ((EditText) select.findViewById(R.id.inputEdit)).setText(album);
        select.findViewById(R.id.tv_sure).performClick();
        // Confirming the new name creates the collection, adds the work and closes the screen.
        waitFor(select::isFinishing);

        String albumid = null;
        for (JsonElement a : MineHost.myAlbums()) {
            if (album.equals(a.getAsJsonObject().get("albumname").getAsString())) {
                albumid = a.getAsJsonObject().get("albumid").getAsString();
                // The new collection holds exactly this one work.
                assertEquals("1", a.getAsJsonObject().get("audiocount").getAsString());
            }
        }
        // If no collection with that name was found, albumid stays null and the delete below is
        // sent the text "null".
        try {
            // "shuaxinheji" reloads the collections tab, which now shows the new collection
            RecyclerView albums = collections.requireView().findViewById(R.id.recyclerView);
            int at = MineHost.rowWith(albums, collections.getCollectionAdapter(), R.id.tv_img_xixx, album);
            assertEquals("共1集", text(rowNow(albums, collections.getCollectionAdapter(), at), R.id.tv_gjj));
        } finally {
            // Removes the collection even if a check above failed, so no test album is left on the
            // backend.
            call("delalbumfromid", "authorid", ME, "albumid", String.valueOf(albumid));
        }
    }
}
