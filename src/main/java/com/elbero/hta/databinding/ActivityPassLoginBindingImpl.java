/*
 * Connects the password-login layout's views to a click-handler object. The constructor maps the
 * inflated view tree into a 20-slot array, passes the named views to the superclass, and builds
 * nine click listeners, each tagged with a source id from 1 to 9. executeBindings attaches those
 * listeners to their views when dirty bit 0x2 is set. Each click comes back through
 * _internalCallbackOnClick, which reads the current mClick and calls the method matching the
 * source id, doing nothing while no handler is set. Because mClick is read at click time, setClick
 * can replace the handler without reattaching any listener.
 */
package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbero.hta.R;

public class ActivityPassLoginBindingImpl extends ActivityPassLoginBinding implements com.elbero.hta.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.tv_welcom, 11);
        sViewsWithIds.put(R.id.tv_zh, 12);
        sViewsWithIds.put(R.id.img_ac, 13);
        sViewsWithIds.put(R.id.edtTxt_login_username, 14);
        sViewsWithIds.put(R.id.rel_mima, 15);
        sViewsWithIds.put(R.id.img_suo, 16);
        sViewsWithIds.put(R.id.edtTxt_login_password, 17);
        sViewsWithIds.put(R.id.tv_xscw, 18);
        sViewsWithIds.put(R.id.lin_xieyi, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;

    public ActivityPassLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must exceed the highest slot used, which is 19 for lin_xieyi, or
        // mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPassLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view type declared in the
        // layout, or construction fails with a ClassCastException. For example, slot 17
        // (edtTxt_login_password) must be an AutoCompleteTextView.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the tags on the clickable views in slots 1 to 9 and on the root child in slot 0,
        // so any later code sees these views untagged.
        this.imgQqLogin.setTag(null);
        this.imgSee.setTag(null);
        this.imgWxLogin.setTag(null);
        this.ivLeftBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalCheckYhxy.setTag(null);
        this.totalCheckYszc.setTag(null);
        this.tvForget.setTag(null);
        this.tvKjdl.setTag(null);
        this.tvSrue.setTag(null);
        // Associates this binding with the root view, so a later bind on the same view can find
        // this instance.
        setRootTag(root);
        // listeners
        mCallback27 = new com.elbero.hta.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.elbero.hta.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.elbero.hta.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.elbero.hta.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.elbero.hta.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.elbero.hta.generated.callback.OnClickListener(this, 9);
        mCallback26 = new com.elbero.hta.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.elbero.hta.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.elbero.hta.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass attaches the nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is replaced by 0x2, the only
                // bit that makes executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setClick or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id returns false so the
        // caller knows the value was not taken.
        if (1 == variableId) {
            setClick((com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick Click) {
        // Only the field is replaced. The listeners already attached read mClick on each click, so
        // the new handler takes effect on the next tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property id 1, the same id setVariable accepts, has changed.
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
        // Takes a snapshot of the flags and clears them under the lock. A setClick that runs
        // during this pass then sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;

        // Only bit 0x2 attaches listeners. After a setClick alone, dirtyFlags is 0x1, so this
        // block is skipped and the listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with its source id: QQ gets 9, show password gets 2, WeChat gets 8,
            // back gets 1, user agreement checkbox gets 6, privacy checkbox gets 7, forgot
            // password gets 4, quick login gets 5, and confirm gets 3.
            this.imgQqLogin.setOnClickListener(mCallback28);
            this.imgSee.setOnClickListener(mCallback21);
            this.imgWxLogin.setOnClickListener(mCallback27);
            this.ivLeftBack.setOnClickListener(mCallback20);
            this.totalCheckYhxy.setOnClickListener(mCallback25);
            this.totalCheckYszc.setOnClickListener(mCallback26);
            this.tvForget.setOnClickListener(mCallback23);
            this.tvKjdl.setOnClickListener(mCallback24);
            this.tvSrue.setOnClickListener(mCallback22);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id captured by the listener. For example, a tap on tvSrue arrives
        // through mCallback22 with id 3 and ends in click.login(). An id outside 1 to 9 falls
        // through every case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.finish();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.wx_login();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.yhxy();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.wjmm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.mmkj();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.qq_login();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.yszc();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.login();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.elbero.hta.ui.login.AccountLoginActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.ljdlzc();
                }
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
