/*
 * Builds a view binding for row_kr_checkins. bind looks up six required child views by id under
 * the root and returns a binding that holds them. If a view is absent, it throws a
 * NullPointerException naming the first view not found. The inflate overloads inflate the layout,
 * optionally add it to the parent, and then delegate to bind. No data or listeners are attached
 * here, so callers fill the views through the public fields.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public final class RowKrCheckinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etCheckInValue;

  @NonNull
  public final RecyclerView rvProof;

  @NonNull
  public final IxvatorTextInputLayout tiCheckInValue;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvProofLabel;

  /**
   * Private, so an instance can only come from bind, after every required view has been found.
   */
  private RowKrCheckinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCheckInValue, @NonNull RecyclerView rvProof,
      @NonNull IxvatorTextInputLayout tiCheckInValue, @NonNull IxvatorTextInputLayout tiRemarks,
      @NonNull RobotoTextView tvDate, @NonNull RobotoTextView tvProofLabel) {
    this.rootView = rootView;
    this.etCheckInValue = etCheckInValue;
    this.rvProof = rvProof;
    this.tiCheckInValue = tiCheckInValue;
    this.tiRemarks = tiRemarks;
    this.tvDate = tvDate;
    this.tvProofLabel = tvProofLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKrCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKrCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the root passed to bind
    // is the row, not the parent. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.row_kr_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKrCheckinsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block with id still naming the view it was
    // looking for. For example, if rvProof is absent, id is R.id.rvProof when the block exits.
    missingId: {
      id = R.id.etCheckInValue;
      // findChildViewById searches the root's descendants, so the views may sit at any depth under
      // it.
      TextInputEditText etCheckInValue = ViewBindings.findChildViewById(rootView, id);
      if (etCheckInValue == null) {
        break missingId;
      }

      id = R.id.rvProof;
      RecyclerView rvProof = ViewBindings.findChildViewById(rootView, id);
      if (rvProof == null) {
        break missingId;
      }

      id = R.id.tiCheckInValue;
      IxvatorTextInputLayout tiCheckInValue = ViewBindings.findChildViewById(rootView, id);
      if (tiCheckInValue == null) {
        break missingId;
      }

      id = R.id.tiRemarks;
      IxvatorTextInputLayout tiRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tiRemarks == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvProofLabel;
      RobotoTextView tvProofLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProofLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RowKrCheckinsBinding((ConstraintLayout) rootView, etCheckInValue, rvProof,
          tiCheckInValue, tiRemarks, tvDate, tvProofLabel);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name,
    // which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
