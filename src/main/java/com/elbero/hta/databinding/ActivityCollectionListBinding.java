/*
 * Gives typed access to the activity_collection_list layout through the androidx data binding
 * library: a RecyclerView, a relative layout, two image views, a text view and a plain view. The
 * inflate overloads create the views from that layout, and the bind overloads wrap views already
 * created from it. Every path ends in a ViewDataBinding call with
 * R.layout.activity_collection_list, which yields the concrete subclass. The six final fields are
 * set once, by a subclass through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;

public abstract class ActivityCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hjList;

  @NonNull
  public final ImageView imgHj;

  @NonNull
  public final ImageView imgRghit;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvHjname;

  /**
   * Arguments must arrive in the declared order; imgHj and imgRghit share a type, so swapping them
   * compiles but binds each field to the other view.
   */
  protected ActivityCollectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout hjList, ImageView imgHj, ImageView imgRghit,
      RecyclerView recycler, View tab, TextView tvHjname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hjList = hjList;
    this.imgHj = imgHj;
    this.imgRghit = imgRghit;
    this.recycler = recycler;
    this.tab = tab;
    this.tvHjname = tvHjname;
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCollectionListBinding>inflateInternal(inflater, (R.layout.activity_collection_list), root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned view detached.
    return ViewDataBinding.<ActivityCollectionListBinding>inflateInternal(inflater, (R.layout.activity_collection_list), null, false, component);
  }

  public static ActivityCollectionListBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCollectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library knows which binding to create for view, then casts the
    // result.
    return (ActivityCollectionListBinding)bind(component, view, (R.layout.activity_collection_list));
  }
}
