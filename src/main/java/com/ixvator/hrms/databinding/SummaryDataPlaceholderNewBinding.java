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
 * Shimmer placeholder of a summary card; it has no bound views.
 */
public abstract class SummaryDataPlaceholderNewBinding extends ViewDataBinding {
  protected SummaryDataPlaceholderNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SummaryDataPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryDataPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummaryDataPlaceholderNewBinding>inflateInternal(inflater, R.layout.summary_data_placeholder_new, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryDataPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryDataPlaceholderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SummaryDataPlaceholderNewBinding>inflateInternal(inflater, R.layout.summary_data_placeholder_new, null, false, component);
  }

  public static SummaryDataPlaceholderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryDataPlaceholderNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SummaryDataPlaceholderNewBinding)bind(component, view, R.layout.summary_data_placeholder_new);
  }
}
