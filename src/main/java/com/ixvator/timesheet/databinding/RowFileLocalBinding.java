/*
 * Declares the abstract data binding for the row_file_local layout: a delete icon, a file type
 * icon, a file chooser container, filename text and a bindable MultiFileItem variable. Every
 * static inflate and bind method resolves through ViewDataBinding.inflateInternal or bind with the
 * row_file_local layout ID. RowFileLocalBindingImpl maps the views and implements setItem.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.expense.MultiFileItem;
import com.ixvator.timesheet.R;

public abstract class RowFileLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final TextView tvFilename;

  /**
   * setItem in RowFileLocalBindingImpl writes this field and marks the bindings dirty; it stays
   * null until then.
   */
  @Bindable
  protected MultiFileItem mItem;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; RowFileLocalBindingImpl passes 0.
   */
  protected RowFileLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivFileType, RelativeLayout llChooseFile, TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llChooseFile = llChooseFile;
    this.tvFilename = tvFilename;
  }

  public abstract void setItem(@Nullable MultiFileItem item);

  @Nullable
  public MultiFileItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so the
    // component-taking overloads do the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFileLocalBinding>inflateInternal(inflater, R.layout.row_file_local, root, attachToRoot, component);
  }

  @NonNull
  public static RowFileLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, matching the single-argument inflate.
    return ViewDataBinding.<RowFileLocalBinding>inflateInternal(inflater, R.layout.row_file_local, null, false, component);
  }

  public static RowFileLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFileLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_file_local.
    return (RowFileLocalBinding)bind(component, view, R.layout.row_file_local);
  }
}
