/*
 * Binds the fragment_select_leave_type layout to typed fields through an inflate-then-bind flow:
 * the inflate overloads inflate the layout and optionally attach the root, and bind resolves each
 * required view by ID. bind aborts with a NullPointerException that names the first ID not found.
 * Two fields differ from plain lookups: container is the root view itself, and employeeView is a
 * nested LayoutEmployeeDetailBinding wrapped around an included view rather than a raw View.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.hrms.R;

public final class FragmentSelectLeaveTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout clHeading;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds a binding for the included employee layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmployeeDetailBinding employeeView;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvLeaveTypes;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvSelectLeaveType;

  private FragmentSelectLeaveTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ConstraintLayout clHeading,
      @NonNull ConstraintLayout container, @NonNull LayoutEmployeeDetailBinding employeeView,
      @NonNull LinearLayout llEmployeeDetails, @NonNull RecyclerView rvLeaveTypes,
      @NonNull PoppinsBoldTextView tvHeading, @NonNull RobotoBoldTextView tvSelectLeaveType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clHeading = clHeading;
    this.container = container;
    this.employeeView = employeeView;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvLeaveTypes = rvLeaveTypes;
    this.tvHeading = tvHeading;
    this.tvSelectLeaveType = tvSelectLeaveType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_leave_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLeaveTypeBinding bind(@NonNull View rootView) {
    int id;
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

      // The root doubles as the container field, so it needs no lookup or null check; this cast,
      // like the one at construction, throws ClassCastException if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.employeeView;
      // Found as a plain View first so the absence check can report its ID before the nested
      // binding is created.
      View employeeView = ViewBindings.findChildViewById(rootView, id);
      if (employeeView == null) {
        break missingId;
      }
      // The nested binding is built from the found subtree, only after the null check has passed.
      LayoutEmployeeDetailBinding binding_employeeView = LayoutEmployeeDetailBinding.bind(employeeView);

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.rvLeaveTypes;
      RecyclerView rvLeaveTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypes == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSelectLeaveType;
      RobotoBoldTextView tvSelectLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLeaveType == null) {
        break missingId;
      }

      return new FragmentSelectLeaveTypeBinding((ConstraintLayout) rootView, btnCancel, clHeading,
          container, binding_employeeView, llEmployeeDetails, rvLeaveTypes, tvHeading,
          tvSelectLeaveType);
    }
    // id still holds the ID of the failed lookup; for instance, a missing rvLeaveTypes yields a
    // message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
