/*
 * Holds the player screen's views as public final fields: a bottom bar with home, integral and me
 * entries, a RecyclerView, a tab view and a round play-selector image. Static factories inflate or
 * bind R.layout.activity_player and cast the result to this type, while a subclass supplies the
 * views through the constructor. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.util.RoundImageView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indexBottomBarHome;

  @NonNull
  public final ImageView indexBottomBarHomeImage;

  @NonNull
  public final RelativeLayout indexBottomBarIntegral;

  @NonNull
  public final LinearLayout indexBottomBarMe;

  @NonNull
  public final ImageView indexBottomBarMeImage;

  @NonNull
  public final FrameLayout indexFlBottomBar;

  /**
   * Only the reference is stored here. Any adapter and layout manager must be set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View tab;

  /**
   * Typed as the app's RoundImageView, so the layout's view in this slot must be that class.
   */
  @NonNull
  public final RoundImageView tabPlaySelector;

  /**
   * Several parameters share a type, such as the two LinearLayouts and the two ImageViews, so a
   * subclass passing them in the wrong order would still compile but assign the wrong views.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indexBottomBarHome, ImageView indexBottomBarHomeImage,
      RelativeLayout indexBottomBarIntegral, LinearLayout indexBottomBarMe,
      ImageView indexBottomBarMeImage, FrameLayout indexFlBottomBar, RecyclerView recycler,
      View tab, RoundImageView tabPlaySelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexBottomBarHome = indexBottomBarHome;
    this.indexBottomBarHomeImage = indexBottomBarHomeImage;
    this.indexBottomBarIntegral = indexBottomBarIntegral;
    this.indexBottomBarMe = indexBottomBarMe;
    this.indexBottomBarMeImage = indexBottomBarMeImage;
    this.indexFlBottomBar = indexFlBottomBar;
    this.recycler = recycler;
    this.tab = tab;
    this.tabPlaySelector = tabPlaySelector;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With root null, it stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflating activity_player yields a binding of this type.
    return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to anything.
    return (ActivityPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library picks the binding class for activity_player.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
