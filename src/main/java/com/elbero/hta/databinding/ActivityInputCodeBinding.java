/*
 * Holds the views of the activity_input_code layout and one bindable variable, an
 * InputCodeActivity.ProxyClick in mClick. The views and method shapes match the
 * activity_input_code2 binding, but the handler type comes from InputCodeActivity and the layout
 * id is R.layout.activity_input_code. setClick is abstract, so the subclass stores the handler and
 * requests a rebind, while getClick returns whatever was stored last. Overloads without a
 * component pass DataBindingUtil's default component to the ones that take it, which hand the
 * layout id to ViewDataBinding.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.ui.login.InputCodeActivity;
import com.elbero.hta.util.PhoneCode;

public abstract class ActivityInputCodeBinding extends ViewDataBinding {
  /**
   * A PhoneCode view from the project's util package.
   */
  @NonNull
  public final PhoneCode pc1;

  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvHqyzm;

  @NonNull
  public final TextView tvYfsz;

  @NonNull
  public final TextView tvYzmdl;

  @NonNull
  public final TextView tvYzmerr;

  @Bindable
  protected InputCodeActivity.ProxyClick mClick;

  /**
   * Seven views passed by position in field order; the five TextViews are interchangeable by type,
   * so an ordering mistake would not fail a cast.
   */
  protected ActivityInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneCode pc1, RelativeLayout reView, View tab, TextView tvHqyzm, TextView tvYfsz,
      TextView tvYzmdl, TextView tvYzmerr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pc1 = pc1;
    this.reView = reView;
    this.tab = tab;
    this.tvHqyzm = tvHqyzm;
    this.tvYfsz = tvYfsz;
    this.tvYzmdl = tvYzmdl;
    this.tvYzmerr = tvYzmerr;
  }

  /**
   * An implementation must store the handler in mClick, because getClick reads only that field.
   */
  public abstract void setClick(@Nullable InputCodeActivity.ProxyClick Click);

  @Nullable
  public InputCodeActivity.ProxyClick getClick() {
    // Null until setClick has been called, or after it was called with null.
    return mClick;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ActivityInputCodeBinding>inflateInternal(inflater, R.layout.activity_input_code, null, false, component);
  }

  public static ActivityInputCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only for activity_input_code.
    return (ActivityInputCodeBinding)bind(component, view, R.layout.activity_input_code);
  }
}
