/*
 * Wraps one calendar day cell, with a RelativeLayout root holding a day label, an overlay label
 * and a leave marker view. A cell is either inflated through inflate, which hands its root to
 * bind, or wrapped with bind when the view already exists. bind fails fast if any of the three
 * children is absent.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class ControlCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvOverlay;

  /**
   * Declared as a plain View, so any widget with id vw_leave satisfies the lookup without a cast.
   */
  @NonNull
  public final View vwLeave;

  private ControlCalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvOverlay, @NonNull View vwLeave) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvOverlay = tvOverlay;
    this.vwLeave = vwLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The add below happens only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.control_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks tvDay, then tvOverlay, then vwLeave. If the first two are found but vw_leave is not,
    // the thrown message names vw_leave.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      id = R.id.vw_leave;
      View vwLeave = ViewBindings.findChildViewById(rootView, id);
      if (vwLeave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ControlCalendarDayBinding((RelativeLayout) rootView, tvDay, tvOverlay, vwLeave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
