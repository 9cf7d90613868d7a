package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.ui.mine.MineFragment;
import com.elbero.hta.ui.mine.viewmodel.MineViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for layout_minefragment1. It exposes seven views by id and two variables, viewmodel
 * and click. The subclass decides whether setting a variable requests a rebind.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutMinefragment1Binding extends ViewDataBinding {
    /**
     * View arguments arrive already cast from the bindings array. The fields are marked NonNull,
     * so each one must be present in the layout.
     */
    protected LayoutMinefragment1Binding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, ImageView imgSz, ImageView imgXiaoxi, MagicIndicator magicIndicator2,
        RecyclerView recyclerView, RelativeLayout relBt, TextView tvXxHd, FrameLayout viewpagerLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSz = imgSz;
        this.imgXiaoxi = imgXiaoxi;
        this.magicIndicator2 = magicIndicator2;
        this.recyclerView = recyclerView;
        this.relBt = relBt;
        this.tvXxHd = tvXxHd;
        this.viewpagerLinear = viewpagerLinear;
    }

    /**
     * Inflates and binds the layout for a {@link LayoutMinefragment1Binding} from <code>R.layout.layout_minefragment1</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static LayoutMinefragment1Binding inflate(@NonNull LayoutInflater inflater) {
      // Uses the app-wide default component. Every shorter overload ends in the four-argument
      // inflate.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragment1Binding} from <code>R.layout.layout_minefragment1</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The bindingComponent to bind.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static LayoutMinefragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // With no parent and attachToRoot false, the caller must add the returned root view to a
      // parent itself.
      return inflate(inflater, null, false, bindingComponent);
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragment1Binding} from <code>R.layout.layout_minefragment1</code>
     * to extract the views.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root for the inflated view.
     * @param attachToRoot true to attach the inflated view to the root, false otherwise.
     * @return The binding.
     */
    @NonNull
    public static LayoutMinefragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a {@link LayoutMinefragment1Binding} from <code>R.layout.layout_minefragment1</code>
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
    public static LayoutMinefragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
      // The cast assumes that the binding created for R.layout.layout_minefragment1 is of this
      // type. A layout that maps to another binding class fails here with ClassCastException.
      return (LayoutMinefragment1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_minefragment1, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root, and optionally the children
     * of that root recursively.
     *
     * @param root the root view to bind.
     * @return The binding.
     */
    @Nullable
    public static LayoutMinefragment1Binding bind(@NonNull View root) {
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
    public static LayoutMinefragment1Binding bind(@NonNull View root, @Nullable Object bindingComponent) {
      // root should be the top view of an inflated layout_minefragment1 tree. The cast has the
      // same layout-to-class assumption as inflate.
      return (LayoutMinefragment1Binding)bind(bindingComponent, root, R.layout.layout_minefragment1);
    }

    /**
     * null is accepted. getViewmodel then returns null until a new value is set.
     */
    public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

    public MineViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * null is accepted. The click callbacks check for null before each call, so clicks are then
     * ignored.
     */
    public abstract void setClick(@Nullable MineFragment.ProxyClick click);

    public MineFragment.ProxyClick getClick() {
        return mClick;
    }

    // Nullable ViewDataBinding Variables start ----------
    @Bindable
    protected MineViewModel mViewmodel;
    /**
     * Protected so subclass setters can assign it directly. getClick returns whatever was last
     * stored, including null.
     */
    @Bindable
    protected MineFragment.ProxyClick mClick;
    // Nullable ViewDataBinding Variables end ----------
    // Binded view start ----------
    @NonNull
    public final ImageView imgSz;
    @NonNull
    public final ImageView imgXiaoxi;
    @NonNull
    public final MagicIndicator magicIndicator2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relBt;
    @NonNull
    public final TextView tvXxHd;
    @NonNull
    public final FrameLayout viewpagerLinear;
    // Binded view end ----------
}
