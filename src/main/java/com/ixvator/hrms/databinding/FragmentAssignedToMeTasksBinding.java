/*
 * Binds the fragment_assigned_to_me_tasks layout, whose ConstraintLayout root holds the
 * llPlaceholder view and the rvTasks list. It uses the same two ids, lookup order and failure
 * handling as the assigned-by-me binding; only the inflated layout resource differs.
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

public final class FragmentAssignedToMeTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTasks;

  private FragmentAssignedToMeTasksBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAssignedToMeTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignedToMeTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so parent must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_assigned_to_me_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedToMeTasksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out reports the first absent view: llPlaceholder
    // is checked before rvTasks.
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

      // Casting rootView means bind only accepts a ConstraintLayout root; any other root type
      // throws ClassCastException.
      return new FragmentAssignedToMeTasksBinding((ConstraintLayout) rootView, llPlaceholder,
          rvTasks);
    }
    // The numeric id is resolved to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
