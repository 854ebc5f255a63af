/*
 * Binds the row_survey_nps layout: a ConstraintLayout root with a tick image, a circular emoji
 * image and a count label. Either inflate overload inflates the layout and calls bind, which
 * resolves the three children by ID in order and constructs the binding only when all exist. A
 * missing child ends bind with an exception naming its resource, so a returned binding holds three
 * non-null views.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSurveyNpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlueTick;

  @NonNull
  public final CircleImageView ivEmoji;

  @NonNull
  public final RobotoTextView tvCount;

  /**
   * Private, so bind is the only way a binding is constructed.
   */
  private RowSurveyNpsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBlueTick,
      @NonNull CircleImageView ivEmoji, @NonNull RobotoTextView tvCount) {
    this.rootView = rootView;
    this.ivBlueTick = ivBlueTick;
    this.ivEmoji = ivEmoji;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; addView adds the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_survey_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyNpsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go ivBlueTick, ivEmoji, tvCount; if ivBlueTick is absent, id still holds its ID at
    // the break and the other two are not searched.
    missingId: {
      id = R.id.ivBlueTick;
      ImageView ivBlueTick = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueTick == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      CircleImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tvCount;
      RobotoTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the root is any other type.
      return new RowSurveyNpsBinding((ConstraintLayout) rootView, ivBlueTick, ivEmoji, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
