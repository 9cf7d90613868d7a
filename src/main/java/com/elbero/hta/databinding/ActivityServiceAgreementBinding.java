/*
 * Gives typed access to the single WebView in the activity_service_agreement layout and builds the
 * binding either by inflating that layout or by binding a view already inflated from it. The short
 * inflate and bind overloads add DataBindingUtil.getDefaultComponent() and defer to the deprecated
 * overloads, which call ViewDataBinding with the layout id. The webView field is final and filled
 * by a subclass through the protected constructor.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elbero.hta.R;

/**
 * Abstract, so instances come only from inflate or bind.
 */
public abstract class ActivityServiceAgreementBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Only a subclass can invoke this; the WebView it passes becomes the permanent value of webView.
   */
  protected ActivityServiceAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root, which may be null,
    // only shapes its layout parameters.
    return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.activity_service_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view unparented, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityServiceAgreementBinding>inflateInternal(inflater, R.layout.activity_service_agreement, null, false, component);
  }

  public static ActivityServiceAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityServiceAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an activity_service_agreement layout, or the cast of
    // the returned binding does not hold.
    return (ActivityServiceAgreementBinding)bind(component, view, R.layout.activity_service_agreement);
  }
}
