/*
 * Typed access to the row_item_basic_label layout as an abstract data binding whose final fields
 * hold the root linear layout, a recycler view and a label text view. Each inflate or bind
 * overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins end in ViewDataBinding.inflateInternal or
 * bind with this layout id, which return the concrete subclass that fills the fields.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;

public abstract class RowItemBasicLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llMyGeneric;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RobotoSemiboldTextView tvlabel;

  /**
   * The subclass passes in views it has already located, so the fields are set once and never
   * change. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected RowItemBasicLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMyGeneric, RecyclerView rvData, RobotoSemiboldTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.rvData = rvData;
    this.tvlabel = tvlabel;
  }

  @NonNull
  public static RowItemBasicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBasicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemBasicLabelBinding>inflateInternal(inflater, R.layout.row_item_basic_label, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBasicLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBasicLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached, for callers that add it themselves.
    return ViewDataBinding.<RowItemBasicLabelBinding>inflateInternal(inflater, R.layout.row_item_basic_label, null, false, component);
  }

  public static RowItemBasicLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBasicLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowItemBasicLabelBinding)bind(component, view, R.layout.row_item_basic_label);
  }
}
