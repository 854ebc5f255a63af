/*
 * Declares the views of the document request layout as public final fields, along with static
 * factory methods that inflate or bind that layout and return the implementation supplied by the
 * data binding library. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityDocumentRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AutoCompleteTextView spFolderName;

  @NonNull
  public final IxvatorTextInputLayout tiAddressedTo;

  @NonNull
  public final IxvatorTextInputLayout tiDocumentFolder;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Stores views already resolved by a subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityDocumentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnCancel, Button btnSubmit, IxvatorTextInputLayout etReason,
      LinearLayout llAction, AutoCompleteTextView spFolderName, IxvatorTextInputLayout tiAddressedTo,
      IxvatorTextInputLayout tiDocumentFolder, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.llAction = llAction;
    this.spFolderName = spFolderName;
    this.tiAddressedTo = tiAddressedTo;
    this.tiDocumentFolder = tiDocumentFolder;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_document_request against root and attaches the
    // result to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDocumentRequestBinding>inflateInternal(inflater, R.layout.activity_document_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent to take layout
    // params from.
    return ViewDataBinding.<ActivityDocumentRequestBinding>inflateInternal(inflater, R.layout.activity_document_request, null, false, component);
  }

  public static ActivityDocumentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the library returns a general binding, which
    // is cast to this type.
    return (ActivityDocumentRequestBinding)bind(component, view, R.layout.activity_document_request);
  }
}
