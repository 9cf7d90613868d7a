/*
 * Wires three views of a layout to the handler in mClick, and sends each click by slot number to a
 * handler method. The constructor finds the views through mapBindings, makes one OnClickListener
 * per slot that calls back into _internalCallbackOnClick, and calls invalidateAll. The first
 * executeBindings then attaches the three listeners. mDirtyFlags holds two bits: 0x2 for attaching
 * listeners, and 0x1 for a new handler. Since the handler is looked up only when a click comes in,
 * setClick can be called at any time relative to binding.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the forgot-password layout. Three views, found by their binding tags (slots 1 to 3),
 * forward their clicks to the ProxyClick set through setClick: 1 hqyzm, 2 mmkj, 3 sure.
 */
public class ActivityRetrievePasswordBindingImpl extends ActivityRetrievePasswordBinding implements com.elbero.hta.generated.callback.OnClickListener.Listener {

    /**
     * With no includes and no id map, every slot is found through a binding tag in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * Four slots: the root at 0, a TextView at 1, an ImageView at 2 and a TextView at 3.
     */
    public ActivityRetrievePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRetrievePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The casts follow the widget types in the layout; a different widget in a slot fails here
        // with ClassCastException.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elbero.hta.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elbero.hta.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.elbero.hta.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, which is harmless because only 0x2 causes
                // work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // setClick or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than click is refused with false; a non-ProxyClick value for click throws
        // ClassCastException at the cast.
        if (com.elbero.hta.BR.click == variableId) {
            setClick((com.elbero.hta.ui.login.RetrievePasswordActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.elbero.hta.ui.login.RetrievePasswordActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // This bit leads to a pass that attaches nothing; the new handler takes effect on the
            // next click without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.elbero.hta.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by a concurrent setClick for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mClick when clicked, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A single read of mClick fixes the handler for this click; with none set, the click is
        // ignored.
        com.elbero.hta.ui.login.RetrievePasswordActivity.ProxyClick click = mClick;
        if (click == null) {
            return;
        }
        // Example: the ImageView in slot 2 reports sourceId 2 and runs mmkj. Ids other than 1 to 3
        // do nothing.
        switch(sourceId) {
            case 1: {
                click.hqyzm();
                break;
            }
            case 2: {
                click.mmkj();
                break;
            }
            case 3: {
                click.sure();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
