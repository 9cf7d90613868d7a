/*
 * Gives typed access to 19 views of the activity_pass_login layout, including two
 * AutoCompleteTextView fields, several image views, layout containers and text views. It also
 * holds an AccountLoginActivity.ProxyClick handler as a @Bindable variable. Static factories
 * inflate the layout or bind a view inflated earlier. The overloads without a component pass
 * DataBindingUtil's default component to deprecated Object-typed ones, which call inflateInternal
 * or bind with R.layout.activity_pass_login. A subclass must implement setClick, and getClick
 * returns whatever handler was last stored in mClick.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.ui.login.AccountLoginActivity;

public abstract class ActivityPassLoginBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView edtTxtLoginPassword;

  @NonNull
  public final AutoCompleteTextView edtTxtLoginUsername;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgQqLogin;

  @NonNull
  public final ImageView imgSee;

  @NonNull
  public final ImageView imgSuo;

  @NonNull
  public final ImageView imgWxLogin;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout linXieyi;

  @NonNull
  public final RelativeLayout relMima;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView totalCheckYhxy;

  @NonNull
  public final TextView totalCheckYszc;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvKjdl;

  @NonNull
  public final TextView tvSrue;

  @NonNull
  public final TextView tvWelcom;

  @NonNull
  public final TextView tvXscw;

  /**
   * The field name starts with tv, but the field is typed as a RelativeLayout, so it holds a
   * container and not a text view.
   */
  @NonNull
  public final RelativeLayout tvZh;

  @Bindable
  protected AccountLoginActivity.ProxyClick mClick;

  /**
   * The parameters follow alphabetical field order, so a subclass must pass its views in exactly
   * this sequence to land each one in the right field.
   */
  protected ActivityPassLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView edtTxtLoginPassword, AutoCompleteTextView edtTxtLoginUsername,
      ImageView imgAc, ImageView imgQqLogin, ImageView imgSee, ImageView imgSuo,
      ImageView imgWxLogin, ImageView ivLeftBack, LinearLayout linXieyi, RelativeLayout relMima,
      RelativeLayout titleView, TextView totalCheckYhxy, TextView totalCheckYszc, TextView tvForget,
      TextView tvKjdl, TextView tvSrue, TextView tvWelcom, TextView tvXscw, RelativeLayout tvZh) {
    // The base class is set up before any view field is assigned, so the fields are still unset
    // during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTxtLoginPassword = edtTxtLoginPassword;
    this.edtTxtLoginUsername = edtTxtLoginUsername;
    this.imgAc = imgAc;
    this.imgQqLogin = imgQqLogin;
    this.imgSee = imgSee;
    this.imgSuo = imgSuo;
    this.imgWxLogin = imgWxLogin;
    this.ivLeftBack = ivLeftBack;
    this.linXieyi = linXieyi;
    this.relMima = relMima;
    this.titleView = titleView;
    this.totalCheckYhxy = totalCheckYhxy;
    this.totalCheckYszc = totalCheckYszc;
    this.tvForget = tvForget;
    this.tvKjdl = tvKjdl;
    this.tvSrue = tvSrue;
    this.tvWelcom = tvWelcom;
    this.tvXscw = tvXscw;
    this.tvZh = tvZh;
  }

  /**
   * Subclasses store the handler in mClick here. The way a change is announced and rebound is left
   * to each subclass.
   */
  public abstract void setClick(@Nullable AccountLoginActivity.ProxyClick click);

  @Nullable
  public AccountLoginActivity.ProxyClick getClick() {
    // This returns the stored handler directly, which is null until setClick has been called.
    return mClick;
  }

  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call and handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is not added to root, and root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityPassLoginBinding>inflateInternal(inflater, R.layout.activity_pass_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPassLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the top view's XML layout parameters unused until the view
    // is attached elsewhere.
    return ViewDataBinding.<ActivityPassLoginBinding>inflateInternal(inflater, R.layout.activity_pass_login, null, false, component);
  }

  public static ActivityPassLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPassLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pass_login layout, and the result is cast to this
    // binding type.
    return (ActivityPassLoginBinding)bind(component, view, R.layout.activity_pass_login);
  }
}
