package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

/**
 * Binding for layout_welcome_activity. It exposes a single image view and declares no variables.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutWelcomeActivityBinding extends ViewDataBinding {
    /**
     * imgStart arrives already cast from the bindings array. It is NonNull, so the layout must
     * contain that view.
     */
    protected LayoutWelcomeActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, ImageView imgStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStart = imgStart;
    }

    /**
     * Inflates and binds the layout for a {@link LayoutWelcomeActivityBinding} from <code>R.layout.layout_welcome_activity</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static LayoutWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the app-wide default component. Every shorter overload ends in the four-argument
      // inflate.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutWelcomeActivityBinding} from <code>R.layout.layout_welcome_activity</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static LayoutWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // With no parent and attachToRoot false, the caller must attach the returned root view
      // itself, for example through setContentView.
      return inflate(inflater, null, false, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link LayoutWelcomeActivityBinding} from <code>R.layout.layout_welcome_activity</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root for the inflated view.
     * @param attachToRoot true to attach the inflated view to the root, false otherwise.
     * @return The binding.
     */
    @NonNull
    public static LayoutWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // When attachToRoot is true, root must be non-null. It also supplies the layout params for
      // the inflated view.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutWelcomeActivityBinding} from <code>R.layout.layout_welcome_activity</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root for the inflated view.
     * @param attachToRoot true to attach the inflated view to the root, false otherwise.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static LayoutWelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
      // The cast assumes that the binding created for R.layout.layout_welcome_activity is of this
      // type. Any other class fails here with ClassCastException.
      return (LayoutWelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_welcome_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root, and optionally the children
     * of that root recursively.
     *
     * @param root the root view to bind.
     * @return The binding.
     */
    @Nullable
    public static LayoutWelcomeActivityBinding bind(@NonNull View root) {
      // root should be the top view of an inflated layout_welcome_activity tree.
      return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root, and optionally the children
     * of that root recursively.
     *
     * @param root the root view to bind.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @Nullable
    @Deprecated
    public static LayoutWelcomeActivityBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      // Carries the same layout-to-class cast assumption as inflate.
      return (LayoutWelcomeActivityBinding)bind(bindingComponent, root, R.layout.layout_welcome_activity);
    }

    // Binded view start ----------
    @NonNull
    public final ImageView imgStart;
    // Binded view end ----------
}
