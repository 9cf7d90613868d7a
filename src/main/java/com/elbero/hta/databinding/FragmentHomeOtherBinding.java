/*
 * Holds a typed reference to the single PullRecyclerView in the fragment_home_other layout and
 * builds that binding through static factories. inflate creates the view tree from the layout
 * resource, while bind wraps a view tree that was already inflated from it. Each overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, so both routes end in the same ViewDataBinding call with
 * R.layout.fragment_home_other.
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

public abstract class FragmentHomeOtherBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  /**
   * A subclass calls this after it has located the recycler view; the field is final, so the
   * reference stays fixed for the binding's lifetime.
   */
  protected FragmentHomeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; with false a non-null root
    // only supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentHomeOtherBinding>inflateInternal(inflater, R.layout.fragment_home_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, and layout parameters on the layout's root
    // element are not resolved against any parent.
    return ViewDataBinding.<FragmentHomeOtherBinding>inflateInternal(inflater, R.layout.fragment_home_other, null, false, component);
  }

  public static FragmentHomeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeOtherBinding)bind(component, view, R.layout.fragment_home_other);
  }
}
