/*
 * Holds typed references to the leave balance layout: a download button, an image, a heading and
 * date text, a summary list and an empty-state view. It also holds llTotal, the binding of an
 * included summary row rather than a plain view. There are no bindable variables. The overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads,
 * which hand this layout's id to ViewDataBinding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class FragmentLeaveBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NoDataView llPlaceholderLeaves;

  /**
   * Binding object of the included summary row. Its views are reached through this binding, not
   * through a direct view reference.
   */
  @NonNull
  public final RowGridSummaryItemBinding llTotal;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tiDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * Stores views and the included binding, already located by the concrete subclass, in final
   * fields. _localFieldCount tells ViewDataBinding how many observable local fields the subclass
   * watches.
   */
  protected FragmentLeaveBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, ImageView imageView2, NoDataView llPlaceholderLeaves,
      RowGridSummaryItemBinding llTotal, RecyclerView rvSummary, TextView tiDate,
      PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.imageView2 = imageView2;
    this.llPlaceholderLeaves = llPlaceholderLeaves;
    this.llTotal = llTotal;
    this.rvSummary = rvSummary;
    this.tiDate = tiDate;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that the caller must attach.
    return ViewDataBinding.<FragmentLeaveBalanceBinding>inflateInternal(inflater, R.layout.fragment_leave_balance, null, false, component);
  }

  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root immediately, so root must be
    // non-null.
    return ViewDataBinding.<FragmentLeaveBalanceBinding>inflateInternal(inflater, R.layout.fragment_leave_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the leave balance layout.
    return (FragmentLeaveBalanceBinding)bind(component, view, R.layout.fragment_leave_balance);
  }
}
