/*
 * Wraps the leave summary layout, whose root is a NestedScrollView that holds one required list,
 * rvData. inflate inflates detached, attaches the root to the parent if asked, then calls bind.
 * bind finds the list or throws.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FragmentLeaveSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvData;

  private FragmentLeaveSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false yields the layout root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_leave_summary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block means the list was not found and leads to the exception.
    missingId: {
      id = R.id.rvData;
      // Looks among the root's descendants for the id and returns null if nothing matches.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new FragmentLeaveSummaryBinding((NestedScrollView) rootView, rvData);
    }
    // Gives a message such as "Missing required view with ID: com.ixvator.hrms:id/rvData".
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout used with this binding must contain a view with id rvData.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
