/*
 * Abstract binding type for the maker-checker approver row layout. It holds final references to
 * seven views of that layout and offers static inflate and bind factories, all tied to
 * R.layout.row_approver_maker_checker. The plain overloads fetch DataBindingUtil's default
 * component and forward to the deprecated ones. Those hand the work to ViewDataBinding, which
 * builds the concrete subclass, and that subclass passes the views into the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverMakerCheckerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRaisedBy;

  /**
   * The subclass fills this with the layout's root LinearLayout, slot 0 of its mapped views, so it
   * is also the row's whole view.
   */
  @NonNull
  public final LinearLayout llMyGeneric;

  @NonNull
  public final RecyclerView rvApprover;

  /**
   * One of two lists in this row, with rvApprover; the binding only exposes them, and adapters
   * must be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvSectionData;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoSemiboldTextView tvSectionLabel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0. Each view is stored once and never reassigned.
   */
  protected RowApproverMakerCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRaisedBy, LinearLayout llMyGeneric, RecyclerView rvApprover,
      RecyclerView rvSectionData, RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn,
      RobotoSemiboldTextView tvSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.rvSectionData = rvSectionData;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvSectionLabel = tvSectionLabel;
  }

  @NonNull
  public static RowApproverMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once. With false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<RowApproverMakerCheckerBinding>inflateInternal(inflater, R.layout.row_approver_maker_checker, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverMakerCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverMakerCheckerBinding>inflateInternal(inflater, R.layout.row_approver_maker_checker, null, false, component);
  }

  public static RowApproverMakerCheckerBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; it wraps that view rather than inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static RowApproverMakerCheckerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id decides which binding class ViewDataBinding creates for
    // the view.
    return (RowApproverMakerCheckerBinding)bind(component, view, R.layout.row_approver_maker_checker);
  }
}
