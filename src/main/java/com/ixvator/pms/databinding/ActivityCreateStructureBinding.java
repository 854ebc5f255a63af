/*
 * Holds direct references to the create-structure screen's views so callers avoid repeated
 * findViewById calls. inflate builds the layout and passes the root to bind. bind looks up each
 * required child by ID in a fixed order and fails fast, naming the first one that is absent. When
 * every lookup succeeds, the private constructor stores the views in final fields that stay fixed
 * for the life of the binding.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.pms.R;

public final class ActivityCreateStructureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout llApproveButton;

  /**
   * Refers to the same object as rootView, because bind takes the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvCount;

  @NonNull
  public final PoppinsSemiBoldTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCreateStructureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnNext, @NonNull Button btnPrevious,
      @NonNull ConstraintLayout clProgressBar, @NonNull Guideline guideline,
      @NonNull ConstraintLayout llApproveButton, @NonNull ConstraintLayout main,
      @NonNull LinearProgressIndicator progressBar, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvCount, @NonNull PoppinsSemiBoldTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clProgressBar = clProgressBar;
    this.guideline = guideline;
    this.llApproveButton = llApproveButton;
    this.main = main;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated root, for example for setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCreateStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached root, so layout params from
    // a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. This way inflate
    // returns the layout root, not the parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_structure, parent, false);
    if (attachToParent) {
      // parent is nullable, but asking to attach with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateStructureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.clProgressBar;
      ConstraintLayout clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_approve_button;
      ConstraintLayout llApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (llApproveButton == null) {
        break missingId;
      }

      // No lookup is needed; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      PoppinsSemiBoldTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PoppinsSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCreateStructureBinding((ConstraintLayout) rootView, btnClose, btnNext,
          btnPrevious, clProgressBar, guideline, llApproveButton, main, progressBar, toolbar,
          tvCount, tvTitle, viewPager);
    }
    // id still holds the last ID tried, which is the missing view's. getResourceName turns it into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, matching the @NonNull contract of every field.
    // For example, a layout with no tvCount reports that ID and never reaches the tvTitle lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
