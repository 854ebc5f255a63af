/*
 * Declares the typed view handles for the newer clock-in card layout and the static entry points
 * that inflate or bind it. Twenty public final fields, each set once in the constructor, cover the
 * buttons, the progress bars, the hour and minute text, the shift labels and a trip status label.
 * All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with the
 * clock_in_card_new layout id, using the default binding component when the caller gives none. The
 * library supplies the concrete binding that fills the fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class ClockInCardNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockOut;

  @NonNull
  public final Button btnBreak;

  @NonNull
  public final Button btnLms;

  /**
   * Unlike in the older card, this CardView is a child of the layout's root LinearLayout rather
   * than the root itself.
   */
  @NonNull
  public final CardView fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivSelfie;

  @NonNull
  public final LinearLayout llClockin;

  @NonNull
  public final LinearLayoutCompat llHours;

  @NonNull
  public final ProgressBar pbClockin;

  @NonNull
  public final PoppinsTextView poppinsTextView2;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final PoppinsTextView tvBreakHours;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvEndTime;

  @NonNull
  public final RobotoTextView tvHours;

  @NonNull
  public final RobotoTextView tvMin;

  @NonNull
  public final RobotoTextView tvPermission;

  @NonNull
  public final RobotoTextView tvSecondShift;

  @NonNull
  public final RobotoTextView tvShift;

  @NonNull
  public final RobotoTextView tvStartTime;

  @NonNull
  public final RobotoTextView tvTripStatus;

  /**
   * Argument order is fixed. A subclass passes each view in this order, and swapping two views of
   * the same class, such as the many RobotoTextView labels, would still compile but wire the wrong
   * view to a field.
   */
  protected ClockInCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockOut, Button btnBreak, Button btnLms, CardView fragmentHistoryMenuBottom,
      ImageView ivSelfie, LinearLayout llClockin, LinearLayoutCompat llHours, ProgressBar pbClockin,
      PoppinsTextView poppinsTextView2, ProgressBar progressCircular, PoppinsTextView tvBreakHours,
      PoppinsSemiBoldTextView tvDate, RobotoTextView tvEndTime, RobotoTextView tvHours,
      RobotoTextView tvMin, RobotoTextView tvPermission, RobotoTextView tvSecondShift,
      RobotoTextView tvShift, RobotoTextView tvStartTime, RobotoTextView tvTripStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockOut = btClockOut;
    this.btnBreak = btnBreak;
    this.btnLms = btnLms;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivSelfie = ivSelfie;
    this.llClockin = llClockin;
    this.llHours = llHours;
    this.pbClockin = pbClockin;
    this.poppinsTextView2 = poppinsTextView2;
    this.progressCircular = progressCircular;
    this.tvBreakHours = tvBreakHours;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvPermission = tvPermission;
    this.tvSecondShift = tvSecondShift;
    this.tvShift = tvShift;
    this.tvStartTime = tvStartTime;
    this.tvTripStatus = tvTripStatus;
  }

  @NonNull
  public static ClockInCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockInCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; the binding still refers to the card's
    // own root view.
    return ViewDataBinding.<ClockInCardNewBinding>inflateInternal(inflater, R.layout.clock_in_card_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClockInCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root into a hierarchy itself.
    return ViewDataBinding.<ClockInCardNewBinding>inflateInternal(inflater, R.layout.clock_in_card_new, null, false, component);
  }

  @NonNull
  public static ClockInCardNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from clock_in_card_new, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding; the cast assumes the view came
    // from clock_in_card_new.
    return (ClockInCardNewBinding)bind(component, view, R.layout.clock_in_card_new);
  }
}
