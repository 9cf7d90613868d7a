/*
 * Holds the personal-data screen's views as public final fields and provides static factories that
 * inflate or bind R.layout.activity_personal_data and cast the result to this type. A concrete
 * subclass supplies the views in its constructor, so callers reach them through the fields. The
 * overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;
import com.elbero.hta.util.RoundImageView;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageUserHead;

  @NonNull
  public final ImageView imgBirth;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgGxqm;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgTx;

  @NonNull
  public final RelativeLayout leftmenuMyRecord;

  @NonNull
  public final RelativeLayout reBirth;

  @NonNull
  public final RelativeLayout reCity;

  @NonNull
  public final RelativeLayout reGender;

  @NonNull
  public final RelativeLayout reGxqm;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final RelativeLayout rePhone;

  /**
   * Typed as a plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View tab;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGxqm;

  @NonNull
  public final TextView tvGxqmTitle;

  /**
   * Typed as AutoCompleteTextView even though its name starts with tv, so text-editing calls are
   * available on it.
   */
  @NonNull
  public final AutoCompleteTextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Each field is assigned exactly once here. A subclass must pass the views in this exact
   * parameter order, because several neighbours share a type and a swap would still compile. The
   * _localFieldCount is passed through to the superclass as the number of observed fields.
   */
  protected ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageUserHead, ImageView imgBirth, ImageView imgCity, ImageView imgGender,
      ImageView imgGxqm, ImageView imgName, ImageView imgPhone, ImageView imgTx,
      RelativeLayout leftmenuMyRecord, RelativeLayout reBirth, RelativeLayout reCity,
      RelativeLayout reGender, RelativeLayout reGxqm, RelativeLayout reName,
      RelativeLayout rePhone, View tab, TextView tvBirth, TextView tvCity, TextView tvGender,
      TextView tvGxqm, TextView tvGxqmTitle, AutoCompleteTextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUserHead = imageUserHead;
    this.imgBirth = imgBirth;
    this.imgCity = imgCity;
    this.imgGender = imgGender;
    this.imgGxqm = imgGxqm;
    this.imgName = imgName;
    this.imgPhone = imgPhone;
    this.imgTx = imgTx;
    this.leftmenuMyRecord = leftmenuMyRecord;
    this.reBirth = reBirth;
    this.reCity = reCity;
    this.reGender = reGender;
    this.reGxqm = reGxqm;
    this.reName = reName;
    this.rePhone = rePhone;
    this.tab = tab;
    this.tvBirth = tvBirth;
    this.tvCity = tvCity;
    this.tvGender = tvGender;
    this.tvGxqm = tvGxqm;
    this.tvGxqmTitle = tvGxqmTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With root null, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflating this layout id produces a binding of this type.
    return (ActivityPersonalDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout parameters are not resolved against any
    // container.
    return (ActivityPersonalDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from this layout, for example by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library picks the binding class for activity_personal_data.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
