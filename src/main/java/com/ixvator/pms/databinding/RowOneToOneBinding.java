/*
 * Declares the typed holder for the row_one_to_one layout. It exposes seven child views and two
 * bound variables: the OneToOneItems record and an employee id. Instances come from the inflate
 * and bind overloads, which pass R.layout.row_one_to_one to ViewDataBinding, using the default
 * component when none is given. The subclass implements both setters and decides how the two
 * variables combine on screen; the getters only return the stored values, which may be null.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.engage.OneToOneItems;

public abstract class RowOneToOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final RobotoTextView tvMemberName;

  @NonNull
  public final RobotoTextView tvScheduledBy;

  @NonNull
  public final RobotoTextView tvScheduledWith;

  @NonNull
  public final RobotoSemiboldTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTime;

  /**
   * Meeting record shown by the row; null until setResponse is called.
   */
  @Bindable
  protected OneToOneItems mResponse;

  /**
   * Employee id that the subclass compares with the record's scheduler id; it is boxed so it can
   * be null, which the subclass treats as no match.
   */
  @Bindable
  protected Integer mEmpId;

  /**
   * Takes views already resolved by the subclass from the inflated hierarchy and only stores them.
   */
  protected RowOneToOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, FlexboxLayout fbDetails, RobotoTextView tvMemberName,
      RobotoTextView tvScheduledBy, RobotoTextView tvScheduledWith, RobotoSemiboldTextView tvStatus,
      RobotoTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.fbDetails = fbDetails;
    this.tvMemberName = tvMemberName;
    this.tvScheduledBy = tvScheduledBy;
    this.tvScheduledWith = tvScheduledWith;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setResponse(@Nullable OneToOneItems response);

  @Nullable
  public OneToOneItems getResponse() {
    return mResponse;
  }

  public abstract void setEmpId(@Nullable Integer empId);

  @Nullable
  public Integer getEmpId() {
    return mEmpId;
  }

  @NonNull
  public static RowOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default binding component; with attachToParent false, parent still
    // supplies layout parameters for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowOneToOneBinding>inflateInternal(inflater, R.layout.row_one_to_one, parent, attachToParent, component);
  }

  @NonNull
  public static RowOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving placement of the root to the caller.
    return ViewDataBinding.<RowOneToOneBinding>inflateInternal(inflater, R.layout.row_one_to_one, null, false, component);
  }

  public static RowOneToOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOneToOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_one_to_one, the layout id used for the
    // lookup.
    return (RowOneToOneBinding)bind(component, view, R.layout.row_one_to_one);
  }
}
