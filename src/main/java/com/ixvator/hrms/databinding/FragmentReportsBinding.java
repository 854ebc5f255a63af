/*
 * Binds the fragment_reports layout, whose root must be a ConstraintLayout, and exposes its one
 * required child, a RecyclerView. The inflate overloads inflate the layout unattached, optionally
 * add it to the given parent, and then call bind. bind returns a binding only when the
 * RecyclerView is found, and throws otherwise.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReports;

  /**
   * Private; only bind creates instances, after its null check.
   */
  private FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReports) {
    this.rootView = rootView;
    this.rvReports = rvReports;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached to get the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below.
    missingId: {
      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReportsBinding((ConstraintLayout) rootView, rvReports);
    }
    // Turns the missing id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
