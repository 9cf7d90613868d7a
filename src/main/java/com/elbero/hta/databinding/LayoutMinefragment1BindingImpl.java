/*
 * Binds the first mine layout and routes taps on two images to the click handler. mapBindings
 * fills an eight-slot array, and the private constructor hands seven views to the base class and
 * creates two OnClickListener callbacks whose ids 1 and 2 come back through
 * _internalCallbackOnClick. The first executeBindings, driven by the 0x4 flag from invalidateAll,
 * attaches those callbacks to imgXiaoxi and imgSz. Later setClick calls only mark flag 0x1, since
 * each tap reads mClick at the moment it fires.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.generated.callback.OnClickListener;
import com.elbero.hta.ui.mine.MineFragment;
import com.elbero.hta.ui.mine.viewmodel.MineViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutMinefragment1BindingImpl extends LayoutMinefragment1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 7 are found by id here; slots 1 and 2, the two tappable images, are
        // filled by mapBindings from the views' own binding tags.
        sViewsWithIds.put(2131231222, 3);
        sViewsWithIds.put(2131231229, 4);
        sViewsWithIds.put(2131231472, 5);
        sViewsWithIds.put(2131231505, 6);
        sViewsWithIds.put(2131231108, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public LayoutMinefragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMinefragment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order is not constructor order: for example slot 7 becomes magicIndicator2 and
        // slot 1 becomes imgXiaoxi, so these indexes must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (MagicIndicator) bindings[7]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            );
        this.imgSz.setTag(null);
        this.imgXiaoxi.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1 and 2 select click and viewmodel; any other id returns false so the caller knows
        // this layout has no such variable.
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
        synchronized(this) {
            // Marks bit 0x1 and notifies observers of property 1. executeBindings does not test
            // this bit, so the call costs a rebind pass, and the new handler is picked up at the
            // next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable MineViewModel Viewmodel) {
        // Stores the view model only: no flag is set and executeBindings never reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during binding raises flags
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment.ProxyClick click = mClick;

        // Listeners are attached only on a full invalidation. After setClick alone dirtyFlags is
        // 0x1, so this block is skipped and the existing listeners stay.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgSz.setOnClickListener(mCallback2);
            this.imgXiaoxi.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        MineFragment.ProxyClick click = mClick;

        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // A tap before setClick, or after setClick(null), is ignored rather than throwing.
                if (clickJavaLangObjectNull) {
                    click.xiaoxi();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.setting();
                }
                break;
            }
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
