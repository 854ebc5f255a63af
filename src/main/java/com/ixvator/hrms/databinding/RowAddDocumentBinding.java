/*
 * Binding for a document request row. It exposes the row's buttons, images, text input layouts and
 * text views as fields, and keeps one bindable AddDocumentRequestItem whose setter is left to the
 * implementing class. Reads go through getDocument and writes go through setDocument, which in the
 * implementation also schedules a rebind of the text fields. The static inflate and bind methods
 * all resolve to the same row layout resource.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.more.AddDocumentRequestItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowAddDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final IxvatorTextInputLayout tiDocumentName;

  @NonNull
  public final IxvatorTextInputLayout tiEndDate;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final IxvatorTextInputLayout tiReminderDate;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final RelativeLayout tvFileLabel;

  @NonNull
  public final TextView tvFilename;

  /**
   * Set only through setDocument and may be null. When it is null, the bound text fields show
   * empty text and edits typed into them are not stored.
   */
  @Bindable
  protected AddDocumentRequestItem mDocument;

  /**
   * Several parameters share a type: four IxvatorTextInputLayouts and three Buttons. A swap compiles
   * but wires the wrong view.
   */
  protected RowAddDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ImageView btnAddProof, Button btnDelete, Button btnView, ImageView ivDelete,
      ImageView ivFileType, RelativeLayout llChooseFile, IxvatorTextInputLayout tiDocumentName,
      IxvatorTextInputLayout tiEndDate, IxvatorTextInputLayout tiReason,
      IxvatorTextInputLayout tiReminderDate, TextView tvFileErrorMessage, RelativeLayout tvFileLabel,
      TextView tvFilename) {
    // The implementation passes 0 as the local field count, so the document is held as a plain
    // reference and is never observed for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnAddProof = btnAddProof;
    this.btnDelete = btnDelete;
    this.btnView = btnView;
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llChooseFile = llChooseFile;
    this.tiDocumentName = tiDocumentName;
    this.tiEndDate = tiEndDate;
    this.tiReason = tiReason;
    this.tiReminderDate = tiReminderDate;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileLabel = tvFileLabel;
    this.tvFilename = tvFilename;
  }

  /**
   * The implementation stores the item, marks it dirty, notifies property listeners and requests a
   * rebind. Null is accepted.
   */
  public abstract void setDocument(@Nullable AddDocumentRequestItem Document);

  @Nullable
  public AddDocumentRequestItem getDocument() {
    // Returns the last item passed to setDocument, or null if it has never been called.
    return mDocument;
  }

  @NonNull
  public static RowAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot true also adds the row to it.
    return ViewDataBinding.<RowAddDocumentBinding>inflateInternal(inflater, R.layout.row_add_document, root, attachToRoot, component);
  }

  @NonNull
  public static RowAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the row is returned detached.
    return ViewDataBinding.<RowAddDocumentBinding>inflateInternal(inflater, R.layout.row_add_document, null, false, component);
  }

  @NonNull
  public static RowAddDocumentBinding bind(@NonNull View view) {
    // The view passed in must be the root of the row layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource picks the binding class, and the result is cast to this type.
    return (RowAddDocumentBinding)bind(component, view, R.layout.row_add_document);
  }
}
