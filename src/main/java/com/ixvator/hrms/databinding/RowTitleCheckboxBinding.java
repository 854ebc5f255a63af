package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

/**
 * Data binding for row_title_checkbox: the cbUser checkbox and the tvName label. It has no
 * variables, so callers set check state and text themselves.
 */
public abstract class RowTitleCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final PoppinsTextView tvName;

  /**
   * Argument order must match the subclass's super call. A swap would assign the wrong views.
   */
  protected RowTitleCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUser, PoppinsTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUser = cbUser;
    this.tvName = tvName;
  }

  @NonNull
  public static RowTitleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that custom adapters are picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @NonNull
  @Deprecated
  public static RowTitleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root. The layout is always row_title_checkbox.
    return ViewDataBinding.<RowTitleCheckboxBinding>inflateInternal(inflater, R.layout.row_title_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RowTitleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @NonNull
  @Deprecated
  public static RowTitleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout params unresolved until it is added.
    return ViewDataBinding.<RowTitleCheckboxBinding>inflateInternal(inflater, R.layout.row_title_checkbox, null, false, component);
  }

  public static RowTitleCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static RowTitleCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_title_checkbox for this cast to succeed.
    return (RowTitleCheckboxBinding)bind(component, view, R.layout.row_title_checkbox);
  }
}
