package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.ui.login.RetrievePasswordActivity;

/**
 * Binding for R.layout.activity_retrieve_password. Its one variable is the click handler; the
 * screen looks its views up by id.
 */
public abstract class ActivityRetrievePasswordBinding extends ViewDataBinding {

  @Bindable
  protected RetrievePasswordActivity.ProxyClick mClick;

  protected ActivityRetrievePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable RetrievePasswordActivity.ProxyClick click);

  @Nullable
  public RetrievePasswordActivity.ProxyClick getClick() {
    return mClick;
  }
}
