/*
 * Builds the concrete binding for activity_other_home_page by locating 21 views by resource id in
 * a 22-slot array and handing them to the base class. The layout binds no variables and has no
 * observable fields, so the dirty-flag machinery only ever tracks one full-invalidation bit, and
 * executeBindings has nothing to update. Construction clears the layout tag on the root
 * LinearLayout, tags the root with this binding, then marks it dirty so the framework runs one
 * bind pass.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbero.hta.R;

public class ActivityOtherHomePageBindingImpl extends ActivityOtherHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each resource id is mapped to the array slot it fills. Slot 0 is left out because it
        // holds the root view, so 21 ids cover slots 1 through 21.
        sViewsWithIds.put(R.id.img_backgrroud, 1);
        sViewsWithIds.put(R.id.img_xiaoxi, 2);
        sViewsWithIds.put(R.id.mine_icon_img, 3);
        sViewsWithIds.put(R.id.tv_log, 4);
        sViewsWithIds.put(R.id.tv_js, 5);
        sViewsWithIds.put(R.id.lin_bjzl, 6);
        sViewsWithIds.put(R.id.img_jgz, 7);
        sViewsWithIds.put(R.id.tv_bjzl, 8);
        sViewsWithIds.put(R.id.lin_tj, 9);
        sViewsWithIds.put(R.id.lin_fs, 10);
        sViewsWithIds.put(R.id.tv_fsnum, 11);
        sViewsWithIds.put(R.id.lin_gz, 12);
        sViewsWithIds.put(R.id.tv_gznum, 13);
        sViewsWithIds.put(R.id.lin_bf, 14);
        sViewsWithIds.put(R.id.tv_bflnum, 15);
        sViewsWithIds.put(R.id.lin_hz, 16);
        sViewsWithIds.put(R.id.tv_hznum, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.viewpager_linear, 19);
        sViewsWithIds.put(R.id.magic_indicator, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOtherHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots hold the root at index 0 plus the 21 views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOtherHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's name-sorted parameter order, so the slot numbers
        // are not in sequence. For example, linBf receives slot 14 while linBjzl receives slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[20]
            , (com.elbero.hta.util.RoundImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Slot 0 is the root LinearLayout, which the base class does not expose, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag runs. Doing it in the other order
        // would erase the binding tag just placed on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single 0x1 bit, which makes hasPendingBindings true until the framework
        // calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout defines, so invalidation and the flag reset
                // in executeBindings are the only changes it ever sees.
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
        boolean variableSet = true;
            // No variables exist for this layout. The method stores nothing and returns true for
            // every id.
            return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered (the local field
        // count is 0), so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock. Since no bit selects any view update,
            // the effect of a bind pass is only to clear pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, then the constructor's invalidateAll call narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
