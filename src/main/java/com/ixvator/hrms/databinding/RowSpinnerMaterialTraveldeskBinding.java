/*
 * Wraps the row_spinner_material_traveldesk layout, a dropdown text field inside an
 * IxvatorTextInputLayout, for one travel-desk FieldItem. The static helpers pass the layout
 * resource to the data binding library, which creates the concrete subclass. The FieldItem given
 * to setItem is kept in mItem, and the subclass copies its name and required flag onto the text
 * input layout when it rebinds.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class RowSpinnerMaterialTraveldeskBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView spRow;

  @NonNull
  public final IxvatorTextInputLayout tiSpinner;

  /**
   * Set only through the subclass's setItem and consulted during rebinding; getItem returns null
   * until then.
   */
  @Bindable
  protected FieldItem mItem;

  protected RowSpinnerMaterialTraveldeskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView spRow, IxvatorTextInputLayout tiSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spRow = spRow;
    this.tiSpinner = tiSpinner;
  }

  public abstract void setItem(@Nullable FieldItem Item);

  @Nullable
  public FieldItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowSpinnerMaterialTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSpinnerMaterialTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and returns the binding object built for it.
    return ViewDataBinding.<RowSpinnerMaterialTraveldeskBinding>inflateInternal(inflater, R.layout.row_spinner_material_traveldesk, root, attachToRoot, component);
  }

  @NonNull
  public static RowSpinnerMaterialTraveldeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSpinnerMaterialTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the row root is returned for the caller to attach.
    return ViewDataBinding.<RowSpinnerMaterialTraveldeskBinding>inflateInternal(inflater, R.layout.row_spinner_material_traveldesk, null, false, component);
  }

  public static RowSpinnerMaterialTraveldeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowSpinnerMaterialTraveldeskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view whose layout is row_spinner_material_traveldesk.
    return (RowSpinnerMaterialTraveldeskBinding)bind(component, view, R.layout.row_spinner_material_traveldesk);
  }
}
