/*
 * Concrete binding for the settings layout: the constructor gathers sixteen views into an indexed
 * array, hands fifteen of them to the parent, and builds eight click listeners, each tagged with
 * its own source id. A synchronized dirty-flag word records pending work; invalidateAll sets bit
 * 0x2 and executeBindings, on seeing it, attaches every listener to its view. Every tap funnels
 * into _internalCallbackOnClick, which reads the current mClick and dispatches on the source id to
 * one ProxyClick method, so the handler can be replaced at any time without rewiring the views.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbero.hta.R;

@SuppressWarnings("deprecation")
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements com.elbero.hta.generated.callback.OnClickListener.Listener {
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve from includes.
        sIncludes = null;
        // Maps view ids to array slots 9 to 15; slots 1 to 8, the clickable views, are absent and
        // are found by their binding tags, while slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_yjfk2, 9);
        sViewsWithIds.put(R.id.img_yjfkhp, 10);
        sViewsWithIds.put(2131231465, 11);
        sViewsWithIds.put(R.id.img_gdsz2, 12);
        sViewsWithIds.put(R.id.img_yhfuxy, 13);
        sViewsWithIds.put(2131231464, 14);
        sViewsWithIds.put(R.id.img_bb, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indexes 0 through 15, the highest one being 15 for R.id.img_bb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the casts pull slots in the order the parent constructor
        // lists its parameters, so reordering them would store views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the eight clickable views, the ones located by tag
        // rather than id.
        this.mboundView0.setTag(null);
        this.reHp.setTag(null);
        this.reYjfk.setTag(null);
        this.rlClearCache.setTag(null);
        this.rlVer.setTag(null);
        this.rlYhfuxy.setTag(null);
        this.toggleButton.setTag(null);
        this.toggleButton2.setTag(null);
        this.tvSrue.setTag(null);
        setRootTag(root);
        // listeners
        mRlVerListener = new com.elbero.hta.generated.callback.OnClickListener(this, 7);
        mRlClearCacheListener = new com.elbero.hta.generated.callback.OnClickListener(this, 5);
        mReYjfkListener = new com.elbero.hta.generated.callback.OnClickListener(this, 3);
        mToggleButtonListener = new com.elbero.hta.generated.callback.OnClickListener(this, 1);
        mRlYhfuxyListener = new com.elbero.hta.generated.callback.OnClickListener(this, 6);
        mReHpListener = new com.elbero.hta.generated.callback.OnClickListener(this, 4);
        mToggleButton2Listener = new com.elbero.hta.generated.callback.OnClickListener(this, 2);
        mTvSrueListener = new com.elbero.hta.generated.callback.OnClickListener(this, 8);
        // Runs after every listener field is assigned, since the rebind it requests may read those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the only bit executeBindings tests, so the next pass attaches all
                // eight listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setClick, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the click handler, is accepted; any other id returns false.
        if (1 == variableId) {
            setClick((com.elbero.hta.ui.mine.SettingsActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.elbero.hta.ui.mine.SettingsActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 needs no rewiring because the callbacks read mClick on each tap rather than
            // capturing it.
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
        // The flags are copied and zeroed under the lock so a setClick arriving mid-pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbero.hta.ui.mine.SettingsActivity.ProxyClick click = mClick;
        // Reached after invalidateAll; a pass triggered only by setClick carries bit 0x1 and
        // leaves the listeners as already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.reHp.setOnClickListener(mReHpListener);
            this.reYjfk.setOnClickListener(mReYjfkListener);
            this.rlClearCache.setOnClickListener(mRlClearCacheListener);
            this.rlVer.setOnClickListener(mRlVerListener);
            this.rlYhfuxy.setOnClickListener(mRlYhfuxyListener);
            this.toggleButton.setOnClickListener(mToggleButtonListener);
            this.toggleButton2.setOnClickListener(mToggleButton2Listener);
            this.tvSrue.setOnClickListener(mTvSrueListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elbero.hta.ui.mine.SettingsActivity.ProxyClick click = mClick;
        // click != null
        boolean hasClick = false;


        // Source ids 1 to 8 map one-to-one to ProxyClick methods; an id outside that range matches
        // no case and is ignored.
        switch(sourceId) {
            case 7: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.bbgx();
                }
                break;
            }
            case 5: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.qchc();
                }
                break;
            }
            case 3: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.jyfk();
                }
                break;
            }
            case 1: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.bfKg();
                }
                break;
            }
            case 6: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.yhxy();
                }
                break;
            }
            case 4: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.hp();
                }
                break;
            }
            case 2: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.xzKg();
                }
                break;
            }
            case 8: {
                // click != null
                hasClick = (click) != (null);
                if (hasClick) {
                    click.login();
                }
                break;
            }
        }
    }
    /**
     * Declared final and assigned exactly once in the constructor; each wraps this binding with a
     * fixed source id used by the switch above.
     */
    private final android.view.View.OnClickListener mRlVerListener;
    private final android.view.View.OnClickListener mRlClearCacheListener;
    private final android.view.View.OnClickListener mReYjfkListener;
    private final android.view.View.OnClickListener mToggleButtonListener;
    private final android.view.View.OnClickListener mRlYhfuxyListener;
    private final android.view.View.OnClickListener mReHpListener;
    private final android.view.View.OnClickListener mToggleButton2Listener;
    private final android.view.View.OnClickListener mTvSrueListener;
    // dirty flag
    private long mDirtyFlags = -1L;
}
