/*
 * Exposes typed references to every required view of the calendar control layout: the date header
 * with previous, next, type and legend controls, a grid and a vertical list, type and view
 * containers, a no-data placeholder and a type label. Callers either inflate the layout through
 * one of the two inflate overloads or wrap an existing tree with bind. Both paths end in bind,
 * which looks up all twelve children by id in a fixed order. It builds the binding only when none
 * is missing and otherwise throws naming the first gap. Once built, the fields never change, so
 * the binding stays tied to one view tree.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;

public final class ControlCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTextView calendarDateDisplay;

  /**
   * One of the two RecyclerViews this binding exposes; calendarVertical is the other, and both are
   * required even if only one is shown at a time.
   */
  @NonNull
  public final RecyclerView calendarGrid;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final ImageView calendarLegends;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final ImageView calendarType;

  @NonNull
  public final RecyclerView calendarVertical;

  @NonNull
  public final LinearLayoutCompat llCalenderType;

  @NonNull
  public final LinearLayoutCompat llCalenderView;

  /**
   * Typed as NoDataView, so the lookup by R.id.llPlaceholder only satisfies the compiler's
   * expected type; a view of another class under that id fails at runtime when it is used as a
   * NoDataView.
   */
  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RobotoTextView tvCalendarType;

  private ControlCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTextView calendarDateDisplay, @NonNull RecyclerView calendarGrid,
      @NonNull LinearLayout calendarHeader, @NonNull ImageView calendarLegends,
      @NonNull ImageView calendarNextButton, @NonNull ImageView calendarPrevButton,
      @NonNull ImageView calendarType, @NonNull RecyclerView calendarVertical,
      @NonNull LinearLayoutCompat llCalenderType, @NonNull LinearLayoutCompat llCalenderView,
      @NonNull NoDataView llPlaceholder, @NonNull RobotoTextView tvCalendarType) {
    this.rootView = rootView;
    this.calendarDateDisplay = calendarDateDisplay;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarLegends = calendarLegends;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.calendarType = calendarType;
    this.calendarVertical = calendarVertical;
    this.llCalenderType = llCalenderType;
    this.llCalenderView = llCalenderView;
    this.llPlaceholder = llPlaceholder;
    this.tvCalendarType = tvCalendarType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching gives the root layout params from the
    // parent's type. The optional addView then attaches it exactly once; attachToParent true with
    // a null parent has no container to add to.
    View root = inflater.inflate(R.layout.control_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, and the first absent one decides the message. For example,
    // if both calendar_grid and calendar_vertical are missing, the exception names calendar_grid
    // and the rest are never checked.
    missingId: {
      id = R.id.calendar_date_display;
      RobotoBoldTextView calendarDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateDisplay == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      RecyclerView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_legends;
      ImageView calendarLegends = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegends == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      id = R.id.calendar_type;
      ImageView calendarType = ViewBindings.findChildViewById(rootView, id);
      if (calendarType == null) {
        break missingId;
      }

      id = R.id.calendar_vertical;
      RecyclerView calendarVertical = ViewBindings.findChildViewById(rootView, id);
      if (calendarVertical == null) {
        break missingId;
      }

      // The ll_calender_* ids must match the layout file's spelling exactly, since R.id holds only
      // the names declared there.
      id = R.id.ll_calender_type;
      LinearLayoutCompat llCalenderType = ViewBindings.findChildViewById(rootView, id);
      if (llCalenderType == null) {
        break missingId;
      }

      id = R.id.ll_calender_view;
      LinearLayoutCompat llCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (llCalenderView == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_calendar_type;
      RobotoTextView tvCalendarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new ControlCalendarBinding((LinearLayout) rootView, calendarDateDisplay, calendarGrid,
          calendarHeader, calendarLegends, calendarNextButton, calendarPrevButton, calendarType,
          calendarVertical, llCalenderType, llCalenderView, llPlaceholder, tvCalendarType);
    }
    // getResourceName turns the integer id back into its qualified resource name, so the message
    // is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
