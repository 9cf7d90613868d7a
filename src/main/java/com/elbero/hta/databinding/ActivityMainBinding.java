package com.elbero.hta.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main (MainFragment's pager and bottom bar). No variables; MainFragment
 * looks its views up by id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    protected ActivityMainBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
