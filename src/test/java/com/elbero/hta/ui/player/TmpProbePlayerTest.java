package com.elbero.hta.ui.player;

import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.AppHost;
import com.elbero.hta.R;
import com.elbero.hta.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpProbePlayerTest extends PlayerTestBase {
    @Test
    public void probe() throws Exception {
        AppHost.signIn(U1);
        MainActivity main = openApp();
        tab(main, "关注");
        FollowListFragment feed = find(main, FollowListFragment.class);
        waitFor(() -> feed.getJokesListAdapter().getItemCount() > 0);
        frames(500);
        RecyclerView p = feed.requireView().findViewById(R.id.recycler);
        java.lang.reflect.Field f = FollowListFragment.class.getDeclaredField("mCurrentPosition");
        f.setAccessible(true);
        System.out.println("PROBE before cur=" + f.get(feed) + " children=" + p.getChildCount() + " h=" + p.getHeight() + " playing=" + playing() + " nowPlay=" + feed.getNowPlay());
        p.smoothScrollToPosition(1);
        for (int i = 0; i < 40; i++) {
            frames(16);
            System.out.println("PROBE t" + i + " state=" + p.getScrollState() + " children=" + p.getChildCount() + " cur=" + f.get(feed) + " first=" + ((androidx.recyclerview.widget.LinearLayoutManager) p.getLayoutManager()).findFirstVisibleItemPosition() + " playing=" + playing());
        }
    }
}
