/*
 * Holds final references to five views of the fragment_recommend_player layout: a LinearLayout, an
 * ImageView, a RecyclerViewAtViewPager2 and two TextViews. Callers use them to switch between list
 * content and the empty state. The static factories either inflate
 * R.layout.fragment_recommend_player or bind to a tree already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload with an explicit component. Those deprecated overloads then make the single
 * call into ViewDataBinding.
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

public abstract class FragmentRecommendPlayerBinding extends ViewDataBinding {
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
   * Arguments come in alphabetical order of field name. submitBtn and tvNodata are both TextViews,
   * so a subclass that swaps them still compiles but binds each to the other's view.
   */
  protected FragmentRecommendPlayerBinding(Object _bindingComponent, View _root,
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
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout parameters, and only if it is non-null.
    return ViewDataBinding.<FragmentRecommendPlayerBinding>inflateInternal(inflater, R.layout.fragment_recommend_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached and its layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<FragmentRecommendPlayerBinding>inflateInternal(inflater, R.layout.fragment_recommend_player, null, false, component);
  }

  public static FragmentRecommendPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to construct for view; the cast then
    // narrows it to this type.
    return (FragmentRecommendPlayerBinding)bind(component, view, R.layout.fragment_recommend_player);
  }
}
