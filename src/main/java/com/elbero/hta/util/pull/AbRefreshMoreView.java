package com.elbero.hta.util.pull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * More view of a PullRecyclerView: it sits below the last row and has no height at rest.
 * Subclasses show "loading" and "no more data".
 */
public abstract class AbRefreshMoreView extends FrameLayout {

    public AbRefreshMoreView(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public abstract void onLoading();

    public abstract void onNoData();

    /** Back to rest, with no height. */
    public abstract void onIdle();

    protected void setShown(boolean shown) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        setLayoutParams(lp);
    }
}
