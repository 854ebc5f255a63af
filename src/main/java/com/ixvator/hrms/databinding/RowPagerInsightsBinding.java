/*
 * Declares the typed view holder for the row_pager_insights layout: seven final view references
 * that a concrete subclass supplies once, through the protected constructor, after the layout's
 * views are found. Callers get an instance only through the static inflate or bind methods, which
 * all pass the same layout resource id to ViewDataBinding. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which are the only ones that actually inflate or bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class RowPagerInsightsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final Group grpData;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final UntouchableRecyclerView rvSummary;

  @NonNull
  public final LinearLayout shimmerViewContainer;

  @NonNull
  public final RobotoSemiboldTextView tvCount;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * Receives views the subclass has already found; the local field count goes to ViewDataBinding,
   * which sizes its observable-field tracking from it.
   */
  protected RowPagerInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, Group grpData, NoDataView llPlaceholder,
      UntouchableRecyclerView rvSummary, LinearLayout shimmerViewContainer,
      RobotoSemiboldTextView tvCount, PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.grpData = grpData;
    this.llPlaceholder = llPlaceholder;
    this.rvSummary = rvSummary;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCount = tvCount;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RowPagerInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPagerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPagerInsightsBinding>inflateInternal(inflater, R.layout.row_pager_insights, null, false, component);
  }

  @NonNull
  public static RowPagerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPagerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPagerInsightsBinding>inflateInternal(inflater, R.layout.row_pager_insights, root, attachToRoot, component);
  }

  @NonNull
  public static RowPagerInsightsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPagerInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of a row_pager_insights layout; the library's general bind
    // result is cast to this type.
    return (RowPagerInsightsBinding)bind(component, view, R.layout.row_pager_insights);
  }
}
