/*
 * Provides final references to three views of the layout_homefragment layout: a MagicIndicator, a
 * ViewPager and a RelativeLayout. The binding is obtained through static factories. inflate builds
 * the tree from R.layout.layout_homefragment, and bind wraps a tree already inflated from it.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one explicitly. Those deprecated overloads make the single
 * call into ViewDataBinding.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elbero.hta.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutHomefragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewpagerLinear;

  /**
   * Only stores the three references. Nothing here links magicIndicator to viewPager or sets any
   * adapter, so that setup is left to the code that holds the binding.
   */
  protected LayoutHomefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager, RelativeLayout viewpagerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.viewpagerLinear = viewpagerLinear;
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root. With false, a non-null
    // root only provides layout parameters.
    return ViewDataBinding.<LayoutHomefragmentBinding>inflateInternal(inflater, R.layout.layout_homefragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent returns a detached tree whose root element's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<LayoutHomefragmentBinding>inflateInternal(inflater, R.layout.layout_homefragment, null, false, component);
  }

  public static LayoutHomefragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomefragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to create for view; the cast narrows the
    // result to this type.
    return (LayoutHomefragmentBinding)bind(component, view, R.layout.layout_homefragment);
  }
}
