/*
 * Binds the news screen's layout. mapBindings locates the root and four views by id, and the
 * private constructor casts them, passes the four to the base class in its parameter order and
 * tags the root. No variables exist, so invalidateAll, hasPendingBindings and executeBindings only
 * manage mDirtyFlags under the instance lock.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

/**
 * Concrete binding for activity_news: the root at slot 0, rel_tongzhi at slot 1, tv_qkq at slot 2,
 * img_yincang at slot 3, recyclerView at slot 4.
 */
public class ActivityNewsBindingImpl extends ActivityNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_tongzhi, 1);
        sViewsWithIds.put(R.id.tv_qkq, 2);
        sViewsWithIds.put(R.id.img_yincang, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: img_yincang (slot 3) and recyclerView (slot 4) come
        // first, then rel_tongzhi (1) and tv_qkq (2). Swapping two arguments would hand the base
        // class the wrong views or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the scheduled pass run executeBindings once, which only clears the flag.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind from a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
