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
 * Views of the expense policies list: the list and its empty placeholder.
 */
public abstract class FragmentExpensePoliciesBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.base.utils.components.NoDataView llPlaceholder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHolidays;

  protected FragmentExpensePoliciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.base.utils.components.NoDataView llPlaceholder,
      androidx.recyclerview.widget.RecyclerView rvHolidays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
    this.rvHolidays = rvHolidays;
  }

  @NonNull
  public static FragmentExpensePoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensePoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpensePoliciesBinding>inflateInternal(inflater, R.layout.fragment_expense_policies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpensePoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpensePoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExpensePoliciesBinding>inflateInternal(inflater, R.layout.fragment_expense_policies, null, false, component);
  }

  public static FragmentExpensePoliciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpensePoliciesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExpensePoliciesBinding)bind(component, view, R.layout.fragment_expense_policies);
  }
}
