/*
 * Declares the data-binding contract for the travel-desk multi-file row: the view fields are typed
 * and bound through the constructor, and there is a single bindable FieldItem variable. The static
 * inflate and bind methods route every call through ViewDataBinding's layout lookup for
 * row_multi_file_traveldesk, which returns the concrete subclass that fills these fields. The
 * overloads without a component argument pass the default DataBindingComponent.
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

import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public abstract class RowMultiFileTraveldeskBinding extends ViewDataBinding {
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

  /**
   * Holds the bound item. Only the subclass's setItem assigns it, and getItem returns null until
   * that happens.
   */
  @Bindable
  protected FieldItem mItem;

  /**
   * Each view is stored in a final field exactly as passed in. The subclass takes them out of its
   * bindings array, so it owns the slot order.
   */
  protected RowMultiFileTraveldeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddProof, ImageView ivDelete, ImageView ivFileType,
      RelativeLayout llChooseFile, RelativeLayout rlFileLabel, TextView tvFileErrorMessage,
      TextView tvFilename, PoppinsTextView tvProofLabel) {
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
   * The implementation stores the item, marks it dirty and schedules a rebind. The views change
   * only when the bindings next run, not during this call.
   */
  public abstract void setItem(@Nullable FieldItem Item);

  @Nullable
  public FieldItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowMultiFileTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any custom binding adapters come from that
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMultiFileTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout. When attachToRoot is true, the new view is also
    // added to root.
    return ViewDataBinding.<RowMultiFileTraveldeskBinding>inflateInternal(inflater, R.layout.row_multi_file_traveldesk, root, attachToRoot, component);
  }

  @NonNull
  public static RowMultiFileTraveldeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMultiFileTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached and without parent layout params.
    return ViewDataBinding.<RowMultiFileTraveldeskBinding>inflateInternal(inflater, R.layout.row_multi_file_traveldesk, null, false, component);
  }

  public static RowMultiFileTraveldeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMultiFileTraveldeskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from row_multi_file_traveldesk.
    return (RowMultiFileTraveldeskBinding)bind(component, view, R.layout.row_multi_file_traveldesk);
  }
}
