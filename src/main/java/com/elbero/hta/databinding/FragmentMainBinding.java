package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_main: a FrameLayout root holding MainFragment. No variables, no id fields.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    protected FragmentMainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
