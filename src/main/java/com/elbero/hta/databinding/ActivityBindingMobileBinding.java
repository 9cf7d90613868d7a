/*
 * Ties the activity_binding_mobile layout to typed view references through the androidx data
 * binding library. The inflate methods build the view tree from that layout, and the bind methods
 * wrap a view tree already built from it. All of them finish in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the library then creates the concrete subclass.
 * Each public field is final and is set once in the constructor, holding one view from the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

public abstract class ActivityBindingMobileBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView edtTxtLoginUsername;

  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvErrtishi;

  @NonNull
  public final TextView tvHqyzm;

  @NonNull
  public final RelativeLayout tvZh;

  /**
   * Protected, so only a subclass can build it, passing the views it found in this exact order;
   * _localFieldCount is how many observable fields that subclass watches.
   */
  protected ActivityBindingMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView edtTxtLoginUsername, ImageView imgAc, View tab, TextView tvErrtishi,
      TextView tvHqyzm, RelativeLayout tvZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTxtLoginUsername = edtTxtLoginUsername;
    this.imgAc = imgAc;
    this.tab = tab;
    this.tvErrtishi = tvErrtishi;
    this.tvHqyzm = tvHqyzm;
    this.tvZh = tvZh;
  }

  @NonNull
  public static ActivityBindingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is
    // returned unattached.
    return ViewDataBinding.<ActivityBindingMobileBinding>inflateInternal(inflater, (R.layout.activity_binding_mobile), root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ActivityBindingMobileBinding>inflateInternal(inflater, (R.layout.activity_binding_mobile), null, false, component);
  }

  public static ActivityBindingMobileBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBindingMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick which binding class to create for view before the cast.
    return (ActivityBindingMobileBinding)bind(component, view, (R.layout.activity_binding_mobile));
  }
}
