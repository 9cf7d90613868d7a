/*
 * Binds the fragment_listen_books layout, whose only exposed view is a PullRecyclerView kept in a
 * final field. Instances come from static factories: inflate builds the tree from the layout
 * resource, and bind attaches to a tree that was already inflated. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * variants, so every path reaches inflateInternal or bind with R.layout.fragment_listen_books.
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

public abstract class FragmentListenBooksBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  /**
   * Protected so that only a subclass, after finding the recycler view, can create an instance.
   */
  protected FragmentListenBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentListenBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree becomes a child of root. If it is false, root only
    // contributes layout parameters when it is non-null.
    return ViewDataBinding.<FragmentListenBooksBinding>inflateInternal(inflater, R.layout.fragment_listen_books, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListenBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenBooksBinding>inflateInternal(inflater, R.layout.fragment_listen_books, null, false, component);
  }

  public static FragmentListenBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads, so a view bound here yields the same field
    // as one inflated above.
    return (FragmentListenBooksBinding)bind(component, view, R.layout.fragment_listen_books);
  }
}
