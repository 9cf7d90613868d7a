/*
 * Holds the three views of the personal-signature layout as public final fields: an emoji-aware
 * input, a tab view and a text view. Static factories inflate or bind
 * R.layout.activity_personal_signature and cast the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.util.ContainsEmojiEditText;

public abstract class ActivityPersonalSignatureBinding extends ViewDataBinding {
  @NonNull
  public final ContainsEmojiEditText inputEdit;

  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvTextsize;

  /**
   * A subclass must pass the input, tab and text views in this order. The superclass receives the
   * local field count, the number of observed fields.
   */
  protected ActivityPersonalSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContainsEmojiEditText inputEdit, View tab, TextView tvTextsize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.tab = tab;
    this.tvTextsize = tvTextsize;
  }

  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPersonalSignatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent and nothing is attached.
    return (ActivityPersonalSignatureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_signature, null, false, component);
  }

  @NonNull
  public static ActivityPersonalSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the layout id picks the binding class that the
    // cast expects.
    return (ActivityPersonalSignatureBinding)bind(component, view, R.layout.activity_personal_signature);
  }
}
