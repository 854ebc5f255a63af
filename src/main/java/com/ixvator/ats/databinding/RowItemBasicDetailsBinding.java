/*
 * Declares the abstract binding for the row_item_basic_details layout. It holds a
 * LinearLayoutCompat root with label and value text views and two bindable strings. The generated
 * subclass implements the setters. Static inflate and bind helpers resolve the layout through
 * ViewDataBinding.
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

public abstract class RowItemBasicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llMyGeneric;

  @NonNull
  public final RobotoTextView tvValue;

  @NonNull
  public final RobotoTextView tvlabel;

  /**
   * The getters read these fields directly. Only the subclass setters mark them dirty and trigger
   * a view update, so assigning a field alone changes nothing on screen.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected String mValue;

  protected RowItemBasicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMyGeneric, RobotoTextView tvValue, RobotoTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.tvValue = tvValue;
    this.tvlabel = tvlabel;
  }

  /**
   * RowItemBasicDetailsBindingImpl implements this by storing the string, setting its dirty bit
   * and requesting a rebind.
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
  public static RowItemBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and forwards to the overload that names
    // the layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemBasicDetailsBinding>inflateInternal(inflater, R.layout.row_item_basic_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached for the caller to add.
    return ViewDataBinding.<RowItemBasicDetailsBinding>inflateInternal(inflater, R.layout.row_item_basic_details, null, false, component);
  }

  public static RowItemBasicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemBasicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that the base bind returns for this layout id.
    return (RowItemBasicDetailsBinding)bind(component, view, R.layout.row_item_basic_details);
  }
}
