/*
 * Declares the binding for a feedback row: public references to fourteen views covering who gave
 * the feedback, who received it, the title, the date, the remarks, two lists and an expand arrow,
 * plus the bound EmployeeFeedbackItems. The static factories inflate the row layout or wrap an
 * existing view and return the concrete subclass. That subclass implements setResponse and copies
 * the item's fields into these views.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.engage.EmployeeFeedbackItems;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowEmployeeFeebacksBinding extends ViewDataBinding {
  /**
   * Its visibility follows the item's open flag in the concrete binding.
   */
  @NonNull
  public final ConstraintLayout clGivenBy;

  /**
   * Plain View typed so that any view type in the layout can serve as the arrow the concrete
   * binding passes to expand.
   */
  @NonNull
  public final View downArrow;

  @NonNull
  public final CircleImageView ivCreatedBy;

  @NonNull
  public final CircleImageView ivCreatedFor;

  /**
   * The two lists get no binding expression, so the item never fills them here; their contents
   * have to be set through these references.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final RobotoTextView tvBadgeTitle;

  @NonNull
  public final RobotoTextView tvCreatedBy;

  @NonNull
  public final RobotoTextView tvCreatedFor;

  @NonNull
  public final RobotoTextView tvCreatedOn;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvDesignationFor;

  /**
   * This view also has no expression bound to it and is only exposed for direct use.
   */
  @NonNull
  public final RobotoTextView tvGivenBy;

  @NonNull
  public final RobotoTextView tvRemarks;

  /**
   * Read by getResponse; only the subclass's setResponse writes it, so it is null before the first
   * call.
   */
  @Bindable
  protected EmployeeFeedbackItems mResponse;

  /**
   * The constructor only stores the views in the order given, so the subclass must pass its mapped
   * slots in this same order.
   */
  protected RowEmployeeFeebacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGivenBy, View downArrow, CircleImageView ivCreatedBy,
      CircleImageView ivCreatedFor, RecyclerView rvFiles, RecyclerView rvRatings,
      RobotoTextView tvBadgeTitle, RobotoTextView tvCreatedBy, RobotoTextView tvCreatedFor,
      RobotoTextView tvCreatedOn, RobotoTextView tvDesignation, RobotoTextView tvDesignationFor,
      RobotoTextView tvGivenBy, RobotoTextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGivenBy = clGivenBy;
    this.downArrow = downArrow;
    this.ivCreatedBy = ivCreatedBy;
    this.ivCreatedFor = ivCreatedFor;
    this.rvFiles = rvFiles;
    this.rvRatings = rvRatings;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedFor = tvCreatedFor;
    this.tvCreatedOn = tvCreatedOn;
    this.tvDesignation = tvDesignation;
    this.tvDesignationFor = tvDesignationFor;
    this.tvGivenBy = tvGivenBy;
    this.tvRemarks = tvRemarks;
  }

  /**
   * Implementations store the item and schedule a rebind; null clears every bound view.
   */
  public abstract void setResponse(@Nullable EmployeeFeedbackItems response);

  @Nullable
  public EmployeeFeedbackItems getResponse() {
    return mResponse;
  }

  @NonNull
  public static RowEmployeeFeebacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which makes it the same path as the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmployeeFeebacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.row_employee_feebacks, root, attachToRoot, component);
  }

  @NonNull
  public static RowEmployeeFeebacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmployeeFeebacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is not attached and no parent layout params apply.
    return inflateInternal(inflater, R.layout.row_employee_feebacks, null, false, component);
  }

  @NonNull
  public static RowEmployeeFeebacksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmployeeFeebacksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the feedback row layout.
    return (RowEmployeeFeebacksBinding)bind(component, view, R.layout.row_employee_feebacks);
  }
}
