package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_feedback. No variables; FeedbackActivity reaches its views by id.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  protected ActivityFeedbackBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
