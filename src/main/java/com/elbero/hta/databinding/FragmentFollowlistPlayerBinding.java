/*
 * Binds the five views of the fragment_followlist_player layout, an empty-state container, its
 * image and text, a submit button and a RecyclerViewAtViewPager2 list, and provides factories to
 * inflate that layout or bind to an existing instance. Every factory path ends in a
 * ViewDataBinding call carrying R.layout.fragment_followlist_player, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is given. The view fields are
 * final and set once by a subclass through the protected constructor.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.util.RecyclerViewAtViewPager2;

/**
 * Abstract, so callers receive the concrete subclass only through inflate or bind.
 */
public abstract class FragmentFollowlistPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmptyimg;

  @NonNull
  public final RecyclerViewAtViewPager2 recycler;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvNodata;

  /**
   * A subclass must pass the five views in this parameter order, since each is stored positionally
   * into a final field.
   */
  protected FragmentFollowlistPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, ImageView loadingEmptyimg,
      RecyclerViewAtViewPager2 recycler, TextView submitBtn, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.loadingEmptyimg = loadingEmptyimg;
    this.recycler = recycler;
    this.submitBtn = submitBtn;
    this.tvNodata = tvNodata;
  }

  @NonNull
  public static FragmentFollowlistPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never handle a DataBindingComponent directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowlistPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, which may be
    // null, only provides layout parameters.
    return ViewDataBinding.<FragmentFollowlistPlayerBinding>inflateInternal(inflater, R.layout.fragment_followlist_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowlistPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowlistPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent and the caller must attach
    // it, as a fragment does when returning its view.
    return ViewDataBinding.<FragmentFollowlistPlayerBinding>inflateInternal(inflater, R.layout.fragment_followlist_player, null, false, component);
  }

  public static FragmentFollowlistPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFollowlistPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_followlist_player layout, or the cast of the binding
    // returned by ViewDataBinding.bind fails.
    return (FragmentFollowlistPlayerBinding)bind(component, view, R.layout.fragment_followlist_player);
  }
}
