/*
 * Robolectric tests of the search screen, driven through its text field, search action, back
 * button, delete button and history tag cloud. The expected suggestions and hits come from the
 * same backend through get() and call(). Stored history goes through HistoryExpertSeekDAO before
 * the screen opens, and the screen shows it as soon as it starts. The results list is a
 * ConcatAdapter whose second adapter holds the hits, and highlighted() checks that exactly one
 * coloured span marks the term. Back leaves the results and returns to the history view, where the
 * order of the tags is checked.
 */
package com.elbero.hta.ui.home;

import static com.elbero.hta.ui.home.HomeHost.call;
import static com.elbero.hta.ui.home.HomeHost.get;
import static com.elbero.hta.ui.home.HomeHost.row;
import static com.elbero.hta.ui.home.HomeHost.started;
import static com.elbero.hta.ui.home.HomeHost.text;
import static com.elbero.hta.ui.home.HomeHost.values;
import static com.elbero.hta.ui.home.HomeHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.db.HistoryExpertSeekDAO;
import com.elbero.hta.ui.player.PlayerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 15: the search screen (suggestions, results, no-result recommendations, search history). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    /** As the home feed's search bar opens it. */
    private static SearchActivity open() {
        // Starts the activity with an empty searchContent extra, the same extra the home feed's
        // search bar sends.
        return AppHost.start(new Intent(AppHost.app(), SearchActivity.class).putExtra("searchContent", ""));
    }

    /** Stored terms, oldest first, as earlier runs of the screen left them. */
    private static void stored(String... terms) {
        // Inserts the terms in argument order, so the last argument is the newest. The screen
        // lists them newest first: stored("a", "b") shows b and then a.
        for (String t : terms) {
            HistoryExpertSeekDAO.INSTANCE.insertHistory(AppHost.app(), t);
        }
    }

    private static JsonArray hits(String term) {
        // Gives the hits the screen should list: the same backend call with the term and the range
        // 0 to 20, reading data.albumitemarr.
        return call("searchbook1.4.0", "opusname", term, "startpos", "0", "endpos", "20")
                .getAsJsonObject("data").getAsJsonArray("albumitemarr");
    }

    /** The history tags shown, in order. */
    private static List<String> tags(SearchActivity a) {
        ViewGroup cloud = a.findViewById(R.id.cll_tag_list);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < cloud.getChildCount(); i++) {
            tags.add(((TextView) cloud.getChildAt(i)).getText().toString());
        }
        return tags;
    }

    private static boolean shown(SearchActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void search(SearchActivity a, String term) {
        EditText field = a.findViewById(R.id.tv_search);
        field.setText(term);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView.Adapter<?> results(SearchActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView_zh);
        // Only the ConcatAdapter's adapter at index 1 is used for the hit rows, so the row indexes
        // used below count from the first hit.
        return ((ConcatAdapter) list.getAdapter()).getAdapters().get(1);
    }

    /** Waits for the result list to show the hits of term. */
    private static void waitResults(SearchActivity a, String term) {
        JsonArray hits = hits(term);
        RecyclerView list = a.findViewById(R.id.recyclerView_zh);
        // The wait also requires the field to hold the term. This matters when a tag is tapped,
        // because the screen then fills the field itself.
        waitFor(() -> shown(a, R.id.recyclerView_zh) && results(a).getItemCount() == hits.size()
                && text(a.getWindow().getDecorView(), R.id.tv_search).equals(term));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) {
            titles.add(text(row(list, results(a), i), R.id.tv_context));
        }
        // All shown titles must equal the titles of the hits, in the same order.
        assertEquals(values(hits, "title"), titles);
    }

    /** The part of a row text shown in the accent colour. */
    private static String highlighted(View row, int id) {
        Spanned text = (Spanned) ((TextView) row.findViewById(id)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one ForegroundColorSpan must exist, and it must have the accent colour. The
        // returned text is the substring that span covers, so for a title holding the term once it
        // equals the term.
        assertEquals(1, spans.length);
        assertEquals(0xFFFA508B, spans[0].getForegroundColor());
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void typingSuggestsSearchingListsHitsThatOpenThePlayerAndTheTermIsKept() {
        String term = "雨";
        // The term is URL-encoded as UTF-8 because it is not ASCII.
        JsonArray suggestions = get("/searchBook?opusname=" + URLEncoder.encode(term, StandardCharsets.UTF_8))
                .getAsJsonArray("data");
        SearchActivity a = open();
        assertTrue(tags(a).isEmpty());
        ((EditText) a.findViewById(R.id.tv_search)).setText(term);
        RecyclerView mhss = a.findViewById(R.id.recyclerView_Mhss);
        waitFor(() -> shown(a, R.id.recyclerView_Mhss) && mhss.getAdapter().getItemCount() == suggestions.size());
        View suggestion = row(mhss, mhss.getAdapter(), 0);
        JsonObject first = suggestions.get(0).getAsJsonObject();
        assertEquals(first.get("opusname").getAsString(), text(suggestion, R.id.search_name));
        assertEquals(term, highlighted(suggestion, R.id.search_name));
        assertEquals("约" + first.get("num").getAsString() + "个结果", text(suggestion, R.id.tv_dsjg));

        ((EditText) a.findViewById(R.id.tv_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitResults(a, term);
        RecyclerView list = a.findViewById(R.id.recyclerView_zh);
        assertEquals(term, highlighted(row(list, results(a), 0), R.id.tv_context));
        assertEquals(Collections.singletonList(term), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(a));

        row(list, results(a), 0).performClick();
        Intent player = started(PlayerActivity.class);
        assertEquals("only", player.getStringExtra("typq"));
        assertEquals(hits(term).get(0).getAsJsonObject().get("opusid").getAsString(), player.getStringExtra("opusid"));

        // back first closes the results and shows the history
        a.findViewById(R.id.img_back).performClick();
        assertTrue(!a.isFinishing() && shown(a, R.id.lishi) && !shown(a, R.id.recyclerView_zh));
        assertEquals(Collections.singletonList(term), tags(a));
    }

    @Test
    public void historyKeepsTheFiveNewestFirstWithoutDuplicatesAndTagsSearchAgain() {
        stored("雨", "钢琴", "远方", "小鹿", "晚风");
        SearchActivity a = open();
        assertEquals(Arrays.asList("晚风", "小鹿", "远方", "钢琴", "雨"), tags(a));

        search(a, "故事");
        waitResults(a, "故事");
        a.findViewById(R.id.img_back).performClick();
        assertEquals(Arrays.asList("故事", "晚风", "小鹿", "远方", "钢琴"), tags(a));

        search(a, "远方");
        waitResults(a, "远方");
        a.findViewById(R.id.img_back).performClick();
        assertEquals(Arrays.asList("远方", "故事", "晚风", "小鹿", "钢琴"), tags(a));

        ((ViewGroup) a.findViewById(R.id.cll_tag_list)).getChildAt(4).performClick();
        waitResults(a, "钢琴");
        a.findViewById(R.id.img_back).performClick();
        assertEquals(Arrays.asList("钢琴", "远方", "故事", "晚风", "小鹿"), tags(a));
    }

    @Test
    public void deleteClearsTheHistoryAndTheNextSearchShowsItAgain() {
        stored("钢琴", "远方");
        SearchActivity a = open();
        assertTrue(shown(a, R.id.lishi));

        a.findViewById(R.id.tv_del).performClick();
        assertTrue(!shown(a, R.id.lishi) && tags(a).isEmpty());
        assertTrue(HistoryExpertSeekDAO.INSTANCE.queryHistoryData(a).isEmpty());

        search(a, "小鹿");
        waitResults(a, "小鹿");
        a.findViewById(R.id.img_back).performClick();
        assertTrue(shown(a, R.id.lishi) && shown(a, R.id.re_histroy) && shown(a, R.id.cll_tag_list));
        assertEquals(Collections.singletonList("小鹿"), tags(a));
    }

    @Test
    public void emptyFieldAsksForContentAndKeepsTheHistory() {
        stored("钢琴");
        SearchActivity a = open();
        a.findViewById(R.id.tv_seach).performClick();
        // Idling lets the toast be posted before its text is read.
        AppHost.idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.lishi) && !shown(a, R.id.recyclerView_zh) && !shown(a, R.id.wujieguo));
        assertEquals(Collections.singletonList("钢琴"), tags(a));
        assertEquals(Collections.singletonList("钢琴"), HistoryExpertSeekDAO.INSTANCE.queryHistoryData(a));
    }

    @Test
    public void noHitsShowTheRecommendedWorks() {
        String term = "没有这个作品";
        JsonArray recommended = call("searchbook1.4.0", "opusname", term, "startpos", "0", "endpos", "20")
                .getAsJsonObject("recommend_data").getAsJsonArray("albumitemarr");
        SearchActivity a = open();
        search(a, term);
        RecyclerView tj = a.findViewById(R.id.recyclerView_tj);
        waitFor(() -> shown(a, R.id.wujieguo) && tj.getAdapter().getItemCount() == recommended.size());
        assertTrue(!shown(a, R.id.recyclerView_zh) && !shown(a, R.id.lishi));
        JsonObject first = recommended.get(0).getAsJsonObject();
        assertEquals(first.get("title").getAsString(), text(row(tj, tj.getAdapter(), 0), R.id.tv_context));

        row(tj, tj.getAdapter(), 0).performClick();
        Intent player = started(PlayerActivity.class);
        assertEquals("only", player.getStringExtra("typq"));
        assertEquals(first.get("opusid").getAsString(), player.getStringExtra("opusid"));

        a.findViewById(R.id.img_back).performClick();
        assertTrue(!shown(a, R.id.wujieguo) && shown(a, R.id.lishi));
        assertEquals(Collections.singletonList(term), tags(a));
    }
}
