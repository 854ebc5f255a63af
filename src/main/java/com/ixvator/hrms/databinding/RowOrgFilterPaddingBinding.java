/*
 * Holds the image and name views of row_org_filter_padding, under its ConstraintLayout root. It
 * looks up the same ids, ivImage and tv_name, as RowOrgFilterBinding, so both layouts expose the
 * same fields. inflate inflates the layout detached, adds it to the parent only on request, and
 * passes the root to bind. bind throws a NullPointerException naming the first child it cannot
 * find.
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Immutable holder: the root is read through getRoot, and the two children are public final
 * fields.
 */
public final class RowOrgFilterPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RobotoTextView tvName;

  private RowOrgFilterPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull RobotoTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrgFilterPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrgFilterPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is this row even when a parent is supplied.
    View root = inflater.inflate(R.layout.row_org_filter_padding, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrgFilterPaddingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Runs only if ivImage was found, so at most one id is ever reported.
      id = R.id.tv_name;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new RowOrgFilterPaddingBinding((ConstraintLayout) rootView, ivImage, tvName);
    }
    // For example, if tv_name is absent, id is R.id.tv_name, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
