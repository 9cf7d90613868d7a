/*
 * Exposes four views of the activity_news layout: an image view, a RecyclerView, a RelativeLayout
 * and a text view. Static factories either inflate the layout or bind a view inflated earlier.
 * Every factory without a component argument forwards DataBindingUtil's default component to a
 * deprecated Object-typed overload. That overload performs the inflate or bind against
 * R.layout.activity_news. Subclasses supply the four views through the protected constructor, in
 * its parameter order.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;

public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgYincang;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTongzhi;

  @NonNull
  public final TextView tvQkq;

  /**
   * The parameter order is the field order, so any subclass must pass the views in exactly this
   * sequence.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgYincang, RecyclerView recyclerView, RelativeLayout relTongzhi, TextView tvQkq) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is final and set once, so callers can keep it for the life of the
    // binding.
    this.imgYincang = imgYincang;
    this.recyclerView = recyclerView;
    this.relTongzhi = relTongzhi;
    this.tvQkq = tvQkq;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call and passed unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is not added to root, and root only shapes its
    // layout parameters.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the top view's XML layout parameters unused until it is
    // placed in a container.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_news layout, and the returned binding is
    // cast to this type.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
