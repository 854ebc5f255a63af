/*
 * Abstract binding type for the probation-confirmation approver row layout. It keeps final
 * references to four views and offers static inflate and bind factories tied to
 * R.layout.row_approver_probation_confirmation. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those delegate to
 * ViewDataBinding, which builds the concrete subclass, and that subclass hands these four views to
 * the protected constructor.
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

public abstract class RowApproverProbationConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRaisedBy;

  /**
   * The list of approvers shown in the row. An adapter must be set by the code that holds the
   * binding.
   */
  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  /**
   * The root LinearLayout is not among these parameters; the subclass keeps it in its own field.
   * _localFieldCount is 0 from the subclass, so no fields are observed.
   */
  protected RowApproverProbationConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivRaisedBy, RecyclerView rvApprover,
      RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.rvApprover = rvApprover;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
  }

  @NonNull
  public static RowApproverProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the component set through setDefaultComponent, or null if none was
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
  public static RowApproverProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root now. False uses root only for layout parameters and
    // allows a null root.
    return ViewDataBinding.<RowApproverProbationConfirmationBinding>inflateInternal(inflater, R.layout.row_approver_probation_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverProbationConfirmationBinding>inflateInternal(inflater, R.layout.row_approver_probation_confirmation, null, false, component);
  }

  public static RowApproverProbationConfirmationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, keeping its existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static RowApproverProbationConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides the binding class created, so the cast to this type holds.
    return (RowApproverProbationConfirmationBinding)bind(component, view, R.layout.row_approver_probation_confirmation);
  }
}
