/*
 * Holds a checkbox, a close icon, and amount and name texts from the row_form_data_expense layout,
 * and offers static factories that create this binding by inflating or by binding an existing
 * view. No bindable variable is declared, so callers read the checkbox and set the texts through
 * these fields. Overloads without a component supply DataBindingUtil's default component to the
 * deprecated overloads, and these call the base with this layout's resource id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowFormDataExpenseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RobotoTextView tvAmount;

  @NonNull
  public final PoppinsSemiBoldTextView tvName;

  /**
   * Stores the views the subclass found, in the order checkbox, close icon, amount, name, after
   * passing the root and field count to the base.
   */
  protected RowFormDataExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ImageView ivClose, RobotoTextView tvAmount, PoppinsSemiBoldTextView tvName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
  }

  @NonNull
  public static RowFormDataExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFormDataExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<RowFormDataExpenseBinding>inflateInternal(inflater, R.layout.row_form_data_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowFormDataExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFormDataExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<RowFormDataExpenseBinding>inflateInternal(inflater, R.layout.row_form_data_expense, null, false, component);
  }

  public static RowFormDataExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFormDataExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from row_form_data_expense, because the base chooses the
    // binding class by layout id.
    return (RowFormDataExpenseBinding)bind(component, view, R.layout.row_form_data_expense);
  }
}
