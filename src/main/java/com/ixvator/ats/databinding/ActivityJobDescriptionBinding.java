/*
 * View-binding class for the activity_job_description layout. bind looks up each of sixteen
 * required child views by ID and passes them, with the root cast to ConstraintLayout, to the
 * private constructor, so every public field is non-null once an instance exists. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and then call
 * bind. A missing view ends the lookup at the first absent ID and throws NullPointerException
 * naming that ID's resource name.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public final class ActivityJobDescriptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCommonDetails;

  @NonNull
  public final ConstraintLayout clCompanyDescription;

  @NonNull
  public final ConstraintLayout clJobDescription;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView rvCommonDetail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RobotoSemiboldTextView tvAddress;

  @NonNull
  public final RobotoTextView tvCompanyDescription;

  @NonNull
  public final RobotoSemiboldTextView tvCompanyDescriptionLabel;

  @NonNull
  public final RobotoTextView tvCompanyName;

  @NonNull
  public final RobotoTextView tvJobDescription;

  @NonNull
  public final RobotoSemiboldTextView tvJobDescriptionLabel;

  @NonNull
  public final RobotoSemiboldTextView tvJobTitle;

  @NonNull
  public final RobotoTextView tvJobType;

  @NonNull
  public final RobotoTextView tvPostedOn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityJobDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCommonDetails,
      @NonNull ConstraintLayout clCompanyDescription, @NonNull ConstraintLayout clJobDescription,
      @NonNull AppCompatImageView ivLogo, @NonNull RecyclerView rvCommonDetail,
      @NonNull MaterialToolbar toolbar, @NonNull RobotoSemiboldTextView tvAddress,
      @NonNull RobotoTextView tvCompanyDescription,
      @NonNull RobotoSemiboldTextView tvCompanyDescriptionLabel,
      @NonNull RobotoTextView tvCompanyName, @NonNull RobotoTextView tvJobDescription,
      @NonNull RobotoSemiboldTextView tvJobDescriptionLabel,
      @NonNull RobotoSemiboldTextView tvJobTitle, @NonNull RobotoTextView tvJobType,
      @NonNull RobotoTextView tvPostedOn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCommonDetails = clCommonDetails;
    this.clCompanyDescription = clCompanyDescription;
    this.clJobDescription = clJobDescription;
    this.ivLogo = ivLogo;
    this.rvCommonDetail = rvCommonDetail;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCompanyDescription = tvCompanyDescription;
    this.tvCompanyDescriptionLabel = tvCompanyDescriptionLabel;
    this.tvCompanyName = tvCompanyName;
    this.tvJobDescription = tvJobDescription;
    this.tvJobDescriptionLabel = tvJobDescriptionLabel;
    this.tvJobTitle = tvJobTitle;
    this.tvJobType = tvJobType;
    this.tvPostedOn = tvPostedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout's own root, which bind then searches; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_job_description, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDescriptionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the labeled block can report the one that
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error path and skips the constructor. The
    // lookup order decides which missing ID is reported: if both toolbar and tvAddress are absent,
    // only toolbar is named.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no child of rootView has this ID, which the check
      // below turns into a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clCommonDetails;
      ConstraintLayout clCommonDetails = ViewBindings.findChildViewById(rootView, id);
      if (clCommonDetails == null) {
        break missingId;
      }

      id = R.id.clCompanyDescription;
      ConstraintLayout clCompanyDescription = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyDescription == null) {
        break missingId;
      }

      id = R.id.clJobDescription;
      ConstraintLayout clJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (clJobDescription == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvCommonDetail;
      RecyclerView rvCommonDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      RobotoSemiboldTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyDescription;
      RobotoTextView tvCompanyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDescription == null) {
        break missingId;
      }

      id = R.id.tvCompanyDescriptionLabel;
      RobotoSemiboldTextView tvCompanyDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      RobotoTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvJobDescription;
      RobotoTextView tvJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescription == null) {
        break missingId;
      }

      id = R.id.tvJobDescriptionLabel;
      RobotoSemiboldTextView tvJobDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      RobotoSemiboldTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvJobType;
      RobotoTextView tvJobType = ViewBindings.findChildViewById(rootView, id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tvPostedOn;
      RobotoTextView tvPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedOn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityJobDescriptionBinding((ConstraintLayout) rootView, appBarLayout,
          clCommonDetails, clCompanyDescription, clJobDescription, ivLogo, rvCommonDetail, toolbar,
          tvAddress, tvCompanyDescription, tvCompanyDescriptionLabel, tvCompanyName,
          tvJobDescription, tvJobDescriptionLabel, tvJobTitle, tvJobType, tvPostedOn);
    }
    // Reached only through break missingId; getResourceName turns the ID into its
    // package:type/name string, and an ID unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
