/*
 * Holds the views of the activity_input_code2 layout and one bindable variable, a
 * BdInputCodeActivity.ProxyClick stored in mClick. setClick is abstract, so the subclass both
 * stores the handler and triggers rebinding, while getClick returns whatever was stored last.
 * Instances come only from the static inflate and bind methods. Overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, which hand
 * R.layout.activity_input_code2 to ViewDataBinding.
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
import com.elbero.hta.ui.login.BdInputCodeActivity;
import com.elbero.hta.util.PhoneCode;

public abstract class ActivityInputCode2Binding extends ViewDataBinding {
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
  protected BdInputCodeActivity.ProxyClick mClick;

  /**
   * Seven views passed by position in field order; five are TextViews, so a swap among those would
   * compile and bind the wrong widgets.
   */
  protected ActivityInputCode2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * An implementation must store the handler in mClick and request a rebind, because getClick
   * reads only that field.
   */
  public abstract void setClick(@Nullable BdInputCodeActivity.ProxyClick Click);

  @Nullable
  public BdInputCodeActivity.ProxyClick getClick() {
    // Null until setClick has been called, or after it was called with null.
    return mClick;
  }

  @NonNull
  public static ActivityInputCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityInputCode2Binding>inflateInternal(inflater, R.layout.activity_input_code2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the returned root.
    return ViewDataBinding.<ActivityInputCode2Binding>inflateInternal(inflater, R.layout.activity_input_code2, null, false, component);
  }

  public static ActivityInputCode2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputCode2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only for activity_input_code2.
    return (ActivityInputCode2Binding)bind(component, view, R.layout.activity_input_code2);
  }
}
