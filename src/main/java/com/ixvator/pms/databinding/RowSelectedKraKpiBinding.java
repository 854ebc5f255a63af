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
 * One KPI of a KRA: a check box with its name, synced with item.selected, and its weightage.
 */
public abstract class RowSelectedKraKpiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView tvWeight;

  @Bindable
  protected com.ixvator.pms.pojo.review.KpiItem mItem;

  @Bindable
  protected java.lang.Integer mPosition;

  protected RowSelectedKraKpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvWeight = tvWeight;
  }

  public abstract void setItem(@Nullable com.ixvator.pms.pojo.review.KpiItem item);

  @Nullable
  public com.ixvator.pms.pojo.review.KpiItem getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static RowSelectedKraKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedKraKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedKraKpiBinding>inflateInternal(inflater, R.layout.row_selected_kra_kpi, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedKraKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedKraKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedKraKpiBinding>inflateInternal(inflater, R.layout.row_selected_kra_kpi, null, false, component);
  }

  public static RowSelectedKraKpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedKraKpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectedKraKpiBinding)bind(component, view, R.layout.row_selected_kra_kpi);
  }
}
