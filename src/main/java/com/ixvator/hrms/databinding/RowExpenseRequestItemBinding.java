/*
 * Declares the six view fields of the row_expense_request_item layout, plus static factories that
 * inflate the layout or attach to an already inflated view. No bindable variable is declared, so
 * the views are filled by code that writes to these fields directly. The inflate overloads that
 * take no component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or the base bind with this
 * layout's resource id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowExpenseRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvSubHeading;

  /**
   * The caller supplies every view reference, already cast to its concrete widget type; this
   * constructor only stores them and passes the root and field count to the base class.
   */
  protected RowExpenseRequestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, CircleImageView ivProfile, RobotoTextView tvContent,
      RobotoBoldTextView tvHeading, TextView tvStatus, RobotoSemiboldTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static RowExpenseRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<RowExpenseRequestItemBinding>inflateInternal(inflater, R.layout.row_expense_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowExpenseRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root view detached and without parent layout params.
    return ViewDataBinding.<RowExpenseRequestItemBinding>inflateInternal(inflater, R.layout.row_expense_request_item, null, false, component);
  }

  public static RowExpenseRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExpenseRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from row_expense_request_item, because the base
    // picks the binding class by layout id.
    return (RowExpenseRequestItemBinding)bind(component, view, R.layout.row_expense_request_item);
  }
}
