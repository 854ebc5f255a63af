/*
 * Wraps row_poll_option_input as a ViewBinding that exposes its IxvatorTextInputLayout,
 * PoppinsTextView title and close image. Both inflate overloads inflate detached and then call
 * bind, which resolves the three children by id. As a result, a binding either holds all three
 * views or is never created.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class RowPollOptionInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IxvatorTextInputLayout etRow;

  @NonNull
  public final PoppinsTextView etRowTitle;

  @NonNull
  public final ImageView ivClose;

  private RowPollOptionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxvatorTextInputLayout etRow, @NonNull PoppinsTextView etRowTitle,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.etRow = etRow;
    this.etRowTitle = etRowTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPollOptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPollOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so parent only provides layout params. The explicit addView
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_poll_option_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPollOptionInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // came back null. For example, it holds ivClose when et_row and etRowTitle were both found.
    missingId: {
      id = R.id.et_row;
      IxvatorTextInputLayout etRow = ViewBindings.findChildViewById(rootView, id);
      if (etRow == null) {
        break missingId;
      }

      id = R.id.etRowTitle;
      PoppinsTextView etRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRowTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when et_row, etRowTitle and ivClose were all found; the cast requires the
      // layout root to be a ConstraintLayout.
      return new RowPollOptionInputBinding((ConstraintLayout) rootView, etRow, etRowTitle, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
