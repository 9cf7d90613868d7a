/*
 * Binds a layout so that taps on its tvHqyzm text view reach an InputCodeActivity.ProxyClick
 * handler. The constructor finds the views, fills the base-class fields from a 7-slot array, tags
 * the root with this binding and marks the whole binding dirty. The framework later calls
 * executeBindings, which attaches the one shared click listener. setClick only stores the handler,
 * because the listener reads mClick on each tap, so a handler set or replaced after the first bind
 * still receives taps.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbero.hta.R;

public class ActivityInputCodeBindingImpl extends ActivityInputCodeBinding implements com.elbero.hta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id go to the listed array slots. Slot 0 (the root) and slot 1
        // (tvHqyzm) are not listed and are filled from the layout's own tags, so slots 0 through 6
        // are all used.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.tv_yzmdl, 3);
        sViewsWithIds.put(R.id.tv_yfsz, 4);
        sViewsWithIds.put(R.id.pc_1, 5);
        sViewsWithIds.put(R.id.tv_yzmerr, 6);
    }
    private final View.OnClickListener mCallback9;

    public ActivityInputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must be one more than the highest slot index used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elbero.hta.util.PhoneCode) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The layout's binding tags on the root and on tvHqyzm are cleared first, so that
        // setRootTag, which runs next, leaves the root tagged with this binding and not blanked.
        this.reView.setTag(null);
        this.tvHqyzm.setTag(null);
        setRootTag(root);
        // The 1 is handed back as sourceId to _internalCallbackOnClick when the view is tapped.
        mCallback9 = new com.elbero.hta.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit and the only bit executeBindings tests, so
                // only a call here attaches the click listener again.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the click handler. A value of another type makes the cast throw
        // ClassCastException, and any other id returns false without storing anything.
        if (1 == variableId) {
            setClick((com.elbero.hta.ui.login.InputCodeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.elbero.hta.ui.login.InputCodeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are told the handler changed. The rebind that follows finds
        // only bit 0x1 set, so it changes no views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a setClick arriving on another
            // thread during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbero.hta.ui.login.InputCodeActivity.ProxyClick click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvHqyzm.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.elbero.hta.ui.login.InputCodeActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        // With no handler set, a tap does nothing and does not throw.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.hqyzm();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no observable fields, since its local field count is 0, so no field
        // change ever requests a rebind.
        return false;
    }

    /**
     * The field starts with every bit set, but the constructor's invalidateAll call narrows it to
     * 0x2 right away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
