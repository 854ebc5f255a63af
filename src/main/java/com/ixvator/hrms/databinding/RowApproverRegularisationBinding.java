/*
 * Abstract binding type for the regularisation approver row layout. It keeps final references to
 * five views, two of them RecyclerViews, and offers static inflate and bind factories tied to
 * R.layout.row_approver_regularisation. The plain overloads pass DataBindingUtil's default
 * component to the deprecated ones. Those call into ViewDataBinding, which creates the concrete
 * binding and supplies the views to the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverRegularisationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRaisedBy;

  /**
   * Holds approver entries, separate from rvRegularisation. Each list needs its own adapter from
   * the caller.
   */
  @NonNull
  public final RecyclerView rvApprover;

  /**
   * The second list in the row, exposed so the caller can set its adapter and data.
   */
  @NonNull
  public final RecyclerView rvRegularisation;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  /**
   * There is no root view parameter, so the layout root is not exposed as a field of this type.
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected RowApproverRegularisationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivRaisedBy, RecyclerView rvApprover,
      RecyclerView rvRegularisation, RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.rvApprover = rvApprover;
    this.rvRegularisation = rvRegularisation;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
  }

  @NonNull
  public static RowApproverRegularisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and is null if none was
    // stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverRegularisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row joins root at once. With false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<RowApproverRegularisationBinding>inflateInternal(inflater, R.layout.row_approver_regularisation, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverRegularisationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout parameters are applied only when the row is
    // added later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverRegularisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverRegularisationBinding>inflateInternal(inflater, R.layout.row_approver_regularisation, null, false, component);
  }

  public static RowApproverRegularisationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static RowApproverRegularisationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id determines the binding class created for the view, which makes this cast hold.
    return (RowApproverRegularisationBinding)bind(component, view, R.layout.row_approver_regularisation);
  }
}
