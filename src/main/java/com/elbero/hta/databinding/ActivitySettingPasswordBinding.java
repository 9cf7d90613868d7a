/*
 * Exposes the views of the activity_setting_password layout and a bindable click handler of type
 * SettingPasswordActivity.ProxyClick. Callers obtain an instance with inflate or bind, which route
 * through ViewDataBinding with R.layout.activity_setting_password, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. The ten view fields are final
 * and set by a subclass through the protected constructor. The handler is written by the
 * subclass's setClick and read back through getClick, so the handler must be set before the views
 * can forward clicks to it.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.ui.login.SettingPasswordActivity;

@SuppressWarnings("deprecation")
public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {
/**
 * Current click handler; null until setClick is called, and protected so the implementing subclass
 * can assign it.
 */
@Bindable
  protected SettingPasswordActivity.ProxyClick mClick;
  @NonNull
  public final AutoCompleteTextView edtTxtLoginPassword1;

  @NonNull
  public final AutoCompleteTextView edtTxtLoginPassword2;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgQrmi;

  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvSrue;

  @NonNull
  public final TextView tvSzmm;

  @NonNull
  public final TextView tvWrond;

  @NonNull
  public final RelativeLayout tvZh;

  @NonNull
  public final RelativeLayout tvZh2;

  /**
   * A subclass must pass the views in exactly this parameter order, since each argument is stored
   * positionally into a final field.
   */
  protected ActivitySettingPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView edtTxtLoginPassword1,
      AutoCompleteTextView edtTxtLoginPassword2, ImageView imgAc, ImageView imgQrmi, View tab,
      TextView tvSrue, TextView tvSzmm, TextView tvWrond, RelativeLayout tvZh,
      RelativeLayout tvZh2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTxtLoginPassword1 = edtTxtLoginPassword1;
    this.edtTxtLoginPassword2 = edtTxtLoginPassword2;
    this.imgAc = imgAc;
    this.imgQrmi = imgQrmi;
    this.tab = tab;
    this.tvSrue = tvSrue;
    this.tvSzmm = tvSzmm;
    this.tvWrond = tvWrond;
    this.tvZh = tvZh;
    this.tvZh2 = tvZh2;
  }

  /**
   * The implementation stores the handler in mClick and schedules a rebind; passing null leaves
   * clicks with nothing to call.
   */
  public abstract void setClick(@Nullable SettingPasswordActivity.ProxyClick click);

  @Nullable
  public SettingPasswordActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only supplies layout parameters
    // and may be null.
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and no layout parameters from one; the caller attaches it.
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, null, false, component);
  }

  public static ActivitySettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_setting_password layout, or the cast of the
    // returned binding fails.
    return (ActivitySettingPasswordBinding)bind(component, view, R.layout.activity_setting_password);
  }
}
