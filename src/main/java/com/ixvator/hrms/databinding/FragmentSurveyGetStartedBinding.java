/*
 * Provides typed fields for the eight views of the fragment_survey_get_started layout and its
 * ConstraintLayout root. The inflate overloads inflate that layout, attach it on request, and pass
 * the root to bind, which resolves every view by ID in a fixed order. The binding exists only if
 * all eight are present; the first missing one stops the search, and its resource name goes into a
 * NullPointerException. Callers that already hold an inflated view can call bind directly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class FragmentSurveyGetStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, not a Button, so the view under this ID must be an ImageView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final ImageView ivSurveyImg;

  /**
   * Typed as LinearLayoutCompat, so the view with this ID must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llPlaceholder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvSurveyDescription;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  private FragmentSurveyGetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnGetStarted,
      @NonNull ConstraintLayout clPlaceholder, @NonNull ImageView ivSurveyImg,
      @NonNull LinearLayoutCompat llPlaceholder, @NonNull Toolbar toolbar,
      @NonNull RobotoTextView tvSurveyDescription, @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetStarted = btnGetStarted;
    this.clPlaceholder = clPlaceholder;
    this.ivSurveyImg = ivSurveyImg;
    this.llPlaceholder = llPlaceholder;
    this.toolbar = toolbar;
    this.tvSurveyDescription = tvSurveyDescription;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise the parent only supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_survey_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyGetStartedBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches below the root for this ID and returns null when nothing
      // matches, which triggers the break.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clPlaceholder;
      ConstraintLayout clPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivSurveyImg;
      ImageView ivSurveyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyImg == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayoutCompat llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSurveyDescription;
      RobotoTextView tvSurveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDescription == null) {
        break missingId;
      }

      id = R.id.tvSurveyLabel;
      PoppinsSemiBoldTextView tvSurveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyLabel == null) {
        break missingId;
      }

      // Only reached with all eight views found; a root of any other type fails this cast.
      return new FragmentSurveyGetStartedBinding((ConstraintLayout) rootView, btnClose,
          btnGetStarted, clPlaceholder, ivSurveyImg, llPlaceholder, toolbar, tvSurveyDescription,
          tvSurveyLabel);
    }
    // For example, if tvSurveyLabel is absent, id equals R.id.tvSurveyLabel here and its full name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
