/*
 * Holds direct references to the views of the holidays row so a caller can fill the date block and
 * the name and type texts without repeated lookups. Either inflate overload creates the layout and
 * passes it to bind. bind looks up each of the six child views by id and stops at the first one
 * absent. The instance only keeps these references; it holds no data and does no lookup after it
 * is built.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowHolidaysChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one, or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvDay;

  @NonNull
  public final RobotoTextView tvMonth;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvType;

  private RowHolidaysChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llDate, @NonNull PoppinsSemiBoldTextView tvDate,
      @NonNull RobotoTextView tvDay, @NonNull RobotoTextView tvMonth,
      @NonNull RobotoSemiboldTextView tvName, @NonNull RobotoTextView tvType) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHolidaysChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row: with a null parent the inflater takes no layout params from any
    // parent, and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHolidaysChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The view is
    // added by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_holidays_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHolidaysChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view not found. For
    // example, a layout without tvDay stops at the third lookup and reports that id.
    missingId: {
      id = R.id.ll_date;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      PoppinsSemiBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      RobotoTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      RobotoTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RobotoTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new RowHolidaysChildBinding((LinearLayout) rootView, llDate, tvDate, tvDay, tvMonth,
          tvName, tvType);
    }
    // getResourceName turns the int id into its resource name for the message. A missing view
    // raises a NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
