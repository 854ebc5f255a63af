/*
 * Holds typed references to the three views of the row_employees layout: a circular image, an
 * employee-code text and a name text. It offers the same factories as the other data-binding rows.
 * Overloads without a component delegate using DataBindingUtil's default component. Inflation goes
 * through inflateInternal with R.layout.row_employees, and attaching goes through the inherited
 * bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowEmployeesBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final RobotoTextView tvEmpCode;

  @NonNull
  public final PoppinsTextView tvName;

  /**
   * The root and local field count go to ViewDataBinding, and the three views are stored in final
   * fields.
   */
  protected RowEmployeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivImage, RobotoTextView tvEmpCode, PoppinsTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvEmpCode = tvEmpCode;
    this.tvName = tvName;
  }

  @NonNull
  public static RowEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<RowEmployeesBinding>inflateInternal(inflater, R.layout.row_employees, null, false, component);
  }

  @NonNull
  public static RowEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<RowEmployeesBinding>inflateInternal(inflater, R.layout.row_employees, root, attachToRoot, component);
  }

  public static RowEmployeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmployeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_employees.
    return (RowEmployeesBinding)bind(component, view, R.layout.row_employees);
  }
}
