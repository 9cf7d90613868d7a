/*
 * Holds the single PullRecyclerView of the activity_list layout and provides static factories that
 * either inflate that layout or bind a view tree that is already inflated. Each factory that takes
 * no component passes DataBindingUtil's default component to a deprecated overload taking an
 * Object. That overload does the real inflate or bind against R.layout.activity_list and returns
 * the concrete subclass as this type.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.util.pull.PullRecyclerView;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is set once here and never reassigned, because the field is final.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so a component installed later through
    // DataBindingUtil is picked up here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_list, and the returned binding is cast to
    // this type.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
