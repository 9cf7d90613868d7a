/*
 * Concrete binding for activity_home_search that has no variables or expressions, only view
 * references. A static table maps view ids to slots of a 30-entry array. mapBindings fills that
 * array from the inflated tree, and the private constructor casts each slot and passes it to the
 * base class fields. The dirty-flag field starts as all ones and is then reset to 0x1 by
 * invalidateAll in the constructor. executeBindings only clears the flags, since there is nothing
 * to update.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.util.TagCloudView;
import com.elbero.hta.util.pull.PullRecyclerView;

public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included through include tags, so the include table stays null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not in this table; it holds the root, which the constructor reads as
        // mboundView0. Each number here must match the bindings index the private constructor
        // reads, so renumbering one side alone puts the wrong view, or a failing cast, into a
        // field.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.img_qingchu, 6);
        sViewsWithIds.put(R.id.tv_seach, 7);
        sViewsWithIds.put(2131231072, 8);
        sViewsWithIds.put(2131231446, 9);
        sViewsWithIds.put(R.id.rel_jiucuo, 10);
        sViewsWithIds.put(R.id.tv_seach1, 11);
        sViewsWithIds.put(R.id.tv_seach2, 12);
        sViewsWithIds.put(R.id.tv_seach3, 13);
        sViewsWithIds.put(R.id.tv_seach4, 14);
        sViewsWithIds.put(R.id.view_line_lin, 15);
        sViewsWithIds.put(R.id.recyclerView_Mhss, 16);
        sViewsWithIds.put(R.id.scroollView, 17);
        sViewsWithIds.put(R.id.lishi, 18);
        sViewsWithIds.put(R.id.re_histroy, 19);
        sViewsWithIds.put(R.id.tv_del, 20);
        sViewsWithIds.put(R.id.cll_tag_list, 21);
        sViewsWithIds.put(R.id.wujieguo, 22);
        sViewsWithIds.put(R.id.tv_nosearch, 23);
        sViewsWithIds.put(R.id.tv_nosearch_line, 24);
        sViewsWithIds.put(R.id.re_tj, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.tv_tt, 27);
        sViewsWithIds.put(R.id.recyclerView_tj, 28);
        sViewsWithIds.put(R.id.recyclerView_zh, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, covering slot 0 plus slots 1 to 29 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TagCloudView) bindings[21]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[25]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[28]
            , (PullRecyclerView) bindings[29]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (ScrollView) bindings[17]
            , (ImageView) bindings[20]
            , (TextView) bindings[23]
            , (View) bindings[24]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (EditText) bindings[5]
            , (TextView) bindings[27]
            , (View) bindings[26]
            , (View) bindings[15]
            , (LinearLayout) bindings[22]
            );
        // Slot 0 is the root LinearLayout; it is kept privately because the base class has no
        // field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns the flag set just above, without checking variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags. After it, hasPendingBindings
            // returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty count listeners
    private long mDirtyFlags = 0xffffffffffffffffL;
}
