/*
 * Wraps the leave history layout, whose root is a FrameLayout that holds one required list,
 * rv_leaves. inflate inflates without attaching, adds the root to the parent if asked, then calls
 * bind. bind looks up the list and throws if it is absent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FragmentLeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLeaves;

  private FragmentLeaveHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLeaves) {
    this.rootView = rootView;
    this.rvLeaves = rvLeaves;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; the root is attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_leave_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the constructor and goes to the exception
    // below. That happens only when the list cannot be found.
    missingId: {
      id = R.id.rv_leaves;
      // The search runs among the root's descendants by id and yields null when no view has that
      // id.
      RecyclerView rvLeaves = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaves == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentLeaveHistoryBinding((FrameLayout) rootView, rvLeaves);
    }
    // Resolves the id to its full resource name for the message, for example
    // "com.ixvator.hrms:id/rv_leaves".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, so a layout lacking rv_leaves fails here at bind time
    // rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
