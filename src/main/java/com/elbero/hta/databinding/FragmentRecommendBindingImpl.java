/*
 * Wraps an inflated fragment_recommend view tree in a binding object that holds typed view
 * references and binds no data. The public constructor has mapBindings walk the tree into a
 * six-slot array, and the private one casts each slot and passes the views to the parent class.
 * The dirty flag goes through one cycle: invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings clears it to 0. That reset is all a rebind does here, because there are no
 * expressions to evaluate.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

/**
 * Concrete binding for fragment_recommend: the root LinearLayout at slot 0, the search bar and the
 * list at slots 1 to 5. No variables, so binding never writes to a view.
 */
public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.img_qingchu, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at 0 plus the five ids mapped to 1 through 5 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: bindings[4], the view
        // with R.id.img_qingchu, comes first. Each index must match the static table, or the wrong
        // view lands in a field or a cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.elbero.hta.util.pull.PullRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
