/*
 * Holds typed references to the four views of the activity_selection_collection layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding call that carries
 * R.layout.activity_selection_collection. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-taking overloads. A
 * concrete subclass supplies the view instances through the protected constructor, so each public
 * field is set once and never reassigned.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.util.ContainsEmojiEditText;

/**
 * Abstract, so callers get an instance only through inflate or bind, which hand back the concrete
 * subclass as this type.
 */
public abstract class ActivitySelectionCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hjList;

  @NonNull
  public final ImageView imgHj;

  @NonNull
  public final ContainsEmojiEditText inputEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass constructor can call this; it must pass views in parameter order, because the
   * fields are assigned positionally and are final.
   */
  protected ActivitySelectionCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hjList, ImageView imgHj, ContainsEmojiEditText inputEdit,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hjList = hjList;
    this.imgHj = imgHj;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySelectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivitySelectionCollectionBinding>inflateInternal(inflater, R.layout.activity_selection_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent and gets no layout
    // parameters from one; the caller must attach it.
    return ViewDataBinding.<ActivitySelectionCollectionBinding>inflateInternal(inflater, R.layout.activity_selection_collection, null, false, component);
  }

  public static ActivitySelectionCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySelectionCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_selection_collection, since the
    // cast assumes the binding ViewDataBinding.bind returns belongs to that layout.
    return (ActivitySelectionCollectionBinding)bind(component, view, R.layout.activity_selection_collection);
  }
}
