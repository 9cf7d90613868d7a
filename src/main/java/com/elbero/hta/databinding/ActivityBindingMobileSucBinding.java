/*
 * Gives typed access to the views of the activity_binding_mobile_suc layout through the androidx
 * data binding library. The inflate overloads create the views from that layout, and the bind
 * overloads wrap a view already created from it. All of them reach ViewDataBinding with that
 * layout id, and the library returns the concrete subclass. The fields are final and are filled
 * once, by a subclass, through the protected constructor.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

public abstract class ActivityBindingMobileSucBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdPhone;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final View tab;

  @NonNull
  public final LinearLayout tvSrue;

  /**
   * The subclass supplies the views in the order bdPhone, dataText, tab, tvSrue; swapping two of
   * the same type would bind the wrong view without any error.
   */
  protected ActivityBindingMobileSucBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bdPhone, TextView dataText, View tab, LinearLayout tvSrue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdPhone = bdPhone;
    this.dataText = dataText;
    this.tab = tab;
    this.tvSrue = tvSrue;
  }

  @NonNull
  public static ActivityBindingMobileSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingMobileSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to root or only sized
    // by it.
    return ViewDataBinding.<ActivityBindingMobileSucBinding>inflateInternal(inflater, (R.layout.activity_binding_mobile_suc), root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingMobileSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingMobileSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityBindingMobileSucBinding>inflateInternal(inflater, (R.layout.activity_binding_mobile_suc), null, false, component);
  }

  public static ActivityBindingMobileSucBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBindingMobileSucBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build; the result is cast to this
    // type.
    return (ActivityBindingMobileSucBinding)bind(component, view, (R.layout.activity_binding_mobile_suc));
  }
}
