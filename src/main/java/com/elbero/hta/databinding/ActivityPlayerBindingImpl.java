/*
 * Binds the player screen's layout. mapBindings collects ten slots, and the private constructor
 * casts nine of them for the base class, keeps the root RelativeLayout privately, then tags the
 * root and queues a rebind. The rebind methods share only mDirtyFlags, read and written under the
 * instance lock; with no variables, a rebind just clears it.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

/**
 * Concrete binding for activity_player: the root at slot 0, then index_bottom_bar_home, index_bottom_bar_home_image, index_bottom_bar_integral, index_bottom_bar_me, index_bottom_bar_me_image, index_fl_bottom_bar, recycler, tab, tab_play_selector at slots 1 to 9, found by id.
 */
public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_bottom_bar_home, 1);
        sViewsWithIds.put(R.id.index_bottom_bar_home_image, 2);
        sViewsWithIds.put(R.id.index_bottom_bar_integral, 3);
        sViewsWithIds.put(R.id.index_bottom_bar_me, 4);
        sViewsWithIds.put(R.id.index_bottom_bar_me_image, 5);
        sViewsWithIds.put(R.id.index_fl_bottom_bar, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.tab_play_selector, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9, so the count is one above the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order 1 to 9. Slot 8 (tab) is typed only as View, and slot 9 must
        // be a RoundImageView or its cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.elbero.hta.util.RoundImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for every id; no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value counts as pending; the constructor replaces the all-ones start with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
