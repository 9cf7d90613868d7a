package com.elbero.hta.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_replacement_mobile. No variables; the screen looks its views up
 * by id and sets its own click listeners.
 */
public abstract class ActivityReplacementMobileBinding extends ViewDataBinding {
  protected ActivityReplacementMobileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
