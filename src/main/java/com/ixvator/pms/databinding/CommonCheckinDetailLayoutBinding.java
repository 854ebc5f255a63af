/*
 * Binds the check-in detail layout, a ConstraintLayout root with three text views, to typed final
 * fields. Both inflate overloads build the view and then go through bind. bind finds every child
 * by id and fails at once if any is absent, so a binding never holds a null field.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class CommonCheckinDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView tvCheckInAbout;

  @NonNull
  public final RobotoSemiboldTextView tvCheckInTitle;

  @NonNull
  public final RobotoTextView tvKrDescription;

  private CommonCheckinDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView tvCheckInAbout, @NonNull RobotoSemiboldTextView tvCheckInTitle,
      @NonNull RobotoTextView tvKrDescription) {
    this.rootView = rootView;
    this.tvCheckInAbout = tvCheckInAbout;
    this.tvCheckInTitle = tvCheckInTitle;
    this.tvKrDescription = tvKrDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckinDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_checkin_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckinDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A labelled block lets each failed lookup jump straight to the error path below while id
    // still holds the id that was not found.
    missingId: {
      id = R.id.tvCheckInAbout;
      RobotoTextView tvCheckInAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAbout == null) {
        break missingId;
      }

      id = R.id.tvCheckInTitle;
      RobotoSemiboldTextView tvCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTitle == null) {
        break missingId;
      }

      id = R.id.tvKrDescription;
      RobotoTextView tvKrDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKrDescription == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; the root must be a ConstraintLayout,
      // or the cast throws.
      return new CommonCheckinDetailLayoutBinding((ConstraintLayout) rootView, tvCheckInAbout,
          tvCheckInTitle, tvKrDescription);
    }
    // This turns the numeric id into its resource name for the message, for example an id named
    // tvCheckInTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
