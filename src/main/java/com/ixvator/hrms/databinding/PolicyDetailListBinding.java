/*
 * Holds typed references to the views of a policy detail list layout: the root frame, a notch
 * image, an app bar with a toolbar and heading, a search field, a RecyclerView and a NoDataView.
 * Static factories inflate the layout or bind an existing view, each handing the same layout
 * resource to the data binding library. The constructor fixes the final fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class PolicyDetailListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Stores the views the subclass has already located; nothing here looks views up or checks them.
   */
  protected PolicyDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText etSearch, FrameLayout fragmentHistoryMenuBottom,
      ImageView ivNotch, NoDataView llPlaceholder, RecyclerView rvMembers, Toolbar toolbar,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvMembers = rvMembers;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  /**
   * Default-component form. attachToRoot keeps its LayoutInflater meaning, so false returns the
   * root unattached, though it still takes layout params from the given parent.
   */
  @NonNull
  public static PolicyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PolicyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PolicyDetailListBinding>inflateInternal(inflater, R.layout.policy_detail_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static PolicyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PolicyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PolicyDetailListBinding>inflateInternal(inflater, R.layout.policy_detail_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, and casts the
   * result.
   */
  public static PolicyDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PolicyDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PolicyDetailListBinding)bind(component, view, R.layout.policy_detail_list);
  }
}
