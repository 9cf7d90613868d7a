/*
 * Exposes the one PullRecyclerView of the fragment_like layout as a final field and creates the
 * binding through static factories. The inflate overloads build the view tree from
 * R.layout.fragment_like. The bind overloads wrap an existing tree from that layout. Each short
 * overload looks up DataBindingUtil's default component and forwards to the deprecated overload
 * that takes it explicitly. Callers then read recyclerView instead of looking the view up by id.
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

public abstract class FragmentLikeBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected FragmentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root comes back unattached. Callers that need it in a container must add it
    // themselves.
    return ViewDataBinding.<FragmentLikeBinding>inflateInternal(inflater, R.layout.fragment_like, null, false, component);
  }

  public static FragmentLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view; the result
    // is then narrowed to this type.
    return (FragmentLikeBinding)bind(component, view, R.layout.fragment_like);
  }
}
