/*
 * Holds the seven child views of the row_traveldesk_detail layout: two guidelines, a category
 * image and two label-and-value text pairs. bind finds each one by id in field order and throws,
 * naming the first one absent, so the private constructor only ever receives non-null views. The
 * inflate forms build the tree and then call bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowTraveldeskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines draw nothing; they are anchors the other views constrain to, and bind still
   * requires both to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RobotoTextView tvType1;

  @NonNull
  public final RobotoTextView tvType1Label;

  @NonNull
  public final RobotoTextView tvType2;

  @NonNull
  public final RobotoTextView tvType2Label;

  /**
   * Arguments follow field order; the two Guidelines share a type, as do the four RobotoTextViews,
   * so a swapped pair would compile unnoticed.
   */
  private RowTraveldeskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ivCategory,
      @NonNull RobotoTextView tvType1, @NonNull RobotoTextView tvType1Label,
      @NonNull RobotoTextView tvType2, @NonNull RobotoTextView tvType2Label) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivCategory = ivCategory;
    this.tvType1 = tvType1;
    this.tvType1Label = tvType1Label;
    this.tvType2 = tvType2;
    this.tvType2Label = tvType2Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTraveldeskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTraveldeskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_traveldesk_detail, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it; the add
    // happens before bind, so a missing view still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTraveldeskDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // For example, if guideline is found but guideline2 is not, id holds R.id.guideline2 when
      // the block exits, and ivCategory and the rest are never looked up.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvType1;
      RobotoTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType1Label;
      RobotoTextView tvType1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvType1Label == null) {
        break missingId;
      }

      id = R.id.tvType2;
      RobotoTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType2Label;
      RobotoTextView tvType2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvType2Label == null) {
        break missingId;
      }

      return new RowTraveldeskDetailBinding((ConstraintLayout) rootView, guideline, guideline2,
          ivCategory, tvType1, tvType1Label, tvType2, tvType2Label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the first missing id, such as one ending in
    // id/guideline2 for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
