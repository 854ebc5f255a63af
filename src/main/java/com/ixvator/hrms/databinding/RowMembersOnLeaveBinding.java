package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding for R.layout.row_members_on_leave, showing an image, a name and a date. It declares
 * no bindable variables.
 */
public abstract class RowMembersOnLeaveBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvName;

  /**
   * The order is ivImage, tvDate, tvName. Subclasses must pass views in this order, not in layout
   * order.
   */
  protected RowMembersOnLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivImage, RobotoTextView tvDate, RobotoTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static RowMembersOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so shared binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowMembersOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the row its layout params even when attachToRoot is false.
    return ViewDataBinding.<RowMembersOnLeaveBinding>inflateInternal(inflater, R.layout.row_members_on_leave, root, attachToRoot, component);
  }

  @NonNull
  public static RowMembersOnLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowMembersOnLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root carries no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<RowMembersOnLeaveBinding>inflateInternal(inflater, R.layout.row_members_on_leave, null, false, component);
  }

  @NonNull
  public static RowMembersOnLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @Deprecated
  public static RowMembersOnLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a row_members_on_leave layout.
    return (RowMembersOnLeaveBinding)bind(component, view, R.layout.row_members_on_leave);
  }
}
