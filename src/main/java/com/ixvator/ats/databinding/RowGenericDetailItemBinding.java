/*
 * Declares the row_generic_detail_item binding, which holds three final view references and two
 * bindable strings, a title and a value. Callers write the strings through the abstract setters
 * and read them back through getters that return the stored fields. Instances come from the static
 * inflate and bind factories, which pass this layout id to ViewDataBinding. The overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones.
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
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public abstract class RowGenericDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llMyGeneric;

  @NonNull
  public final RobotoTextView tvValue;

  @NonNull
  public final RobotoSemiboldTextView tvlabel;

  /**
   * Bindable, so a BR.title id exists for setVariable and notifyPropertyChanged to use; it is null
   * until setTitle runs.
   */
  @Bindable
  protected String mTitle;

  /**
   * Also has a BR.value id; it is written only by setValue and starts null.
   */
  @Bindable
  protected String mValue;

  /**
   * llMyGeneric is the layout's root container, and the two text views show the label and the
   * value.
   */
  protected RowGenericDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMyGeneric, RobotoTextView tvValue, RobotoSemiboldTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.tvValue = tvValue;
    this.tvlabel = tvlabel;
  }

  /**
   * In RowGenericDetailItemBindingImpl this stores the title, raises its dirty bit, notifies
   * observers and schedules a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns whatever setTitle last stored, even if the label view has not been redrawn yet.
    return mTitle;
  }

  /**
   * Implemented like setTitle, with its own dirty bit, so each string can be rebound alone.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static RowGenericDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenericDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, so the result is bound to row_generic_detail_item; the
    // root parameter follows LayoutInflater's attach rules.
    return ViewDataBinding.<RowGenericDetailItemBinding>inflateInternal(inflater, R.layout.row_generic_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowGenericDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenericDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGenericDetailItemBinding>inflateInternal(inflater, R.layout.row_generic_detail_item, null, false, component);
  }

  public static RowGenericDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGenericDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from row_generic_detail_item for the layout id to select this
    // binding.
    return (RowGenericDetailItemBinding)bind(component, view, R.layout.row_generic_detail_item);
  }
}
