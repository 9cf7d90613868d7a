/*
 * Binds the mine layout's root RelativeLayout, a FrameLayout container, an indicator and a
 * ViewPager2 into the base-class fields. The click and viewmodel variables can be set through
 * setVariable or their setters, but the setters only store the references. No dirty flag is raised
 * and executeBindings applies nothing, so a rebind only clears the flag set by invalidateAll.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.R;
import com.elbero.hta.ui.mine.MineFragment;
import com.elbero.hta.ui.mine.viewmodel.MineViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutMinefragmentBindingImpl extends LayoutMinefragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_linear, 1);
        // Slots 1 to 3 feed the constructor casts: 1 is the FrameLayout, 2 the indicator and 3 the
        // ViewPager2, with slot 0 the root.
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutMinefragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMinefragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[3]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all flag; bits 0x1 and 0x2 are named for click and
                // viewmodel, but nothing in this class sets them.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is click and 2 is viewmodel; other ids leave both untouched and return
        // false.
        if (1 == variableId) {
            setClick((MineFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable MineFragment.ProxyClick Click) {
        this.mClick = Click;
    }
    public void setViewmodel(@Nullable MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
