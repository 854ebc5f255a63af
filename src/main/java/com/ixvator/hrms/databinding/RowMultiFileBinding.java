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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

/**
 * Data binding for R.layout.row_multi_file with a single variable, item, of type
 * ExpenseCategoryFieldItem.
 */
public abstract class RowMultiFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final RecyclerView llChooseFile;

  @NonNull
  public final RelativeLayout rlFileLabel;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  /**
   * Written by the subclass's setItem and read through getItem. It stays null until an item is
   * set.
   */
  @Bindable
  protected ExpenseCategoryFieldItem mItem;

  protected RowMultiFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddProof, RecyclerView llChooseFile, RelativeLayout rlFileLabel,
      TextView tvFileErrorMessage, PoppinsTextView tvProofLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.llChooseFile = llChooseFile;
    this.rlFileLabel = rlFileLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvProofLabel = tvProofLabel;
  }

  /**
   * The concrete subclass implements this. A null item is accepted.
   */
  public abstract void setItem(@Nullable ExpenseCategoryFieldItem item);

  @Nullable
  public ExpenseCategoryFieldItem getItem() {
    // Returns the last item set, or null if setItem has not been called.
    return mItem;
  }

  @NonNull
  public static RowMultiFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so shared binding adapters apply to the item
    // expressions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowMultiFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the row even when attachToRoot is false.
    return ViewDataBinding.<RowMultiFileBinding>inflateInternal(inflater, R.layout.row_multi_file, root, attachToRoot, component);
  }

  @NonNull
  public static RowMultiFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowMultiFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach. The caller gives the row layout params when adding it, for
    // example inside a list.
    return ViewDataBinding.<RowMultiFileBinding>inflateInternal(inflater, R.layout.row_multi_file, null, false, component);
  }

  @NonNull
  public static RowMultiFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @Deprecated
  public static RowMultiFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_multi_file layout for this cast to hold.
    return (RowMultiFileBinding)bind(component, view, R.layout.row_multi_file);
  }
}
