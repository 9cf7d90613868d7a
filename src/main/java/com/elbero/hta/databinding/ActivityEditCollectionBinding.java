/*
 * Holds final references to five views of the activity_edit_collection layout: a container, an
 * image, a ContainsEmojiEditText input, a PullRecyclerView and a text view. Instances come from
 * the static inflate and bind methods. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one, and those hand
 * R.layout.activity_edit_collection to ViewDataBinding, which builds and returns the binding.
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
import com.elbero.hta.util.ContainsEmojiEditText;
import com.elbero.hta.util.pull.PullRecyclerView;

public abstract class ActivityEditCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hjList;

  @NonNull
  public final ImageView imgHj;

  /**
   * Declared as the project's ContainsEmojiEditText rather than a plain EditText, so callers can
   * use that type's own methods without a cast.
   */
  @NonNull
  public final ContainsEmojiEditText inputEdit;

  /**
   * A PullRecyclerView, not an androidx RecyclerView, unlike the list in the default graph
   * binding.
   */
  @NonNull
  public final PullRecyclerView recyclerView;

  @NonNull
  public final TextView tvSure1;

  /**
   * The five views arrive by position, so a caller must pass them in the declared order; two views
   * of the same type swapped here would be stored under each other's names without any error.
   */
  protected ActivityEditCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout hjList, ImageView imgHj, ContainsEmojiEditText inputEdit,
      PullRecyclerView recyclerView, TextView tvSure1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hjList = hjList;
    this.imgHj = imgHj;
    this.inputEdit = inputEdit;
    this.recyclerView = recyclerView;
    this.tvSure1 = tvSure1;
  }

  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityEditCollectionBinding>inflateInternal(inflater, R.layout.activity_edit_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityEditCollectionBinding>inflateInternal(inflater, R.layout.activity_edit_collection, null, false, component);
  }

  public static ActivityEditCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast is valid only for views from
    // activity_edit_collection.
    return (ActivityEditCollectionBinding)bind(component, view, R.layout.activity_edit_collection);
  }
}
