/*
 * Holds the four views of the row_expense_file_local layout plus a bindable MultiFileItem, and
 * offers static factories that build this binding from a LayoutInflater or an existing view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and both
 * bind overloads end in the base bind with that resource. The subclass implements setItem, which
 * stores mItem and schedules a view refresh, while getItem simply returns the last item set.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.expense.MultiFileItem;
import com.ixvator.hrms.R;

public abstract class RowExpenseFileLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final TextView tvFilename;

  /**
   * Stays null until setItem is called; getItem and the subclass's binding pass both read this
   * field.
   */
  @Bindable
  protected MultiFileItem mItem;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes to the base class,
   * which uses it to track observable fields.
   */
  protected RowExpenseFileLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivFileType, RelativeLayout llChooseFile, TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llChooseFile = llChooseFile;
    this.tvFilename = tvFilename;
  }

  /**
   * Left abstract so the subclass can store the item, mark it dirty and request a rebind as one
   * step.
   */
  public abstract void setItem(@Nullable MultiFileItem item);

  @Nullable
  public MultiFileItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowExpenseFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component; the four-argument overload is marked deprecated, so
    // callers should use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the new view is added to it only when attachToRoot is true.
    return ViewDataBinding.<RowExpenseFileLocalBinding>inflateInternal(inflater, R.layout.row_expense_file_local, root, attachToRoot, component);
  }

  @NonNull
  public static RowExpenseFileLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params until someone adds it
    // to a container.
    return ViewDataBinding.<RowExpenseFileLocalBinding>inflateInternal(inflater, R.layout.row_expense_file_local, null, false, component);
  }

  public static RowExpenseFileLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExpenseFileLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_expense_file_local, because the layout id
    // decides which binding the base creates.
    return (RowExpenseFileLocalBinding)bind(component, view, R.layout.row_expense_file_local);
  }
}
