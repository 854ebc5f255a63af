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
 * Views of the profile screen: avatar, toolbar and the profile text lines that ProfileActivity fills.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivUserAvatar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvDepartment;

  @NonNull
  public final android.widget.TextView tvDesignation;

  @NonNull
  public final android.widget.TextView tvDoj;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvEmpCode;

  @NonNull
  public final android.widget.TextView tvEmploymentType;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvReportingManager;

  @NonNull
  public final android.widget.TextView tvUserType;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivUserAvatar,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvDepartment,
      android.widget.TextView tvDesignation,
      android.widget.TextView tvDoj,
      android.widget.TextView tvEmail,
      android.widget.TextView tvEmpCode,
      android.widget.TextView tvEmploymentType,
      android.widget.TextView tvName,
      android.widget.TextView tvReportingManager,
      android.widget.TextView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.toolbar = toolbar;
    this.tvDepartment = tvDepartment;
    this.tvDesignation = tvDesignation;
    this.tvDoj = tvDoj;
    this.tvEmail = tvEmail;
    this.tvEmpCode = tvEmpCode;
    this.tvEmploymentType = tvEmploymentType;
    this.tvName = tvName;
    this.tvReportingManager = tvReportingManager;
    this.tvUserType = tvUserType;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
