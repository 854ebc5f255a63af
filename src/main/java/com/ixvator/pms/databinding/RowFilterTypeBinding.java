/*
 * Gives typed access to the views of row_filter_type without data binding. The root
 * ConstraintLayout doubles as clFilterName, and two RobotoTextViews are looked up by id. inflate
 * always inflates unattached, adds the row to parent itself when asked, and then delegates to
 * bind. bind resolves each child in order and throws a NullPointerException naming the first
 * missing id, so a layout lacking either text view fails at once rather than yielding null fields.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class RowFilterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterName;

  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvName;

  private RowFilterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterName, @NonNull RobotoTextView tvCount,
      @NonNull RobotoTextView tvName) {
    this.rootView = rootView;
    this.clFilterName = clFilterName;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting parent supply layout
    // params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.row_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterTypeBinding bind(@NonNull View rootView) {
    // The root itself is clFilterName, so rootView must be a ConstraintLayout or this cast throws
    // ClassCastException.
    ConstraintLayout clFilterName = (ConstraintLayout) rootView;

    int id;
    // break missingId leaves the block with id still naming the view that was not found, skipping
    // the constructor call.
    missingId: {
      id = R.id.tvCount;
      RobotoTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RowFilterTypeBinding((ConstraintLayout) rootView, clFilterName, tvCount, tvName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
