/*
 * Declares the abstract binding for the row_item_basic_details_vert layout. Its members match
 * RowItemBasicDetailsBinding: a LinearLayoutCompat root, label and value text views, and bindable
 * label and value strings. The concrete subclass implements the setters, and the static helpers
 * inflate or bind this layout resource.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoTextView;

public abstract class RowItemBasicDetailsVertBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llMyGeneric;

  @NonNull
  public final RobotoTextView tvValue;

  @NonNull
  public final RobotoTextView tvlabel;

  /**
   * Read back unchanged by the getters. Only the subclass setters mark these fields dirty and
   * schedule a rebind, so writing a field directly leaves the views stale.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  protected RowItemBasicDetailsVertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llMyGeneric, RobotoTextView tvValue,
      RobotoTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.tvValue = tvValue;
    this.tvlabel = tvlabel;
  }

  /**
   * RowItemBasicDetailsVertBindingImpl implements this by storing the string, setting bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static RowItemBasicDetailsVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the overload that passes this
    // layout's resource id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBasicDetailsVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemBasicDetailsVertBinding>inflateInternal(inflater, R.layout.row_item_basic_details_vert, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBasicDetailsVertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBasicDetailsVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller receives a detached root to place
    // itself.
    return ViewDataBinding.<RowItemBasicDetailsVertBinding>inflateInternal(inflater, R.layout.row_item_basic_details_vert, null, false, component);
  }

  public static RowItemBasicDetailsVertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBasicDetailsVertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, which the cast narrows.
    return (RowItemBasicDetailsVertBinding)bind(component, view, R.layout.row_item_basic_details_vert);
  }
}
