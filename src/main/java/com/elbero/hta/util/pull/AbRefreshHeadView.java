package com.elbero.hta.util.pull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Head view of a PullRecyclerView: it sits above the first row with no height and grows while the
 * list is pulled down. Subclasses show the pull state.
 */
public abstract class AbRefreshHeadView extends FrameLayout {

    public AbRefreshHeadView(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Height the view must be pulled to before letting go starts a refresh; also its height while refreshing. */
    public abstract int getRefreshHeight();

    /** Pulled but not refreshing yet; overRefreshHeight says whether letting go now refreshes. */
    public abstract void onPull(boolean overRefreshHeight);

    public abstract void onRefreshing();

    /** Back to rest, with no height. */
    public abstract void onIdle();

    public int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }
}
