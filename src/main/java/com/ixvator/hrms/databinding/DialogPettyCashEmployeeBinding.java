/*
 * Holds typed references to the views of the dialog_petty_cash_employee layout: an auto-complete
 * field inside a text input layout, a list, and a negative and a positive button. An instance
 * comes from one of the inflate methods or from bind on a view that is already inflated. inflate
 * always creates the view unattached, adds it to the parent only when asked, and then passes it to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all five are found; otherwise it throws, naming the first id it could not find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class DialogPettyCashEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView acReportingManger;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ListView listView;

  @NonNull
  public final IxvatorTextInputLayout tiRm;

  private DialogPettyCashEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView acReportingManger, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ListView listView,
      @NonNull IxvatorTextInputLayout tiRm) {
    this.rootView = rootView;
    this.acReportingManger = acReportingManger;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.listView = listView;
    this.tiRm = tiRm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPettyCashEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPettyCashEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the LinearLayout root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_petty_cash_employee, parent, false);
    // parent is @Nullable, but asking to attach with a null parent throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPettyCashEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // just tried, so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.acReportingManger;
      AutoCompleteTextView acReportingManger = ViewBindings.findChildViewById(rootView, id);
      if (acReportingManger == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ti_rm;
      IxvatorTextInputLayout tiRm = ViewBindings.findChildViewById(rootView, id);
      if (tiRm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view with any other root type throws
      // ClassCastException here.
      return new DialogPettyCashEmployeeBinding((LinearLayout) rootView, acReportingManger,
          btnNegative, btnPositive, listView, tiRm);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
