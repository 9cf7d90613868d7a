/*
 * Holds typed references to the 21 views of the activity_other_home_page layout, including image
 * views, LinearLayout rows, count text views, a MagicIndicator, a ViewPager2 and its FrameLayout
 * container. Static factories inflate the layout or bind a view tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component to deprecated
 * Object-typed ones, which call inflateInternal or bind with R.layout.activity_other_home_page.
 * The subclass fills the fields by passing views from its binding array, in constructor-parameter
 * order, to the protected constructor.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elbero.hta.R;
import com.elbero.hta.util.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOtherHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackgrroud;

  @NonNull
  public final ImageView imgJgz;

  @NonNull
  public final ImageView imgXiaoxi;

  @NonNull
  public final LinearLayout linBf;

  @NonNull
  public final LinearLayout linBjzl;

  @NonNull
  public final LinearLayout linFs;

  @NonNull
  public final LinearLayout linGz;

  @NonNull
  public final LinearLayout linHz;

  @NonNull
  public final LinearLayout linTj;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RoundImageView mineIconImg;

  @NonNull
  public final TextView tvBflnum;

  @NonNull
  public final TextView tvBjzl;

  @NonNull
  public final TextView tvFsnum;

  @NonNull
  public final TextView tvGznum;

  @NonNull
  public final TextView tvHznum;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvLog;

  /**
   * This field is named plainly "view" and is typed as a general View, so it can hold any widget
   * class that the layout places at that id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewpagerLinear;

  /**
   * The parameters are sorted by field name, not by position in the layout. The subclass therefore
   * passes array slots out of order, for example slot 1 for imgBackgrroud and slot 7 for imgJgz,
   * and a parameter list that is reordered without updating those casts would assign views to the
   * wrong fields.
   */
  protected ActivityOtherHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackgrroud, ImageView imgJgz, ImageView imgXiaoxi, LinearLayout linBf,
      LinearLayout linBjzl, LinearLayout linFs, LinearLayout linGz, LinearLayout linHz,
      LinearLayout linTj, MagicIndicator magicIndicator, RoundImageView mineIconImg,
      TextView tvBflnum, TextView tvBjzl, TextView tvFsnum, TextView tvGznum, TextView tvHznum,
      TextView tvJs, TextView tvLog, View view, ViewPager2 viewPager, FrameLayout viewpagerLinear) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackgrroud = imgBackgrroud;
    this.imgJgz = imgJgz;
    this.imgXiaoxi = imgXiaoxi;
    this.linBf = linBf;
    this.linBjzl = linBjzl;
    this.linFs = linFs;
    this.linGz = linGz;
    this.linHz = linHz;
    this.linTj = linTj;
    this.magicIndicator = magicIndicator;
    this.mineIconImg = mineIconImg;
    this.tvBflnum = tvBflnum;
    this.tvBjzl = tvBjzl;
    this.tvFsnum = tvFsnum;
    this.tvGznum = tvGznum;
    this.tvHznum = tvHznum;
    this.tvJs = tvJs;
    this.tvLog = tvLog;
    this.view = view;
    this.viewPager = viewPager;
    // This is the last of the 21 assignments. Each one copies a constructor argument straight into
    // its same-named final field.
    this.viewpagerLinear = viewpagerLinear;
  }

  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The current default component is read at call time and forwarded to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root, and otherwise root
    // supplies only layout parameters.
    return ViewDataBinding.<ActivityOtherHomePageBinding>inflateInternal(inflater, R.layout.activity_other_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's XML layout parameters stay unused until the caller places the
    // view in a container.
    return ViewDataBinding.<ActivityOtherHomePageBinding>inflateInternal(inflater, R.layout.activity_other_home_page, null, false, component);
  }

  public static ActivityOtherHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOtherHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_other_home_page layout, because the result is cast
    // to this binding type.
    return (ActivityOtherHomePageBinding)bind(component, view, R.layout.activity_other_home_page);
  }
}
