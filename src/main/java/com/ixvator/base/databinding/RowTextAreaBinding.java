/*
 * Abstract data-binding class for row_text_area, exposing an IxvatorTextInputLayout, its
 * TextInputEditText and a FormFieldItem variable named data. getData returns the stored field,
 * while setData is abstract, so storing the value and scheduling a rebind are left to a subclass.
 * Every inflate and bind overload goes through ViewDataBinding with the row_text_area layout id,
 * and the non-deprecated overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.R;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class RowTextAreaBinding extends ViewDataBinding {
  @Bindable
  protected FormFieldItem mData;

  /**
   * etRow holds the IxvatorTextInputLayout. The edit text itself is tiRow.
   */
  @NonNull
  public final IxvatorTextInputLayout etRow;

  @NonNull
  public final TextInputEditText tiRow;

  /**
   * Argument order is the layout first and then the edit text, matching the fields etRow and
   * tiRow.
   */
  protected RowTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow, TextInputEditText tiRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
    this.tiRow = tiRow;
  }

  public abstract void setData(@Nullable FormFieldItem data);

  @Nullable
  public FormFieldItem getData() {
    return mData;
  }

  @NonNull
  public static RowTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTextAreaBinding>inflateInternal(inflater, R.layout.row_text_area, root, attachToRoot, component);
  }

  @NonNull
  public static RowTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<RowTextAreaBinding>inflateInternal(inflater, R.layout.row_text_area, null, false, component);
  }

  public static RowTextAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTextAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_text_area.
    return (RowTextAreaBinding)bind(component, view, R.layout.row_text_area);
  }
}
