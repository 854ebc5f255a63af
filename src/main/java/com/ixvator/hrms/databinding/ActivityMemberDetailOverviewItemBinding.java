/*
 * Binds the member detail overview layout to typed fields, one per required id, including two
 * included blocks exposed as nested bindings. Each inflate overload builds the views and passes
 * the root to bind. bind checks sixteen ids in order and throws at the first one missing from the
 * root's descendants, so no partly filled object is ever made. The holiday and week-off blocks
 * share one row binding type, each wrapped around a different included view, so their inner fields
 * have the same names but refer to separate views.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.CalendarView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMemberDetailOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ConstraintLayout clEmployeeDetails;

  @NonNull
  public final CardView crdAttendence;

  @NonNull
  public final CalendarView cvAttandance;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding over the include with id holiday_view; weekoffView has the same type but a
   * different id, so the two never share views.
   */
  @NonNull
  public final RowWeekoffListBinding holidayView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvEmployeeCode;

  @NonNull
  public final RobotoTextView tvLeftDataItem;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvRightDataItem;

  @NonNull
  public final PoppinsSemiBoldTextView tvType;

  @NonNull
  public final RowWeekoffListBinding weekoffView;

  /**
   * Called only from bind, once every argument has been found and checked for null.
   */
  private ActivityMemberDetailOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDetails, @NonNull ConstraintLayout clEmployeeDetails,
      @NonNull CardView crdAttendence, @NonNull CalendarView cvAttandance,
      @NonNull Guideline guideline, @NonNull RowWeekoffListBinding holidayView,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivMemberImage,
      @NonNull RecyclerView rvDates, @NonNull RobotoTextView tvDesignation,
      @NonNull RobotoTextView tvEmployeeCode, @NonNull RobotoTextView tvLeftDataItem,
      @NonNull RobotoSemiboldTextView tvName, @NonNull RobotoTextView tvRightDataItem,
      @NonNull PoppinsSemiBoldTextView tvType, @NonNull RowWeekoffListBinding weekoffView) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.clEmployeeDetails = clEmployeeDetails;
    this.crdAttendence = crdAttendence;
    this.cvAttandance = cvAttandance;
    this.guideline = guideline;
    this.holidayView = holidayView;
    this.ivBack = ivBack;
    this.ivMemberImage = ivMemberImage;
    this.rvDates = rvDates;
    this.tvDesignation = tvDesignation;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvLeftDataItem = tvLeftDataItem;
    this.tvName = tvName;
    this.tvRightDataItem = tvRightDataItem;
    this.tvType = tvType;
    this.weekoffView = weekoffView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDetailOverviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's own layout params from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDetailOverviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done below so that
    // inflate and bind stay separate steps.
    View root = inflater.inflate(R.layout.activity_member_detail_overview_item, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDetailOverviewItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this block; only when all sixteen are found does the return
    // inside run.
    missingId: {
      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.cl_employee_details;
      ConstraintLayout clEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.crd_attendence;
      CardView crdAttendence = ViewBindings.findChildViewById(rootView, id);
      if (crdAttendence == null) {
        break missingId;
      }

      id = R.id.cv_attandance;
      CalendarView cvAttandance = ViewBindings.findChildViewById(rootView, id);
      if (cvAttandance == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.holiday_view;
      // Fetched as a plain View first, because the row binding is built only after the null check
      // succeeds.
      View holidayView = ViewBindings.findChildViewById(rootView, id);
      if (holidayView == null) {
        break missingId;
      }
      RowWeekoffListBinding binding_holidayView = RowWeekoffListBinding.bind(holidayView);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      CircleImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvEmployeeCode;
      RobotoTextView tvEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCode == null) {
        break missingId;
      }

      id = R.id.tvLeftDataItem;
      RobotoTextView tvLeftDataItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDataItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRightDataItem;
      RobotoTextView tvRightDataItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDataItem == null) {
        break missingId;
      }

      id = R.id.tvType;
      PoppinsSemiBoldTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.weekoff_view;
      View weekoffView = ViewBindings.findChildViewById(rootView, id);
      if (weekoffView == null) {
        break missingId;
      }
      // Same bind call as for holidayView, applied to the other include; swapping the two ids
      // would swap which row each field refers to without any error.
      RowWeekoffListBinding binding_weekoffView = RowWeekoffListBinding.bind(weekoffView);

      // The cast to ConstraintLayout happens only here, after all lookups, so a wrong root type
      // throws ClassCastException rather than the missing-id exception.
      return new ActivityMemberDetailOverviewItemBinding((ConstraintLayout) rootView, btnDetails,
          clEmployeeDetails, crdAttendence, cvAttandance, guideline, binding_holidayView, ivBack,
          ivMemberImage, rvDates, tvDesignation, tvEmployeeCode, tvLeftDataItem, tvName,
          tvRightDataItem, tvType, binding_weekoffView);
    }
    // getResourceName turns the failing id into its full resource name for the message; ids are
    // checked in declaration order, so only the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
