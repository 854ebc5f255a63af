/*
 * Connects the OCR screen layout to typed view references. inflate builds the tree from
 * activity_ocr and hands its root to bind. bind resolves the app bar, back icon, heading, action
 * row and three buttons by ID, then stores them together with the root. The main field is filled
 * from the root itself rather than by a lookup. Construction either fills every field or throws,
 * naming the first ID it could not find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public final class ActivityOcrBinding implements ViewBinding {
  /**
   * Holds the root ConstraintLayout; main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSaveAsDraft;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Not a searched child: bind assigns the root view itself here, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * main.
   */
  private ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnSaveAsDraft, @NonNull Button btnSelectImage, @NonNull Button btnSubmit,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAction, @NonNull ConstraintLayout main,
      @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveAsDraft = btnSaveAsDraft;
    this.btnSelectImage = btnSelectImage;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.llAction = llAction;
    this.main = main;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, for a screen that sets the returned root as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which is what bind expects to receive.
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_as_draft;
      Button btnSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      Button btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // This step has no lookup and no null check, so it cannot break out. id still holds the
      // ll_action ID here, but it is overwritten before anything reads it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The first cast and main point at the same view; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivityOcrBinding((ConstraintLayout) rootView, appBar, btnSaveAsDraft,
          btnSelectImage, btnSubmit, ivBack, llAction, main, tvHeading);
    }
    // For example, if btn_submit is absent, id equals R.id.btn_submit here and the message ends
    // with its package:id/btn_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
