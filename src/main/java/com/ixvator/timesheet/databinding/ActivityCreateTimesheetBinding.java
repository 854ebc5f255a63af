/*
 * Binds the twelve named child views of the activity_create_timesheet layout, whose root is a
 * ConstraintLayout, to typed final fields. The views include a name input, a submit button, a
 * project list, a placeholder and several summary labels. The two-argument inflate delegates to
 * the three-argument one, which inflates the layout and passes the root to bind. bind checks every
 * child in a fixed order and builds the binding only when all are present, otherwise it throws.
 * Because of that, each public field is non-null for the life of the instance, and the instance
 * only stores references: it sets no text, adapter or listener.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.timesheet.R;

public final class ActivityCreateTimesheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSubmitTimesheet;

  @NonNull
  public final TextInputEditText etTimesheetName;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTimesheetProjects;

  @NonNull
  public final IxvatorTextInputLayout tiTimesheetName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoSemiboldTextView tvAmountOfWorklogs;

  @NonNull
  public final RobotoSemiboldTextView tvNumberOfProjects;

  @NonNull
  public final RobotoTextView tvOverviewLabel;

  @NonNull
  public final RobotoSemiboldTextView tvTotalWorklogs;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityCreateTimesheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSubmitTimesheet,
      @NonNull TextInputEditText etTimesheetName, @NonNull LinearLayout llDetails,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvTimesheetProjects,
      @NonNull IxvatorTextInputLayout tiTimesheetName, @NonNull Toolbar toolbar,
      @NonNull RobotoSemiboldTextView tvAmountOfWorklogs,
      @NonNull RobotoSemiboldTextView tvNumberOfProjects,
      @NonNull RobotoTextView tvOverviewLabel,
      @NonNull RobotoSemiboldTextView tvTotalWorklogs) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmitTimesheet = btnSubmitTimesheet;
    this.etTimesheetName = etTimesheetName;
    this.llDetails = llDetails;
    this.llPlaceholder = llPlaceholder;
    this.rvTimesheetProjects = rvTimesheetProjects;
    this.tiTimesheetName = tiTimesheetName;
    this.toolbar = toolbar;
    this.tvAmountOfWorklogs = tvAmountOfWorklogs;
    this.tvNumberOfProjects = tvNumberOfProjects;
    this.tvOverviewLabel = tvOverviewLabel;
    this.tvTotalWorklogs = tvTotalWorklogs;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params are generated for root
    // without attaching it. Attachment happens below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_create_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTimesheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, so only the first absent view is reported. For example, if
    // btnSubmitTimesheet and tvTotalWorklogs are both absent, the message names
    // btnSubmitTimesheet. ViewBindings.findChildViewById searches the root's descendants, not the
    // root view itself.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmitTimesheet;
      Button btnSubmitTimesheet = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTimesheet == null) {
        break missingId;
      }

      id = R.id.etTimesheetName;
      TextInputEditText etTimesheetName = ViewBindings.findChildViewById(rootView, id);
      if (etTimesheetName == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvTimesheetProjects;
      RecyclerView rvTimesheetProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvTimesheetProjects == null) {
        break missingId;
      }

      id = R.id.tiTimesheetName;
      IxvatorTextInputLayout tiTimesheetName = ViewBindings.findChildViewById(rootView, id);
      if (tiTimesheetName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmountOfWorklogs;
      RobotoSemiboldTextView tvAmountOfWorklogs = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfWorklogs == null) {
        break missingId;
      }

      id = R.id.tvNumberOfProjects;
      RobotoSemiboldTextView tvNumberOfProjects = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfProjects == null) {
        break missingId;
      }

      id = R.id.tvOverviewLabel;
      RobotoTextView tvOverviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalWorklogs;
      RobotoSemiboldTextView tvTotalWorklogs = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWorklogs == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityCreateTimesheetBinding((ConstraintLayout) rootView, appBarLayout,
          btnSubmitTimesheet, etTimesheetName, llDetails, llPlaceholder, rvTimesheetProjects,
          tiTimesheetName, toolbar, tvAmountOfWorklogs, tvNumberOfProjects, tvOverviewLabel,
          tvTotalWorklogs);
    }
    // id holds the ID of the lookup that broke out of the block, and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind's NonNull result holds
    // on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
