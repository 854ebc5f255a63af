/*
 * Binds the row_survey_result_item layout: a RelativeLayout root with an emoji image, a Material
 * LinearProgressIndicator and two text views for count and option. The inflate overloads create
 * the hierarchy and pass it to bind. bind resolves the four children by ID in a fixed order and
 * returns the binding only when every one is found. Its fields are final, so each binding refers
 * to one fixed set of views.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowSurveyResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * progressBar is a Material LinearProgressIndicator rather than an android ProgressBar, so its
   * API comes from the Material components library.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvOption;

  /**
   * Private; bind supplies all four views after confirming each exists.
   */
  private RowSurveyResultItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull LinearProgressIndicator progressBar, @NonNull RobotoTextView tvCount,
      @NonNull RobotoTextView tvOption) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent's layout params here; the view is added to it solely by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.row_survey_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is ivEmoji, progressBar, tvCount, tvOption; e.g. if progressBar is missing, id holds
    // its ID at the break and the two text views are never searched.
    missingId: {
      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      RobotoTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvOption;
      RobotoTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new RowSurveyResultItemBinding((RelativeLayout) rootView, ivEmoji, progressBar,
          tvCount, tvOption);
    }
    // A numeric ID unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
