/*
 * Binds the item_break layout, a LinearLayout holding a semibold name text and two regular text
 * views for time and duration. inflate builds the view tree and hands its root to bind. bind looks
 * up the three children in order (duration, name, time) and throws with the first missing id. A
 * successful bind yields final, non-null references that stay fixed for the binding's life.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public final class ItemBreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView tvDuration;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvTime;

  private ItemBreakBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView tvDuration,
      @NonNull RobotoSemiboldTextView tvName, @NonNull RobotoTextView tvTime) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the row root itself; a given parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.item_break, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.tvDuration;
      // Duration is checked first, so when several children are absent the error names tvDuration.
      RobotoTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      // The assignment casts to RobotoSemiboldTextView, so a view of any other class at this id
      // throws ClassCastException instead of returning null.
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RobotoTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemBreakBinding((LinearLayout) rootView, tvDuration, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
