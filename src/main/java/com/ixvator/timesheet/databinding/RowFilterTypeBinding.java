/*
 * Holds typed references to the row_filter_type layout, a name RobotoTextView and a count
 * RobotoTextView inside a ConstraintLayout root. inflate creates the layout detached, optionally
 * adds it to the parent, and hands the root to bind. bind finds both text views by ID, or throws
 * an exception that names the first one missing.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.timesheet.R;

public final class RowFilterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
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
    // attachToRoot is false here and the view is added by hand below. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterTypeBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      // The root view itself serves as clFilterName, so no lookup happens and it can never be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clFilterName = (ConstraintLayout) rootView;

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
    // Reached only through break, with id naming the lookup that returned null. For example, it is
    // R.id.tvName when tvCount was found but tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
