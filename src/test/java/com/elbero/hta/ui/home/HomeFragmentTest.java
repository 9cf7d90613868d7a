/*
 * Checks that the home page's category tabs and pager follow the backend's classifytitle list, in
 * order. It reads the categories from the backend, brings up MainActivity on the home tab through
 * HomeHost.openHome, and compares the tab titles and the pager adapter's items with those
 * categories one by one. The "推荐" category must give a RecommendFragment, and every other category
 * must give a HomeOtherFragment whose "id" argument is its classifyid. It then taps the first
 * other tab and steps frames until that page is current, resumed and shown.
 */
package com.elbero.hta.ui.home;

import static com.elbero.hta.ui.home.HomeHost.call;
import static com.elbero.hta.ui.home.HomeHost.home;
import static com.elbero.hta.ui.home.HomeHost.openHome;
import static com.elbero.hta.ui.home.HomeHost.tabs;
import static com.elbero.hta.ui.home.HomeHost.titles;
import static com.elbero.hta.ui.home.HomeHost.values;
import static com.elbero.hta.ui.home.HomeHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 11: the home page's category tabs (classifytitle), page 0 of MainActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        // Backend, media player and permissions are prepared before any activity is built; no user
        // is signed in for this test.
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
    }

    @Test
    public void oneTabPerCategoryRecommendFirstOthersByCategory() {
        // The expected list comes from the backend, so the test follows whatever categories it
        // serves rather than a fixed set.
        JsonArray categories = call("classifytitle").getAsJsonObject("data").getAsJsonArray("classifyarray");
        ActivityController<MainActivity> main = openHome();
        // openHome has already clicked the home button, so its selected state confirms the click
        // reached the bottom bar.
        assertTrue(main.get().findViewById(R.id.index_bottom_bar_home).isSelected());
        View page = home(main).requireView();
        View indicator = page.findViewById(R.id.magic_indicator);
        ViewPager pager = page.findViewById(R.id.view_pager);

        // Both sides are ordered lists, so titles must match in count and in order.
        assertEquals(values(categories, "title"), titles(indicator));
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(categories.size(), adapter.getCount());
        // Holds the index of the first non-"推荐" category and stays -1 until one is seen; the tap
        // below needs at least one such category.
        int other = -1;
        for (int i = 0; i < categories.size(); i++) {
            JsonObject c = categories.get(i).getAsJsonObject();
            Fragment f = adapter.getItem(i);
            if (c.get("title").getAsString().equals("推荐")) {
                assertTrue(f instanceof RecommendFragment);
            } else {
                assertTrue(f instanceof HomeOtherFragment);
                assertEquals(c.get("classifyid").getAsString(), f.requireArguments().getString("id"));
                // Only the first match is kept, because a set value is passed through unchanged:
                // categories [推荐, A, B] leave other at 1.
                other = other < 0 ? i : other;
            }
        }

        // Copied into an effectively final local so the lambda below can read it.
        int tab = other;
        tabs(indicator).get(tab).performClick();
        // A tab click only starts the switch, so the wait needs both the pager index and the
        // page's resumed lifecycle.
        waitFor(() -> pager.getCurrentItem() == tab && adapter.getItem(tab).isResumed());
        assertTrue(adapter.getItem(tab).requireView().isShown());
    }
}
