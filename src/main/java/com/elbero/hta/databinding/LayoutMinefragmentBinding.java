package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.R;
import com.elbero.hta.ui.mine.MineFragment;
import com.elbero.hta.ui.mine.viewmodel.MineViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for layout_minefragment. It exposes a MagicIndicator, a ViewPager2 and their
 * FrameLayout container, plus the viewmodel and click variables.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutMinefragmentBinding extends ViewDataBinding {
    /**
     * View arguments arrive already cast from the bindings array. All three fields are NonNull, so
     * each view must exist in the layout.
     */
    protected LayoutMinefragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, MagicIndicator magicIndicator, ViewPager2 viewPager,
        FrameLayout viewpagerLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.viewpagerLinear = viewpagerLinear;
    }

    /**
     * Inflates and binds the layout for a {@link LayoutMinefragmentBinding} from <code>R.layout.layout_minefragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the app-wide default component. Every shorter overload ends in the four-argument
      // inflate.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragmentBinding} from <code>R.layout.layout_minefragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // With no parent and attachToRoot false, the caller must attach the returned root view
      // itself.
      return inflate(inflater, null, false, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragmentBinding} from <code>R.layout.layout_minefragment</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root for the inflated view.
     * @param attachToRoot true to attach the inflated view to the root, false otherwise.
     * @return The binding.
     */
    @NonNull
    public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragmentBinding} from <code>R.layout.layout_minefragment</code>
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
    public static LayoutMinefragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
      // The cast assumes that the binding created for R.layout.layout_minefragment is of this
      // type. Any other class fails here with ClassCastException.
      return (LayoutMinefragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_minefragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root, and optionally the children
     * of that root recursively.
     *
     * @param root the root view to bind.
     * @return The binding.
     */
    @Nullable
    public static LayoutMinefragmentBinding bind(@NonNull View root) {
      // root should be the top view of an inflated layout_minefragment tree.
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
    public static LayoutMinefragmentBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      // Carries the same layout-to-class cast assumption as inflate.
      return (LayoutMinefragmentBinding)bind(bindingComponent, root, R.layout.layout_minefragment);
    }

    /**
     * null is accepted. getViewmodel returns the last stored value, including null.
     */
    public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

    public MineViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * null is accepted. getClick returns whatever was last stored.
     */
    public abstract void setClick(@Nullable MineFragment.ProxyClick click);

    public MineFragment.ProxyClick getClick() {
        return mClick;
    }

    // Nullable ViewDataBinding Variables start ----------
    @Bindable
    protected MineViewModel mViewmodel;
    /**
     * Protected so subclass setters can assign it directly.
     */
    @Bindable
    protected MineFragment.ProxyClick mClick;
    // Nullable ViewDataBinding Variables end ----------
    // Binded view start ----------
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final FrameLayout viewpagerLinear;
    // Binded view end ----------
}
