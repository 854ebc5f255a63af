/*
 * Wraps the in/out time row layout, keeping its close button, guideline and the two time input
 * layouts as fields. Inflation goes through bind, which checks the four children in a fixed order
 * and throws on the first one missing. A returned instance therefore has every field set. It adds
 * no behaviour beyond lookup; listeners and values are set by the caller on the public fields.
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

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class RowInOutTimeBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so this layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IxvatorTextInputLayout tiInTime;

  @NonNull
  public final IxvatorTextInputLayout tiOutTime;

  private RowInOutTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull Guideline guideline, @NonNull IxvatorTextInputLayout tiInTime,
      @NonNull IxvatorTextInputLayout tiOutTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.guideline = guideline;
    this.tiInTime = tiInTime;
    this.tiOutTime = tiOutTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInOutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInOutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here. The view is attached by addView below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.row_in_out_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInOutTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view check share one throw. The return inside runs only
    // when all four lookups found a view.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ti_in_time;
      IxvatorTextInputLayout tiInTime = ViewBindings.findChildViewById(rootView, id);
      if (tiInTime == null) {
        break missingId;
      }

      id = R.id.ti_out_time;
      IxvatorTextInputLayout tiOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tiOutTime == null) {
        break missingId;
      }

      return new RowInOutTimeBinding((ConstraintLayout) rootView, btnClose, guideline, tiInTime,
          tiOutTime);
    }
    // Reached only through a break, with id still holding the failing lookup. For example, it
    // reports R.id.ti_out_time if just the out-time field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
