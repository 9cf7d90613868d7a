/*
 * Gives typed access to the activity_comment_mine layout, whose one exposed view is a
 * PullRecyclerView, through the androidx data binding library. The inflate overloads create the
 * views from the layout and the bind overloads wrap an existing view. Every path reaches
 * ViewDataBinding with R.layout.activity_comment_mine, and the library returns the concrete
 * subclass. recyclerView is final and set once by the protected constructor.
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

public abstract class ActivityCommentMineBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  /**
   * Only a subclass can call this; it passes the PullRecyclerView it located and the number of
   * observable fields it watches.
   */
  protected ActivityCommentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only takes layout parameters from
    // it.
    return ViewDataBinding.<ActivityCommentMineBinding>inflateInternal(inflater, (R.layout.activity_comment_mine), root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCommentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is left detached.
    return ViewDataBinding.<ActivityCommentMineBinding>inflateInternal(inflater, (R.layout.activity_comment_mine), null, false, component);
  }

  public static ActivityCommentMineBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCommentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build before the cast.
    return (ActivityCommentMineBinding)bind(component, view, (R.layout.activity_comment_mine));
  }
}
