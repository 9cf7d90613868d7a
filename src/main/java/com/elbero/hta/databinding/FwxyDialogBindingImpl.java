/*
 * Concrete binding for fwxy_dialog. A static table maps five view ids to slots in a bindings
 * array, and slot 0 holds the root. The public constructor has mapBindings fill that array by
 * walking the view tree under root. The private constructor then passes the slots to the parent
 * constructor in that constructor's parameter order. With no variables or expressions declared,
 * mDirtyFlags only tracks whether a rebind is pending. invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.elbero.hta.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

public class FwxyDialogBindingImpl extends FwxyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so these ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pupop_title, 1);
        sViewsWithIds.put(R.id.tv_titile, 2);
        sViewsWithIds.put(R.id.pupop_title_text, 3);
        sViewsWithIds.put(R.id.deletefriend_btn, 4);
        sViewsWithIds.put(R.id.deletefriend_canle, 5);
    }

    public FwxyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots means the root plus the five mapped ids. For example, mapBindings stores the
        // view whose id is R.id.tv_titile in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FwxyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. Slot 4 becomes
        // deletefriendBtn, 5 deletefriendCanle, 0 dialog, 1 pupopTitle, 3 pupopTitleText and 2
        // tvTitile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared here; the other five views were located through their ids
        // in sViewsWithIds.
        this.dialog.setTag(null);
        setRootTag(root);
        // Called last, so the first requested pass runs against a binding whose fields and root
        // tag are already set.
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
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
