/*
 * Holds typed references to the worklog screen's placeholder view and worklog list, found by id in
 * an inflated layout whose root must be a ConstraintLayout. The inflate methods create the layout
 * and hand its root to bind, which checks each required child before building the holder.
 */
package com.ixvator.timesheet.databinding;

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
import com.ixvator.timesheet.R;

public final class FragmentTimesheetWorklogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvWorklogs;

  private FragmentTimesheetWorklogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvWorklogs) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvWorklogs = rvWorklogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimesheetWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimesheetWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_timesheet_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimesheetWorklogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either lookup jump to the shared error path, with id holding the
    // first missing view's id.
    missingId: {
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvWorklogs;
      RecyclerView rvWorklogs = ViewBindings.findChildViewById(rootView, id);
      if (rvWorklogs == null) {
        break missingId;
      }

      return new FragmentTimesheetWorklogBinding((ConstraintLayout) rootView, llPlaceholder,
          rvWorklogs);
    }
    // Reports the missing view by its resource name, for example the name of rvWorklogs when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
