/*
 * Declares the typed view handles for the clock-in card layout and the static entry points that
 * build them. The sixteen public final fields are filled once by the subclass constructor and
 * never reassigned. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with the clock_in_card layout id, passing the default binding component when the caller
 * gives none. The library then creates the concrete binding that fills the fields.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class ClockInCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockOut;

  @NonNull
  public final Button btnBreak;

  @NonNull
  public final Button btnSelfie;

  @NonNull
  public final CardView fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llClockin;

  @NonNull
  public final ProgressBar pbClockin;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final PoppinsTextView tvBreakHours;

  @NonNull
  public final PoppinsTextView tvDate;

  @NonNull
  public final RobotoTextView tvEndTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final PoppinsSemiBoldTextView tvHours;

  @NonNull
  public final RobotoTextView tvPermission;

  @NonNull
  public final RobotoTextView tvShift;

  @NonNull
  public final RobotoTextView tvStartTime;

  /**
   * Parameters arrive in a fixed order that a subclass must follow; _localFieldCount tells the
   * base class how many observable fields it watches, and each view argument is stored in the
   * field of the same name.
   */
  protected ClockInCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockOut, Button btnBreak, Button btnSelfie, CardView fragmentHistoryMenuBottom,
      ImageView ivNotch, LinearLayout llClockin, ProgressBar pbClockin, ProgressBar progressCircular,
      PoppinsTextView tvBreakHours, PoppinsTextView tvDate, RobotoTextView tvEndTime,
      PoppinsSemiBoldTextView tvHeading, PoppinsSemiBoldTextView tvHours,
      RobotoTextView tvPermission, RobotoTextView tvShift, RobotoTextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockOut = btClockOut;
    this.btnBreak = btnBreak;
    this.btnSelfie = btnSelfie;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llClockin = llClockin;
    this.pbClockin = pbClockin;
    this.progressCircular = progressCircular;
    this.tvBreakHours = tvBreakHours;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvHeading = tvHeading;
    this.tvHours = tvHours;
    this.tvPermission = tvPermission;
    this.tvShift = tvShift;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ClockInCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes only a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the card is added to root; the returned binding still belongs to
    // the card's own root view.
    return ViewDataBinding.<ClockInCardBinding>inflateInternal(inflater, R.layout.clock_in_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ClockInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is inflated detached, and the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<ClockInCardBinding>inflateInternal(inflater, R.layout.clock_in_card, null, false, component);
  }

  @NonNull
  public static ClockInCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from clock_in_card, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the binding for this layout; the cast assumes
    // the view came from clock_in_card.
    return (ClockInCardBinding)bind(component, view, R.layout.clock_in_card);
  }
}
