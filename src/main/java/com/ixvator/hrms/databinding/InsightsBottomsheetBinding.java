package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Views of the leave insights sheet: the leave balance and members-on-leave counts (both row_leave_count includes), the member list and its placeholder.
 */
public abstract class InsightsBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.ixvator.hrms.databinding.RowLeaveCountBinding llLeaveCount;

  @NonNull
  public final com.ixvator.hrms.databinding.RowLeaveCountBinding llMembers;

  @NonNull
  public final com.ixvator.base.utils.components.NoDataView llPlaceholder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMembers;

  protected InsightsBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      com.ixvator.hrms.databinding.RowLeaveCountBinding llLeaveCount,
      com.ixvator.hrms.databinding.RowLeaveCountBinding llMembers,
      com.ixvator.base.utils.components.NoDataView llPlaceholder,
      androidx.recyclerview.widget.RecyclerView rvMembers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llLeaveCount = llLeaveCount;
    this.llMembers = llMembers;
    this.llPlaceholder = llPlaceholder;
    this.rvMembers = rvMembers;
  }

  @NonNull
  public static InsightsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsightsBottomsheetBinding>inflateInternal(inflater, R.layout.insights_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InsightsBottomsheetBinding>inflateInternal(inflater, R.layout.insights_bottomsheet, null, false, component);
  }

  public static InsightsBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (InsightsBottomsheetBinding)bind(component, view, R.layout.insights_bottomsheet);
  }
}
