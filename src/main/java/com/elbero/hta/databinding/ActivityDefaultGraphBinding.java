/*
 * Holds final references to the views of the activity_default_graph layout, a RecyclerView and a
 * plain View named tab, and creates the binding either by inflating that layout or by attaching to
 * a view that is already inflated. Each overload that takes no component argument supplies
 * DataBindingUtil's default component and delegates to the overload that does, which passes
 * R.layout.activity_default_graph to ViewDataBinding.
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

public abstract class ActivityDefaultGraphBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tab;

  /**
   * The root view, component and local field count go to ViewDataBinding first; the two view
   * fields are final, so this constructor is the only place they can be set.
   */
  protected ActivityDefaultGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tab = tab;
  }

  @NonNull
  public static ActivityDefaultGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDefaultGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDefaultGraphBinding>inflateInternal(inflater, R.layout.activity_default_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDefaultGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDefaultGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree that no parent layout params
    // apply to.
    return ViewDataBinding.<ActivityDefaultGraphBinding>inflateInternal(inflater, R.layout.activity_default_graph, null, false, component);
  }

  public static ActivityDefaultGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDefaultGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view instead of inflating; the cast holds only if that
    // view came from activity_default_graph.
    return (ActivityDefaultGraphBinding)bind(component, view, R.layout.activity_default_graph);
  }
}
