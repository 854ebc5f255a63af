/*
 * Binds the row_task_color layout: a RelativeLayout root with two children that are typed only as
 * plain View. Both inflate overloads create the hierarchy and delegate to bind, which finds each
 * child by ID and builds the binding only when both are present.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowTaskColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so only View methods are available on tvBiggerColor without a cast.
   */
  @NonNull
  public final View tvBiggerColor;

  @NonNull
  public final View tvColor;

  private RowTaskColorBinding(@NonNull RelativeLayout rootView, @NonNull View tvBiggerColor,
      @NonNull View tvColor) {
    this.rootView = rootView;
    this.tvBiggerColor = tvBiggerColor;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTaskColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTaskColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_task_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTaskColorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // tvBiggerColor is checked before tvColor, so when both are missing the error names
    // tvBiggerColor.
    missingId: {
      id = R.id.tvBiggerColor;
      View tvBiggerColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBiggerColor == null) {
        break missingId;
      }

      id = R.id.tvColor;
      View tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RowTaskColorBinding((RelativeLayout) rootView, tvBiggerColor, tvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
