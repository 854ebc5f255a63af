/*
 * Abstract data-binding class for row_regularisation_list. It exposes eight views as public final
 * fields: a checkbox, three images and four text views. It declares no bindable variables. Its
 * static inflate and bind overloads all resolve to ViewDataBinding calls with the
 * row_regularisation_list layout ID, filling in DataBindingUtil's default component when none is
 * given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowRegularisationListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RobotoTextView tvHrs;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final ImageView vwOnline;

  /**
   * The subclass supplies the views in this parameter order, which differs from the slot order of
   * its bindings array, so changing one side means matching the other.
   */
  protected RowRegularisationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbCheck, ImageView ivClose, ImageView ivInfo, TextView tvDate,
      RobotoTextView tvHrs, RobotoTextView tvName, RobotoTextView tvStatus, ImageView vwOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.tvDate = tvDate;
    this.tvHrs = tvHrs;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vwOnline = vwOnline;
  }

  @NonNull
  public static RowRegularisationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRegularisationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching the
    // row to root only when attachToRoot is true.
    return ViewDataBinding.<RowRegularisationListBinding>inflateInternal(inflater, R.layout.row_regularisation_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowRegularisationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRegularisationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned without a parent.
    return ViewDataBinding.<RowRegularisationListBinding>inflateInternal(inflater, R.layout.row_regularisation_list, null, false, component);
  }

  public static RowRegularisationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRegularisationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowRegularisationListBinding)bind(component, view, R.layout.row_regularisation_list);
  }
}
