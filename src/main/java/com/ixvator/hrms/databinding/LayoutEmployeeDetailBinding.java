package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Views of the employee detail header: photo, name, employee code and designation.
 */
public abstract class LayoutEmployeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMemberImage;

  @NonNull
  public final android.widget.TextView tvDesignation;

  @NonNull
  public final android.widget.TextView tvEmployeeCode;

  @NonNull
  public final android.widget.TextView tvName;

  protected LayoutEmployeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivMemberImage,
      android.widget.TextView tvDesignation,
      android.widget.TextView tvEmployeeCode,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberImage = ivMemberImage;
    this.tvDesignation = tvDesignation;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_employee_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_employee_detail, null, false, component);
  }

  public static LayoutEmployeeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmployeeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmployeeDetailBinding)bind(component, view, R.layout.layout_employee_detail);
  }
}
