/*
 * Tests the 合辑 tab of the mine page as user ME. setUp signs in and creates an album holding the
 * user's first work, under a name with a per-run suffix. tearDown closes the mine page and deletes
 * that album, so each test works on a row of its own. openCollections opens the tab, waits until
 * the adapter holds as many rows as getmyalbum returns, and finds this test's row by name.
 * moreSheet opens that row's sheet, which the tests use to change the permission, remove the album
 * or open the editor.
 */
package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.myAlbums;
import static com.elbero.hta.ui.mine.MineHost.rowNow;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean;
import com.elbero.hta.ui.adapter.CollectionAdapter;
import com.elbero.hta.ui.home.CollectionListActivity;
import com.elbero.hta.ui.player.EditCollectionActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24: my collections tab (getmyalbum): a row opens the album page; the more sheet changes the
 * permission, removes the collection or opens its editor. Each test makes its own collection.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    /**
     * The name, album id and views are set in setUp and openCollections and read by the tests.
     * JUnit makes a new instance for each test, so none of them carry over between tests.
     */
    private String name;
    private String albumid;
    private CollectionFragment collections;
    private CollectionAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn(ME);
        // System.nanoTime() % 100000 gives a suffix of up to five digits. For example, 123456789
        // gives 山谷合辑56789, so rows left from earlier runs do not share the name.
        name = "山谷合辑" + System.nanoTime() % 100000;
        // The opusid of the first work becomes the album's single item, which is why its row reads
        // 共1集.
        String work = MineHost.myWorks().get(0).getAsJsonObject().get("opusid").getAsString();
        albumid = MineHost.newAlbum(name, work);
    }

    @After
    public void tearDown() {
        MineHost.closeMine();
        // Deleting in tearDown runs even when the test failed.
        call("delalbumfromid", "authorid", ME, "albumid", albumid);
    }

    /** The mine page on its 合辑 tab; returns the position of this test's collection. */
    private int openCollections() {
        MineFragment mine = MineHost.mine(MineHost.openMine());
        MineHost.tapTab(mine.requireView().findViewById(R.id.magic_indicator), "合辑");
        collections = MineHost.tab(mine, CollectionFragment.class);
        adapter = collections.getCollectionAdapter();
        list = collections.requireView().findViewById(R.id.recyclerView);
        // The expected count is read from the backend before waiting, so the wait ends only once
        // the full list has loaded. rowWith then finds the position whose tv_img_xixx shows this
        // name.
        int count = myAlbums().size();
        waitFor(() -> adapter.getItemCount() == count);
        return MineHost.rowWith(list, adapter, R.id.tv_img_xixx, name);
    }

    /**
     * Each call taps img_more again and takes the newest dialog, so a sheet closed earlier is
     * never reused.
     */
    private Dialog moreSheet(int position) {
        rowNow(list, adapter, position).findViewById(R.id.img_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void listsMyCollectionsAndARowOpensTheAlbumPage() {
        int at = openCollections();
        View row = rowNow(list, adapter, at);
        // A fresh one-work album shows 共1集 and its more button, and keeps the permission label
        // tv_sm hidden.
        assertEquals("共1集", text(row, R.id.tv_gjj));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_more).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_sm).getVisibility());

        row.performClick();
        // The row tap starts CollectionListActivity with the album id in "id" and its name in
        // "name". Starting that intent checks that the page opens with them.
        Intent intent = MineHost.nextStarted();
        assertEquals(CollectionListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(albumid, intent.getStringExtra("id"));
        assertEquals(name, intent.getStringExtra("name"));
        AppHost.start(intent);
    }

    @Test
    public void permissionChangeShowsOnTheRowAndIsStored() {
        int at = openCollections();
        // 取消 closes the sheet without a change
        Dialog sheet = moreSheet(at);
        sheet.findViewById(R.id.tv_guanbi2).performClick();
        assertFalse(sheet.isShowing());

        sheet = moreSheet(at);
        // The sheet is titled 编辑合辑, and at first the choice at position 0 is marked as selected.
        assertEquals("编辑合辑", ((TextView) sheet.findViewById(R.id.xzhj)).getText().toString());
        RecyclerView choices = sheet.findViewById(R.id.gridView_ji);
        assertEquals(View.VISIBLE, MineHost.row(choices, choices.getAdapter(), 0).findViewById(R.id.img_select).getVisibility());
        // Picking the choice at position 2 closes the sheet at once.
        MineHost.row(choices, choices.getAdapter(), 2).performClick();
        assertFalse(sheet.isShowing());

        // The row is rebound asynchronously, so the check is retried until tv_sm is visible and
        // reads 私密.
        waitFor(() -> {
            View row = rowNow(list, adapter, at);
            return row != null && row.findViewById(R.id.tv_sm).getVisibility() == View.VISIBLE
                    && "私密".equals(text(row, R.id.tv_sm));
        });
        // The backend copy of this album must then hold permission "2".
        for (JsonElement a : myAlbums()) {
            if (albumid.equals(a.getAsJsonObject().get("albumid").getAsString())) {
                assertEquals("2", a.getAsJsonObject().get("permission").getAsString());
            }
        }
    }

    @Test
    public void removeDropsTheCollection() {
        int at = openCollections();
        // The count is taken before removal. For example, 5 rows must become 4.
        int count = adapter.getItemCount();
        Dialog sheet = moreSheet(at);
        assertEquals("移除合辑", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        sheet.findViewById(R.id.rel_sc).performClick();

        waitFor(() -> adapter.getItemCount() == count - 1);
        // No album left in the backend list may still carry this id.
        for (JsonElement a : myAlbums()) {
            assertFalse(albumid.equals(a.getAsJsonObject().get("albumid").getAsString()));
        }
    }

    @Test
    public void editOpensTheEditorOnThatCollection() {
        int at = openCollections();
        // xuanzehj starts the editor with the album bean as the Serializable "data" extra. The
        // editor's input then starts with the album name.
        moreSheet(at).findViewById(R.id.xuanzehj).performClick();

        Intent intent = MineHost.nextStarted();
        FhGrhjListBean.ResultarrayBean data = (FhGrhjListBean.ResultarrayBean) intent.getSerializableExtra("data");
        assertEquals(albumid, data.getAlbumid());
        EditCollectionActivity editor = AppHost.start(intent);
        assertEquals(name, ((TextView) editor.findViewById(R.id.inputEdit)).getText().toString());
    }
}
