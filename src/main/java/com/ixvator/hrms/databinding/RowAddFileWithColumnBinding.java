/*
 * Holds typed references to the views of the row_add_file_with_column layout and one bindable
 * DocumentUploadItems item, so callers can reach each view without findViewById. Every static
 * inflate or bind overload passes the same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When no component is given, the overload uses DataBindingUtil's default
 * component. setItem is abstract; the concrete subclass stores the item and schedules the view
 * updates.
 */
package com.ixvator.hrms.databinding;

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

import com.ixvator.base.pojo.profile.DocumentUploadItems;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public abstract class RowAddFileWithColumnBinding extends ViewDataBinding {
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
  public final PoppinsTextView tvColumnName;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  /**
   * Current row model, read by getItem and by the subclass when it refreshes the views; null until
   * setItem is called.
   */
  @Bindable
  protected DocumentUploadItems mItem;

  /**
   * Only subclasses can call this, since the class is abstract; they pass the views they located
   * in the inflated hierarchy, and each reference is fixed for the life of the binding.
   */
  protected RowAddFileWithColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddProof, ImageView ivDelete, ImageView ivFileType, RelativeLayout llChooseFile,
      RelativeLayout rlFileLabel, PoppinsTextView tvColumnName, TextView tvFileErrorMessage,
      TextView tvFilename, PoppinsTextView tvProofLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llChooseFile = llChooseFile;
    this.rlFileLabel = rlFileLabel;
    this.tvColumnName = tvColumnName;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvProofLabel = tvProofLabel;
  }

  /**
   * The implementation stores the item in mItem and queues a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable DocumentUploadItems item);

  @Nullable
  public DocumentUploadItems getItem() {
    return mItem;
  }

  @NonNull
  public static RowAddFileWithColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row takes root's layout params but is not added to it, which
    // suits adapters that add the row view themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddFileWithColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAddFileWithColumnBinding>inflateInternal(inflater, R.layout.row_add_file_with_column, root, attachToRoot, component);
  }

  @NonNull
  public static RowAddFileWithColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddFileWithColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<RowAddFileWithColumnBinding>inflateInternal(inflater, R.layout.row_add_file_with_column, null, false, component);
  }

  @NonNull
  public static RowAddFileWithColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddFileWithColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, so view should be the root of a
    // row_add_file_with_column hierarchy.
    return (RowAddFileWithColumnBinding)bind(component, view, R.layout.row_add_file_with_column);
  }
}
