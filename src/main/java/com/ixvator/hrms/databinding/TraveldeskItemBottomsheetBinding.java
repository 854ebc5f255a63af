/*
 * Declares the item bottom sheet binding as seven final view references, among them a RecyclerView
 * and an AutoCompleteTextView held alongside an IxvatorTextInputLayout. Instances come from the
 * static inflate and bind methods. These pass R.layout.traveldesk_item_bottomsheet to
 * ViewDataBinding.inflateInternal or the library's bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores each view once, so the
 * references cannot be replaced later.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class TraveldeskItemBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvDynamicForm;

  @NonNull
  public final AutoCompleteTextView spExpenseCategory;

  @NonNull
  public final IxvatorTextInputLayout tiExpenseCategory;

  /**
   * A subclass calls this with views already found in the layout. The fields are assigned in
   * parameter order and are final afterwards.
   */
  protected TraveldeskItemBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, ImageView ivNotch, LinearLayout llAction,
      RecyclerView rvDynamicForm, AutoCompleteTextView spExpenseCategory,
      IxvatorTextInputLayout tiExpenseCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvDynamicForm = rvDynamicForm;
    this.spExpenseCategory = spExpenseCategory;
    this.tiExpenseCategory = tiExpenseCategory;
  }

  @NonNull
  public static TraveldeskItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so this is the form to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TraveldeskItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<TraveldeskItemBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_item_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TraveldeskItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so the caller needs only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TraveldeskItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters.
    return ViewDataBinding.<TraveldeskItemBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_item_bottomsheet, null, false, component);
  }

  public static TraveldeskItemBottomsheetBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TraveldeskItemBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, view must be the root of a traveldesk_item_bottomsheet layout.
    return (TraveldeskItemBottomsheetBinding)bind(component, view, R.layout.traveldesk_item_bottomsheet);
  }
}
