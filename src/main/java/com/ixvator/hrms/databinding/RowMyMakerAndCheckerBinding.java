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
 * Views of a maker-and-checker request row: type, status, raised date, the employee and the approver list.
 */
public abstract class RowMyMakerAndCheckerBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprovers;

  @NonNull
  public final android.widget.TextView tvRaisedOn;

  @NonNull
  public final android.widget.TextView tvRequestType;

  @NonNull
  public final android.widget.TextView tvStatus;

  protected RowMyMakerAndCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout,
      androidx.recyclerview.widget.RecyclerView rvApprovers,
      android.widget.TextView tvRaisedOn,
      android.widget.TextView tvRequestType,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.rvApprovers = rvApprovers;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowMyMakerAndCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyMakerAndCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyMakerAndCheckerBinding>inflateInternal(inflater, R.layout.row_my_maker_and_checker, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyMakerAndCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyMakerAndCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyMakerAndCheckerBinding>inflateInternal(inflater, R.layout.row_my_maker_and_checker, null, false, component);
  }

  public static RowMyMakerAndCheckerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyMakerAndCheckerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyMakerAndCheckerBinding)bind(component, view, R.layout.row_my_maker_and_checker);
  }
}
