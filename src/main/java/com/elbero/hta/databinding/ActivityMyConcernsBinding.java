/*
 * Gives typed access to the one RecyclerView of the activity_my_concerns layout, through static
 * factories that inflate the layout or wrap a view tree inflated earlier. The overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated Object-typed
 * versions. Those versions call inflateInternal or bind with R.layout.activity_my_concerns.
 * Subclasses supply the view through the protected constructor.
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

public abstract class ActivityMyConcernsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMyConcernsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is captured once from the constructor argument, and the final field keeps it fixed
    // for the life of the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMyConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time, so this overload behaves like the
    // four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is delegated to ViewDataBinding. With attachToRoot true the new view is added to
    // root, and otherwise root is used only for layout parameters.
    return ViewDataBinding.<ActivityMyConcernsBinding>inflateInternal(inflater, R.layout.activity_my_concerns, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyConcernsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMyConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container, and the
    // caller must attach it.
    return ViewDataBinding.<ActivityMyConcernsBinding>inflateInternal(inflater, R.layout.activity_my_concerns, null, false, component);
  }

  public static ActivityMyConcernsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyConcernsBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from activity_my_concerns, and the result is cast to this binding
    // type.
    return (ActivityMyConcernsBinding)bind(component, view, R.layout.activity_my_concerns);
  }
}
