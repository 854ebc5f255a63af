package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.R;

/**
 * The sheet shown after a worklog is added: a success image, the message and the close button.
 */
public abstract class WorklogSuccessBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.ImageView ivSuccess;

  @NonNull
  public final android.widget.TextView tvSuccessMessage;

  protected WorklogSuccessBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.ImageView ivSuccess,
      android.widget.TextView tvSuccessMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivSuccess = ivSuccess;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @NonNull
  public static WorklogSuccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorklogSuccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorklogSuccessBottomsheetBinding>inflateInternal(inflater, R.layout.worklog_success_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static WorklogSuccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorklogSuccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorklogSuccessBottomsheetBinding>inflateInternal(inflater, R.layout.worklog_success_bottomsheet, null, false, component);
  }

  public static WorklogSuccessBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorklogSuccessBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorklogSuccessBottomsheetBinding)bind(component, view, R.layout.worklog_success_bottomsheet);
  }
}
