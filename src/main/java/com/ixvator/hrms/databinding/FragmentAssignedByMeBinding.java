/*
 * Holds direct references to the placeholder view and the task list of the fragment_assigned_by_me
 * layout, whose root is a ConstraintLayout. Each inflate path ends in bind, which looks up each
 * required child by id and throws on the first one it cannot find. An instance it returns
 * therefore has every field set.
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

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentAssignedByMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTasks;

  private FragmentAssignedByMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvTasks) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvTasks = rvTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignedByMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignedByMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so parent only supplies layout parameters. Because
    // attaching is done by hand, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assigned_by_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedByMeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Leaving this labelled block therefore keeps the
    // id of the first missing view for the error message.
    missingId: {
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new FragmentAssignedByMeBinding((ConstraintLayout) rootView, llPlaceholder, rvTasks);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
