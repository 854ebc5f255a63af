/*
 * Holds the two bound views and the item variable, and routes every inflate and bind overload into
 * ViewDataBinding with the row_spinner_material layout id. The non-deprecated overloads use
 * DataBindingUtil.getDefaultComponent(). The subclass's setItem stores the item and schedules a
 * rebind, while getItem here only reads the stored field.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

/**
 * Data-binding wrapper for row_spinner_material: an AutoCompleteTextView inside a
 * IxvatorTextInputLayout, driven by a single FormFieldItem variable.
 */
public abstract class RowSpinnerMaterialBinding extends ViewDataBinding {
  /**
   * In the subclass, the text of this field mirrors the item's selectedText in both directions.
   */
  @NonNull
  public final AutoCompleteTextView spRow;

  /**
   * Receives the item's FIELDNAME as its hint and a required flag derived from ISMANDATORY.
   */
  @NonNull
  public final IxvatorTextInputLayout tiSpinner;

  @Bindable
  protected FormFieldItem mItem;

  protected RowSpinnerMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView spRow, IxvatorTextInputLayout tiSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spRow = spRow;
    this.tiSpinner = tiSpinner;
  }

  /**
   * In the subclass, null is accepted and results in no text, no hint and required set to false.
   */
  public abstract void setItem(@Nullable FormFieldItem item);

  @Nullable
  public FormFieldItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowSpinnerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSpinnerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be the container the row is added to.
    return ViewDataBinding.<RowSpinnerMaterialBinding>inflateInternal(inflater, R.layout.row_spinner_material, root, attachToRoot, component);
  }

  @NonNull
  public static RowSpinnerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSpinnerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSpinnerMaterialBinding>inflateInternal(inflater, R.layout.row_spinner_material, null, false, component);
  }

  public static RowSpinnerMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSpinnerMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_spinner_material.
    return (RowSpinnerMaterialBinding)bind(component, view, R.layout.row_spinner_material);
  }
}
