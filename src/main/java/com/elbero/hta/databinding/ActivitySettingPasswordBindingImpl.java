/*
 * Concrete binding for the password-setting layout: the constructor collects the layout's views
 * into an indexed array, passes them to the parent in its parameter order, and creates one click
 * listener. A dirty-flag word guarded by synchronized(this) records pending work; invalidateAll
 * and setClick set bits and request a rebind, and executeBindings later clears the word and wires
 * the listener. A tap on tvSrue reaches _internalCallbackOnClick, which reads mClick at that
 * moment and calls setPassWord on it if it is non-null.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbero.hta.R;

@SuppressWarnings("deprecation")
public class ActivitySettingPasswordBindingImpl extends ActivitySettingPasswordBinding implements com.elbero.hta.generated.callback.OnClickListener.Listener {
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1, the root and tvSrue,
        // are missing here, so mapBindings fills them from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.tv_szmm, 3);
        sViewsWithIds.put(R.id.tv_zh, 4);
        sViewsWithIds.put(R.id.img_ac, 5);
        sViewsWithIds.put(R.id.edtTxt_login_password1, 6);
        sViewsWithIds.put(R.id.tv_zh2, 7);
        sViewsWithIds.put(R.id.img_qrmi, 8);
        sViewsWithIds.put(R.id.edtTxt_login_password2, 9);
        sViewsWithIds.put(R.id.tv_wrond, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTvSrueListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySettingPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slots 0 through 10, matching the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange is never relevant; the casts pick slots in
        // the order the parent constructor declares its parameters.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags stops these views being treated as unbound when mapBindings
        // runs again.
        this.mboundView0.setTag(null);
        this.tvSrue.setTag(null);
        setRootTag(root);
        // listeners
        mTvSrueListener = new com.elbero.hta.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the bit executeBindings checks before attaching the listener, so
                // the first binding pass always wires tvSrue.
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
        // Id 1 is the only variable this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (1 == variableId) {
            setClick((com.elbero.hta.ui.login.SettingPasswordActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.elbero.hta.ui.login.SettingPasswordActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks bit 0x1; because the listener reads mClick on each tap, a new handler takes
            // effect on the next click without rewiring the view.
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
        // Copying and clearing the flags under the lock means a setClick racing with this pass
        // leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbero.hta.ui.login.SettingPasswordActivity.ProxyClick click = mClick;
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSrue.setOnClickListener(mTvSrueListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elbero.hta.ui.login.SettingPasswordActivity.ProxyClick click = mClick;
        // click != null
        boolean hasClick = false;

        // A tap before any handler is set, or after it is set to null, does nothing.
        hasClick = (click) != (null);
        if (hasClick) {
            click.setPassWord();
        }
    }
}
