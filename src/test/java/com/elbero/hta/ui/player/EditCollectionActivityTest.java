/*
 * Checks the screen that edits one of u1's collections: renaming it, and taking a work out of it.
 * Before each test a collection with a unique name is made on the backend holding works 105 and
 * 106, and after each test it is deleted. collection() reads it back through getmyalbum into the
 * same bean type the screen gets as its "data" extra. open() waits until both works are listed.
 * tracks() gives the ids the backend holds, in its order.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 30 (issue 9): EditCollectionActivity, opened from the collections tab's "more" sheet with
 * the collection (extra "data"), renames it and takes works out of it. Each test edits a
 * collection of u1 made for it (holding 105 and 106), removed afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCollectionActivityTest extends PlayerTestBase {
    private String albumid;
    private String name;

    @Before
    public void makeCollection() {
        AppHost.signIn(U1);
        name = "编辑合辑" + System.nanoTime() % 100000;
        // Created with permission "0". The answer's newalbumid is kept for the rest of the test
        // and for the cleanup.
        albumid = call("addalbum", "authorid", U1, "albumname", name, "permission", "0").get("newalbumid").getAsString();
        call("addaudiofiletoalbum", "authorid", U1, "albumid", albumid, "audioid", "105");
        call("addaudiofiletoalbum", "authorid", U1, "albumid", albumid, "audioid", "106");
    }

    @After
    public void dropCollection() {
        call("delalbumfromid", "authorid", U1, "albumid", albumid);
    }

    /** The collection as the collections tab holds it (getmyalbum). */
    private FhGrhjListBean.ResultarrayBean collection() {
        // Finds the collection by id in u1's list and turns that JSON into the bean with Gson. It
        // throws AssertionError if the collection is missing.
        for (JsonElement e : call("getmyalbum", "authorid", U1).getAsJsonArray("resultarray")) {
            if (albumid.equals(e.getAsJsonObject().get("albumid").getAsString())) {
                return new Gson().fromJson(e, FhGrhjListBean.ResultarrayBean.class);
            }
        }
        throw new AssertionError("no collection " + albumid);
    }

    private EditCollectionActivity open() {
        EditCollectionActivity a = launch(new Intent(AppHost.app(), EditCollectionActivity.class).putExtra("data", collection()));
        // Both works must be listed before a test touches the rows.
        waitFor(() -> a.getCollectionAdapter$hta().getItemCount() == 2);
        return a;
    }

    private List<String> tracks() {
        return values(call("getalbumfilefromid", "albumid", albumid).getAsJsonArray("audioarr"), "opusid");
    }

    @Test
    public void renameSavesTheNewName() {
        EditCollectionActivity a = open();
        EditText input = a.findViewById(R.id.inputEdit);
        // The field starts with the current name.
        assertEquals(name, input.getText().toString());
        String renamed = name + "改";
        input.setText(renamed);
        a.findViewById(R.id.tv_sure1).performClick();
        // Saving finishes the screen straight away. The new name then reaches the backend, and
        // "shuaxinheji" shows up among the broadcasts collected in posted.
        assertTrue(a.isFinishing());
        waitFor(() -> renamed.equals(collection().getAlbumname()));
        waitFor(() -> posted.contains("shuaxinheji"));
    }

    @Test
    public void removeTakesTheWorkOutOfTheCollection() {
        EditCollectionActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, tracks().size());
        // The backend's order of the two works isn't fixed, so the row of work 106 is taken from
        // where 106 sits in tracks().
        int at = "106".equals(tracks().get(0)) ? 0 : 1;
        assertEquals("我的私人日记", text(row(list, a.getCollectionAdapter$hta(), at), R.id.tv_img_xixx));

        row(list, a.getCollectionAdapter$hta(), at).findViewById(R.id.img_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.rel_sc).performClick();
        // Deleting through the row's sheet leaves one row. Only 105 stays on the backend, and it
        // becomes row 0.
        waitFor(() -> a.getCollectionAdapter$hta().getItemCount() == 1);
        assertEquals(List.of("105"), tracks());
        assertEquals("吉他弹唱：晚风", text(row(list, a.getCollectionAdapter$hta(), 0), R.id.tv_img_xixx));
        assertTrue(posted.contains("shuaxinheji"));
    }
}
