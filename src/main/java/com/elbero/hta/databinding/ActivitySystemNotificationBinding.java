/*
 * Holds the RecyclerView from the activity_system_notification layout and supplies static
 * factories that inflate that layout or bind to a view already inflated from it. The overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated Object-taking overloads, which call ViewDataBinding with
 * R.layout.activity_system_notification. A subclass sets the final recyclerView field once through
 * the protected constructor, so callers read the same instance for the binding's life.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;

/**
 * Abstract, so instances come only from inflate or bind.
 */
public abstract class ActivitySystemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reachable only from a subclass; the RecyclerView passed here becomes the fixed value of
   * recyclerView.
   */
  protected ActivitySystemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only informs layout
    // parameters and may be null.
    return ViewDataBinding.<ActivitySystemNotificationBinding>inflateInternal(inflater, R.layout.activity_system_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent or parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivitySystemNotificationBinding>inflateInternal(inflater, R.layout.activity_system_notification, null, false, component);
  }

  public static ActivitySystemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySystemNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_system_notification layout, since the returned
    // binding is cast to this type.
    return (ActivitySystemNotificationBinding)bind(component, view, R.layout.activity_system_notification);
  }
}
