/*
 * Binds the calendar_datepicker layout: a CardView root holding an OK button, a custom
 * CalendarView and a RelativeLayout used as a progress container. The inflate overloads build the
 * root detached and add it to the parent only on request, then call bind. bind resolves the three
 * children in order (button, calendar, progress) and builds the binding only when all are found.
 * The first missing child is reported by name in a NullPointerException.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.CalendarView;

public final class CalendarDatepickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CalendarView cvAttandance;

  @NonNull
  public final RelativeLayout rlProgress;

  private CalendarDatepickerBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull CalendarView cvAttandance, @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cvAttandance = cvAttandance;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, and the caller must attach it, for example as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the CardView itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.calendar_datepicker, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatepickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the missing view's
    // id.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cv_attandance;
      CalendarView cvAttandance = ViewBindings.findChildViewById(rootView, id);
      if (cvAttandance == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new CalendarDatepickerBinding((CardView) rootView, btnOk, cvAttandance, rlProgress);
    }
    // The numeric id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
