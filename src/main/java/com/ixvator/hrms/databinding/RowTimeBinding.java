/*
 * Wraps the row_time layout, whose root is a LinearLayout, and exposes its ti_time input as a
 * typed field. Both inflate overloads inflate without attaching, add the root to the parent
 * themselves when asked, then pass the view to bind, which looks up the child and either builds
 * the binding or throws with the missing view's resource name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class RowTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxvatorTextInputLayout tiTime;

  private RowTimeBinding(@NonNull LinearLayout rootView, @NonNull IxvatorTextInputLayout tiTime) {
    this.rootView = rootView;
    this.tiTime = tiTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.row_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path after the block,
    // which names the missing id.
    missingId: {
      id = R.id.ti_time;
      IxvatorTextInputLayout tiTime = ViewBindings.findChildViewById(rootView, id);
      if (tiTime == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new RowTimeBinding((LinearLayout) rootView, tiTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
