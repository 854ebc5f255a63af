/*
 * Holds typed references to the five views of the fragment_select_short_leave_type layout and its
 * ConstraintLayout root. Inflation funnels into bind, which finds each view by ID in declaration
 * order and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.hrms.R;

public final class FragmentSelectShortLeaveTypeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout clHeading;

  @NonNull
  public final RecyclerView rvShortLeaveType;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvSelectShortLeaveType;

  private FragmentSelectShortLeaveTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ConstraintLayout clHeading,
      @NonNull RecyclerView rvShortLeaveType, @NonNull PoppinsBoldTextView tvHeading,
      @NonNull RobotoBoldTextView tvSelectShortLeaveType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clHeading = clHeading;
    this.rvShortLeaveType = rvShortLeaveType;
    this.tvHeading = tvHeading;
    this.tvSelectShortLeaveType = tvSelectShortLeaveType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectShortLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectShortLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_select_short_leave_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectShortLeaveTypeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the error path after the labeled block can name it.
    int id;
    // A break here jumps past the return to the throw; when all five views are found, the block
    // returns normally.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clHeading;
      ConstraintLayout clHeading = ViewBindings.findChildViewById(rootView, id);
      if (clHeading == null) {
        break missingId;
      }

      id = R.id.rvShortLeaveType;
      RecyclerView rvShortLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (rvShortLeaveType == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSelectShortLeaveType;
      RobotoBoldTextView tvSelectShortLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShortLeaveType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new FragmentSelectShortLeaveTypeBinding((ConstraintLayout) rootView, btnCancel,
          clHeading, rvShortLeaveType, tvHeading, tvSelectShortLeaveType);
    }
    // getResourceName expands the int ID to its full resource name, and it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
