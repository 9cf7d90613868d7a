/*
 * Opens SelectionCollectionActivity for work 105 of U1 and checks that choosing a collection, or
 * typing a new name, puts the work in that collection. The activity is started with an intent, and
 * the test waits until its list holds as many rows as the backend's getmyalbum reports for U1.
 * After the confirm button the activity must finish and post "shuaxinheji", and getalbumfilefromid
 * must then list only the work. Each collection the test creates is deleted again in a finally
 * block.
 */
package com.elbero.hta.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 29 (issue 9): SelectionCollectionActivity, opened from the works tab's "more" sheet
 * (bookid = the work, id = its author), adds the work to one of the author's collections or to a
 * new one (addalbum, then addaudiofiletoalbum), then tells the collections tab to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionCollectionActivityTest extends PlayerTestBase {
    /** 吉他弹唱：晚风, a work of u1 in no collection. */
    private static final String WORK = "105";

    /**
     * The row count to wait for is read with startpos 0 and endpos 10, so the wait matches the
     * first ten of U1's collections.
     */
    private SelectionCollectionActivity open() {
        SelectionCollectionActivity a = launch(new Intent(AppHost.app(), SelectionCollectionActivity.class)
                .putExtra("bookid", WORK).putExtra("id", U1));
        JsonArray mine = call("getmyalbum", "authorid", U1, "startpos", "0", "endpos", "10").getAsJsonArray("resultarray");
        waitFor(() -> a.getAdapter().getItemCount() == mine.size());
        return a;
    }

    private static List<String> tracks(String albumid) {
        return values(call("getalbumfilefromid", "albumid", albumid).getAsJsonArray("audioarr"), "opusid");
    }

    @Test
    public void addsTheWorkToTheCollectionPicked() {
        AppHost.signIn(U1);
        // The modulo keeps the suffix to at most five digits, so a nanoTime ending in 1234567
        // gives "选集34567", a name different on each run.
        String name = "选集" + System.nanoTime() % 100000;
        // The collection is made through the backend before the activity opens, so it is already
        // in the list that the activity loads.
        String albumid = call("addalbum", "authorid", U1, "albumname", name, "permission", "0").get("newalbumid").getAsString();
        try {
            SelectionCollectionActivity a = open();
            RecyclerView list = a.findViewById(R.id.recyclerView);
            int at = -1;
            // Looks through the bound rows for the name; if it appears twice, the last row is
            // taken.
            for (int i = 0; i < a.getAdapter().getItemCount(); i++) {
                if (name.equals(text(row(list, i), R.id.tv_name))) {
                    at = i;
                }
            }
            assertTrue(at >= 0);
            row(list, at).performClick();
            frames(100);
            // The picked row's head image shows the selected state before the choice is confirmed.
            assertTrue(row(list, at).findViewById(R.id.img_head).isSelected());

            a.findViewById(R.id.tv_sure).performClick();
            waitFor(a::isFinishing);
            assertTrue(posted.contains("shuaxinheji"));
            // The collection holds the work and nothing else.
            assertEquals(List.of(WORK), tracks(albumid));
        } finally {
            call("delalbumfromid", "authorid", U1, "albumid", albumid);
        }
    }

    @Test
    public void aNameTypedMakesANewCollectionHoldingTheWork() {
        AppHost.signIn(U1);
        String name = "新合辑" + System.nanoTime() % 100000;
        // With a name typed, the confirm button makes a new collection instead of using a picked
        // row.
        SelectionCollectionActivity a = open();
        ((EditText) a.findViewById(R.id.inputEdit)).setText(name);
        a.findViewById(R.id.tv_sure).performClick();
        waitFor(a::isFinishing);
        assertTrue(posted.contains("shuaxinheji"));

        String albumid = null;
        // The activity gives no id back, so the new collection is found by its unique name in U1's
        // full list, which is asked for without startpos or endpos.
        for (JsonElement e : call("getmyalbum", "authorid", U1).getAsJsonArray("resultarray")) {
            if (name.equals(e.getAsJsonObject().get("albumname").getAsString())) {
                albumid = e.getAsJsonObject().get("albumid").getAsString();
            }
        }
        try {
            assertTrue(albumid != null);
            assertEquals(List.of(WORK), tracks(albumid));
        } finally {
            // Cleans up only when the collection was found, because a null id cannot be deleted.
            if (albumid != null) {
                call("delalbumfromid", "authorid", U1, "albumid", albumid);
            }
        }
    }
}
