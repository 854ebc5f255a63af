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
 * Views of my timesheets: the status filter, the date-range field and the list.
 */
public abstract class FragmentTimesheetsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etDate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvData;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView spRequestStatus;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tiDate;

  protected FragmentTimesheetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText etDate,
      androidx.recyclerview.widget.RecyclerView rvData,
      com.google.android.material.textfield.MaterialAutoCompleteTextView spRequestStatus,
      com.google.android.material.textfield.TextInputLayout tiDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDate = etDate;
    this.rvData = rvData;
    this.spRequestStatus = spRequestStatus;
    this.tiDate = tiDate;
  }

  @NonNull
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimesheetsBinding>inflateInternal(inflater, R.layout.fragment_timesheets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimesheetsBinding>inflateInternal(inflater, R.layout.fragment_timesheets, null, false, component);
  }

  public static FragmentTimesheetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimesheetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimesheetsBinding)bind(component, view, R.layout.fragment_timesheets);
  }
}
