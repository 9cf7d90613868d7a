/*
 * Declares the views that a layout exposes as public fields: five images, five rows, two toggles
 * and three texts, all set once by the constructor. It also declares the bindable click handler. A
 * subclass implements setClick and the binding pass, and getClick returns whatever handler was
 * last stored.
 */
package com.elbero.hta.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.ui.mine.SettingsActivity;

/**
 * Binding for activity_settings: its rows and switches, and the click variable whose ProxyClick
 * methods the rows call.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * All fifteen view fields are final and non-null, so callers can use them right after
   * construction without checks.
   */
  @NonNull
  public final ImageView imgBb;

  @NonNull
  public final ImageView imgGdsz2;

  @NonNull
  public final ImageView imgYhfuxy;

  @NonNull
  public final ImageView imgYjfk2;

  @NonNull
  public final ImageView imgYjfkhp;

  @NonNull
  public final RelativeLayout reHp;

  @NonNull
  public final RelativeLayout reYjfk;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlVer;

  @NonNull
  public final RelativeLayout rlYhfuxy;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final ToggleButton toggleButton2;

  @NonNull
  public final TextView tvSrue;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvViewClearCacheSize;

  @Bindable
  protected SettingsActivity.ProxyClick mClick;

  /**
   * Views must be passed in parameter order. Swapping two views of the same type would still
   * compile and put each view in the wrong field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBb, ImageView imgGdsz2, ImageView imgYhfuxy, ImageView imgYjfk2,
      ImageView imgYjfkhp, RelativeLayout reHp, RelativeLayout reYjfk, RelativeLayout rlClearCache,
      RelativeLayout rlVer, RelativeLayout rlYhfuxy, ToggleButton toggleButton,
      ToggleButton toggleButton2, TextView tvSrue, TextView tvVersion,
      TextView tvViewClearCacheSize) {
    // The superclass is set up first, then each view is stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBb = imgBb;
    this.imgGdsz2 = imgGdsz2;
    this.imgYhfuxy = imgYhfuxy;
    this.imgYjfk2 = imgYjfk2;
    this.imgYjfkhp = imgYjfkhp;
    this.reHp = reHp;
    this.reYjfk = reYjfk;
    this.rlClearCache = rlClearCache;
    this.rlVer = rlVer;
    this.rlYhfuxy = rlYhfuxy;
    this.toggleButton = toggleButton;
    this.toggleButton2 = toggleButton2;
    this.tvSrue = tvSrue;
    this.tvVersion = tvVersion;
    this.tvViewClearCacheSize = tvViewClearCacheSize;
  }

  /**
   * Left to the concrete binding. It accepts null.
   */
  public abstract void setClick(@Nullable SettingsActivity.ProxyClick click);

  /**
   * Returns the handler last stored in mClick, or null until one is stored.
   */
  @Nullable
  public SettingsActivity.ProxyClick getClick() {
    return mClick;
  }
}
