/*
 * Data binding base type for row_add_file, a row with a proof label, a choose-file area, filename
 * and file type views, add and delete icons and an error message text. Beyond the views it carries
 * one bindable variable, a FormFieldItem, read through getItem and written through the abstract
 * setItem that a concrete subclass supplies. All inflate and bind overloads funnel into
 * ViewDataBinding's inflateInternal or bind, and the ones without a component use
 * DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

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

import com.ixvator.base.R;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.PoppinsTextView;

public abstract class RowAddFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final RelativeLayout rlFileLabel;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  @Bindable
  protected FormFieldItem mItem;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass
   * tracks; the eight views are stored without null checks.
   */
  protected RowAddFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddProof, ImageView ivDelete, ImageView ivFileType, RelativeLayout llChooseFile,
      RelativeLayout rlFileLabel, TextView tvFileErrorMessage, TextView tvFilename,
      PoppinsTextView tvProofLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llChooseFile = llChooseFile;
    this.rlFileLabel = rlFileLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvProofLabel = tvProofLabel;
  }

  /**
   * A null item is allowed by the annotation; how the row handles it depends on the subclass.
   */
  public abstract void setItem(@Nullable FormFieldItem item);

  @Nullable
  public FormFieldItem getItem() {
    // Returns null before any setItem call.
    return mItem;
  }

  @NonNull
  public static RowAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_add_file with the given root and attach flag and returns the
    // binding for it, typed through the explicit type argument.
    return ViewDataBinding.<RowAddFileBinding>inflateInternal(inflater, R.layout.row_add_file, root, attachToRoot, component);
  }

  @NonNull
  public static RowAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the row detached, and its root's XML layout params are not
    // applied.
    return ViewDataBinding.<RowAddFileBinding>inflateInternal(inflater, R.layout.row_add_file, null, false, component);
  }

  public static RowAddFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAddFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from row_add_file; the result of the static bind is cast to
    // this type.
    return (RowAddFileBinding)bind(component, view, R.layout.row_add_file);
  }
}
