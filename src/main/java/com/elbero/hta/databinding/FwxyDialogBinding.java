/*
 * Offers final references to six views of the fwxy_dialog layout: four TextViews and two
 * RelativeLayouts, including the root RelativeLayout named dialog. Callers can set texts and click
 * handlers directly through these fields. Instances come from static factories. inflate creates
 * the tree from R.layout.fwxy_dialog, and bind wraps a tree already inflated from it. Overloads
 * without a component argument insert DataBindingUtil's default component and delegate to the
 * deprecated variants that accept it.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

public abstract class FwxyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView deletefriendBtn;

  @NonNull
  public final TextView deletefriendCanle;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final RelativeLayout pupopTitle;

  @NonNull
  public final TextView pupopTitleText;

  @NonNull
  public final TextView tvTitile;

  /**
   * Parameters are ordered alphabetically by field name. Several share a type, four TextViews and
   * two RelativeLayouts, so a subclass passing them out of order would still compile but assign
   * views to the wrong fields.
   */
  protected FwxyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deletefriendBtn, TextView deletefriendCanle, RelativeLayout dialog,
      RelativeLayout pupopTitle, TextView pupopTitleText, TextView tvTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deletefriendBtn = deletefriendBtn;
    this.deletefriendCanle = deletefriendCanle;
    this.dialog = dialog;
    this.pupopTitle = pupopTitle;
    this.pupopTitleText = pupopTitleText;
    this.tvTitile = tvTitile;
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the inflated dialog tree under root; false only borrows root's layout parameters
    // when root is non-null.
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, null, false, component);
  }

  public static FwxyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwxyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the mapper constructs for view, and the cast narrows
    // the result to this class.
    return (FwxyDialogBinding)bind(component, view, R.layout.fwxy_dialog);
  }
}
