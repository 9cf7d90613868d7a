/*
 * Gives typed, final references to five views of the fragment_recommend layout: two ImageViews, a
 * PullRecyclerView, a RelativeLayout and a TextView. These let callers wire clicks and content
 * without lookups by id. The binding is produced by static factories. inflate builds the tree from
 * R.layout.fragment_recommend, and bind wraps a tree already inflated from it. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that accept
 * one explicitly.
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

import com.elbero.hta.R;
import com.elbero.hta.util.pull.PullRecyclerView;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQingchu;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final PullRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must pass views in
   * that order. imgQingchu and imgSearch share a type, so swapping them would compile yet store
   * each view in the other's field.
   */
  protected FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQingchu, ImageView imgSearch, PullRecyclerView recyclerView,
      RelativeLayout rlSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQingchu = imgQingchu;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root, while false only borrows root's layout
    // parameters when root is non-null.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree whose root has no parent layout parameters applied; the caller is
    // responsible for adding it to a container.
    return ViewDataBinding.<FragmentRecommendBinding>inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the mapper builds for this view; the result is then cast
    // to this class.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
