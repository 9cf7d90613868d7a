package com.elbero.hta.ui.mine;

import static com.elbero.hta.ui.mine.MineHost.ME;
import static com.elbero.hta.ui.mine.MineHost.call;
import static com.elbero.hta.ui.mine.MineHost.openMine;
import static com.elbero.hta.ui.mine.MineHost.text;
import static com.elbero.hta.ui.mine.MineHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Job 22: the mine page's header, its top buttons and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.mediaPlayer();
        AppHost.grantPermissions();
        AppHost.signIn(ME);
    }

    @Test
    public void headerShowsMyProfileAndTheThreeTabs() {
        JsonObject me = MineHost.profile(ME, ME);
        ActivityController<MainActivity> main = openMine();
        View page = MineHost.mine(main).requireView();

        assertEquals("录下山谷里的回声", text(page, R.id.tv_js));
        assertEquals(me.get("like_count").getAsString(), text(page, R.id.tv_fsnum));
        assertEquals(me.get("followid_count").getAsString(), text(page, R.id.tv_gznum));
        assertEquals(me.get("play_count").getAsString(), text(page, R.id.tv_hznum));
        assertEquals(me.get("fetishid_count").getAsString(), text(page, R.id.tv_bflnum));
        assertEquals(me.get("isIsee").getAsBoolean() ? View.VISIBLE : View.GONE,
                page.findViewById(R.id.tv_xx_hd).getVisibility());
        assertEquals(Arrays.asList("作品", "合辑", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator)));
        assertEquals(Arrays.asList("作品", "合辑", "喜欢"), MineHost.titles(page.findViewById(R.id.magic_indicator2)));

        page.findViewById(R.id.img_sz).performClick();
        AppHost.next(SettingsActivity.class, 10_000);
        page.findViewById(R.id.img_xiaoxi).performClick();
        AppHost.next(NewsActivity.class, 10_000);
    }
}
