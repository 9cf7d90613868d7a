/*
 * Concrete binding for activity_input_code2 whose only work is routing taps on tvHqyzm to the
 * ProxyClick in mClick. One OnClickListener, built with source id 1, is attached during a binding
 * pass that finds bit 0x2 set; that bit is set by invalidateAll, including the call in the
 * constructor. setClick sets bit 0x1 and reports the change, but executeBindings does not reattach
 * anything for it. Each tap reads mClick at that moment, so a handler changed later is still used.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.generated.callback.OnClickListener;
import com.elbero.hta.ui.login.BdInputCodeActivity;
import com.elbero.hta.util.PhoneCode;

public class ActivityInputCode2BindingImpl extends ActivityInputCode2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this table; the constructor reads them as reView and tvHqyzm
        // and clears those two views' tags.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.tv_yzmdl, 3);
        sViewsWithIds.put(R.id.tv_yfsz, 4);
        sViewsWithIds.put(R.id.pc_1, 5);
        sViewsWithIds.put(R.id.tv_yzmerr, 6);
    }
    // listeners
    private final View.OnClickListener mCallback10;

    public ActivityInputCode2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 and 1 plus the five ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInputCode2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhoneCode) bindings[5]
            , (RelativeLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the tags on the two views not found through the id table.
        this.reView.setTag(null);
        this.tvHqyzm.setTag(null);
        setRootTag(root);
        // Created once, before invalidateAll schedules the first pass, so executeBindings never
        // attaches a null listener.
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any earlier 0x1, so the next pass takes the full path that
                // attaches the click listener.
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
        // Id 1 is the same id setClick reports through notifyPropertyChanged.
        if (1 == variableId) {
            setClick((BdInputCodeActivity.ProxyClick) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable BdInputCodeActivity.ProxyClick Click) {
        // The field is written before the flag is set, so a pass triggered by this call already
        // sees the new handler.
        this.mClick = Click;
        synchronized(this) {
            // Example: after the first pass the flags are 0; setClick makes them 0x1; the next
            // pass sees 0x1 & 0x2 == 0 and skips reattaching, yet the next tap calls the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setClick arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The same mCallback10 instance is attached on every full pass, so repeated
            // invalidation does not stack listeners.
            this.tvHqyzm.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BdInputCodeActivity.ProxyClick click = mClick;
        // sourceId is not checked because only one callback, id 1, exists; with no handler set, a
        // tap does nothing.
        boolean clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.hqyzm();
        }
    }
    // dirty count listeners
    private long mDirtyFlags = 0xffffffffffffffffL;
}
