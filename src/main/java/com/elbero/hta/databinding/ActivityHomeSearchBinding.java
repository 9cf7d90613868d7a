/*
 * Holds final references to the 29 views of the activity_home_search layout, so callers can reach
 * each one by field instead of looking it up by id. The views include three lists, a tag cloud, an
 * editable search field, several text rows and the containers around them. Instances come only
 * through the static inflate and bind methods. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those give
 * R.layout.activity_home_search to ViewDataBinding, which creates the view tree and the concrete
 * binding. The binding declares no bindable variables, only views.
 */
package com.elbero.hta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elbero.hta.R;
import com.elbero.hta.util.TagCloudView;
import com.elbero.hta.util.pull.PullRecyclerView;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  /**
   * A TagCloudView from the project's util package, not a framework widget.
   */
  @NonNull
  public final TagCloudView cllTagList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQingchu;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linSerach;

  @NonNull
  public final LinearLayout lishi;

  @NonNull
  public final RelativeLayout reHistroy;

  @NonNull
  public final RelativeLayout reTj;

  /**
   * recyclerViewMhss and recyclerViewTj are plain RecyclerViews, while recyclerViewZh below is a
   * PullRecyclerView, so code written for one cannot assume the other's type.
   */
  @NonNull
  public final RecyclerView recyclerViewMhss;

  @NonNull
  public final RecyclerView recyclerViewTj;

  @NonNull
  public final PullRecyclerView recyclerViewZh;

  @NonNull
  public final RelativeLayout relJiucuo;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scroollView;

  /**
   * Typed as ImageView, not TextView, despite its prefix.
   */
  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final TextView tvNosearch;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvNosearchLine;

  /**
   * tvSeach through tvSeach4 and tvSeachNeirong are read-only TextViews; the editable field is
   * tvSearch below, so the two spellings refer to different widget types.
   */
  @NonNull
  public final TextView tvSeach;

  @NonNull
  public final TextView tvSeach1;

  @NonNull
  public final TextView tvSeach2;

  @NonNull
  public final TextView tvSeach3;

  @NonNull
  public final TextView tvSeach4;

  @NonNull
  public final TextView tvSeachNeirong;

  /**
   * The only EditText in this binding; text typed by the user is read from here.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvTt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineLin;

  @NonNull
  public final LinearLayout wujieguo;

  /**
   * All 29 views arrive by position in the order the fields are declared. A subclass passing a
   * differently ordered list would either fail its casts or silently store same-typed views under
   * the wrong names, for example two RelativeLayouts swapped.
   */
  protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagCloudView cllTagList, ImageView imgBack, ImageView imgQingchu, ImageView imgSearch,
      LinearLayout linSerach, LinearLayout lishi, RelativeLayout reHistroy, RelativeLayout reTj,
      RecyclerView recyclerViewMhss, RecyclerView recyclerViewTj, PullRecyclerView recyclerViewZh,
      RelativeLayout relJiucuo, RelativeLayout rlSearch, RelativeLayout rlTitle,
      ScrollView scroollView, ImageView tvDel, TextView tvNosearch, View tvNosearchLine,
      TextView tvSeach, TextView tvSeach1, TextView tvSeach2, TextView tvSeach3, TextView tvSeach4,
      TextView tvSeachNeirong, EditText tvSearch, TextView tvTt, View viewLine, View viewLineLin,
      LinearLayout wujieguo) {
    // The superclass receives the root and component before any field is set; every field is
    // final, so each must be assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.cllTagList = cllTagList;
    this.imgBack = imgBack;
    this.imgQingchu = imgQingchu;
    this.imgSearch = imgSearch;
    this.linSerach = linSerach;
    this.lishi = lishi;
    this.reHistroy = reHistroy;
    this.reTj = reTj;
    this.recyclerViewMhss = recyclerViewMhss;
    this.recyclerViewTj = recyclerViewTj;
    this.recyclerViewZh = recyclerViewZh;
    this.relJiucuo = relJiucuo;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.scroollView = scroollView;
    this.tvDel = tvDel;
    this.tvNosearch = tvNosearch;
    this.tvNosearchLine = tvNosearchLine;
    this.tvSeach = tvSeach;
    this.tvSeach1 = tvSeach1;
    this.tvSeach2 = tvSeach2;
    this.tvSeach3 = tvSeach3;
    this.tvSeach4 = tvSeach4;
    this.tvSeachNeirong = tvSeachNeirong;
    this.tvSearch = tvSearch;
    this.tvTt = tvTt;
    this.viewLine = viewLine;
    this.viewLineLin = viewLineLin;
    this.wujieguo = wujieguo;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, null, false, component);
  }

  public static ActivityHomeSearchBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast holds only for the
    // activity_home_search layout.
    return (ActivityHomeSearchBinding)bind(component, view, R.layout.activity_home_search);
  }
}
