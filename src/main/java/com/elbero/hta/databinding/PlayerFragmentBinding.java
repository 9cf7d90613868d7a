package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for player_fragment. It exposes a search image, a MagicIndicator, a ViewPager2 and their
 * RelativeLayout container, and declares no variables.
 */
@SuppressWarnings("unchecked")
public abstract class PlayerFragmentBinding extends ViewDataBinding {
    /**
     * View arguments arrive already cast from the bindings array. All four fields are NonNull, so
     * each view must exist in the layout.
     */
    protected PlayerFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, ImageView imgSearch, MagicIndicator magicIndicator,
        ViewPager2 viewPager, RelativeLayout viewpagerLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSearch = imgSearch;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.viewpagerLinear = viewpagerLinear;
    }

    /**
     * Inflates and binds the layout for a {@link PlayerFragmentBinding} from <code>R.layout.player_fragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the app-wide default component. Every shorter overload ends in the four-argument
      // inflate.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link PlayerFragmentBinding} from <code>R.layout.player_fragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // With no parent and attachToRoot false, the caller must attach the returned root view
      // itself.
      return inflate(inflater, null, false, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link PlayerFragmentBinding} from <code>R.layout.player_fragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root for the inflated view.
     * @param attachToRoot true to attach the inflated view to the root, false otherwise.
     * @return The binding.
     */
    @NonNull
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // When attachToRoot is true, root must be non-null. It also supplies the layout params for
      // the inflated view.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link PlayerFragmentBinding} from <code>R.layout.player_fragment</code>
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
    public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
      // The cast assumes that the binding created for R.layout.player_fragment is of this type.
      // Any other class fails here with ClassCastException.
      return (PlayerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.player_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root, and optionally the children
     * of that root recursively.
     *
     * @param root the root view to bind.
     * @return The binding.
     */
    @Nullable
    public static PlayerFragmentBinding bind(@NonNull View root) {
      // root should be the top view of an inflated player_fragment tree.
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
    public static PlayerFragmentBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      // Carries the same layout-to-class cast assumption as inflate.
      return (PlayerFragmentBinding)bind(bindingComponent, root, R.layout.player_fragment);
    }

    // Binded view start ----------
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * This is a ViewPager2, not the older ViewPager, so adapters and indicator wiring must use the
     * ViewPager2 API.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final RelativeLayout viewpagerLinear;
    // Binded view end ----------
}
