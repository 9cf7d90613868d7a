package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.ui.login.QuickLoginActivity;

/**
 * Binding for R.layout.activity_quick_login. Its one variable is the click handler; the screen
 * looks its views up by id.
 */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {

  @Bindable
  protected QuickLoginActivity.ProxyClick mClick;

  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable QuickLoginActivity.ProxyClick click);

  @Nullable
  public QuickLoginActivity.ProxyClick getClick() {
    return mClick;
  }
}
