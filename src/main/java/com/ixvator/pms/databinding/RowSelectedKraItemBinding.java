package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;

/**
 * One selected KRA: its name and weightage from the item variable, and the list of its KPIs.
 */
public abstract class RowSelectedKraItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvData;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvWeight;

  @Bindable
  protected com.ixvator.pms.pojo.review.KraKpiResponse mItem;

  protected RowSelectedKraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvData,
      android.widget.TextView tvName,
      android.widget.TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  public abstract void setItem(@Nullable com.ixvator.pms.pojo.review.KraKpiResponse item);

  @Nullable
  public com.ixvator.pms.pojo.review.KraKpiResponse getItem() {
    return mItem;
  }

  @NonNull
  public static RowSelectedKraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedKraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedKraItemBinding>inflateInternal(inflater, R.layout.row_selected_kra_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedKraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedKraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedKraItemBinding>inflateInternal(inflater, R.layout.row_selected_kra_item, null, false, component);
  }

  public static RowSelectedKraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedKraItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectedKraItemBinding)bind(component, view, R.layout.row_selected_kra_item);
  }
}
