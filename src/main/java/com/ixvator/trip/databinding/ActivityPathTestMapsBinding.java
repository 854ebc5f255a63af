/*
 * Holds direct references to the views of the activity_path_test_maps layout so callers can reach
 * them without lookups, and supplies static factories that either inflate that layout or wrap a
 * view already inflated from it. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Both inflate paths end in ViewDataBinding.inflateInternal
 * with the same layout resource, and both bind paths end in ViewDataBinding's bind with it. The
 * class is abstract: a concrete subclass resolves the views and hands them to the protected
 * constructor, which stores each one once in a final field.
 */
package com.ixvator.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.trip.R;

public abstract class ActivityPathTestMapsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLay;

  /**
   * A binding for an included row layout rather than a plain view, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final RowPlaceholderBinding itemError;

  /**
   * Also a nested binding, so its own views are reached through it rather than directly.
   */
  @NonNull
  public final ItemLoadingBinding itemProgress;

  @NonNull
  public final LinearLayoutCompat llScheduleDetails;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDynamicData;

  @NonNull
  public final RecyclerView rvScheduleData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoSemiboldTextView tvEmployeeName;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass reports
   * through onFieldChange. Every view argument is stored exactly as passed.
   */
  protected ActivityPathTestMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLay, RowPlaceholderBinding itemError, ItemLoadingBinding itemProgress,
      LinearLayoutCompat llScheduleDetails, FragmentContainerView map,
      NestedScrollView nestedScrollView, RecyclerView rvDynamicData, RecyclerView rvScheduleData,
      Toolbar toolbar, RobotoSemiboldTextView tvEmployeeName, PoppinsTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLay = appbarLay;
    this.itemError = itemError;
    this.itemProgress = itemProgress;
    this.llScheduleDetails = llScheduleDetails;
    this.map = map;
    this.nestedScrollView = nestedScrollView;
    this.rvDynamicData = rvDynamicData;
    this.rvScheduleData = rvScheduleData;
    this.toolbar = toolbar;
    this.tvEmployeeName = tvEmployeeName;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityPathTestMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPathTestMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, root supplies layout params, and the view is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPathTestMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the concrete subclass that the data binding library maps to this
    // layout id, not this abstract type.
    return ViewDataBinding.<ActivityPathTestMapsBinding>inflateInternal(inflater, R.layout.activity_path_test_maps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPathTestMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPathTestMapsBinding>inflateInternal(inflater, R.layout.activity_path_test_maps, null, false, component);
  }

  public static ActivityPathTestMapsBinding bind(@NonNull View view) {
    // The view must be the root of a view tree inflated from activity_path_test_maps, since
    // binding is keyed to that layout resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPathTestMapsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPathTestMapsBinding)bind(component, view, R.layout.activity_path_test_maps);
  }
}
