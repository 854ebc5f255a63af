/*
 * Gives typed, final references to the views of the clockin_bottom_sheet layout, assigned once by
 * the constructor. Static factories either inflate that layout or wrap an existing tree. Every
 * factory route ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.clockin_bottom_sheet, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Compared with the shimmer card binding, it has a
 * FrameLayout root, an extra tvSecondShift, and text-view types where that binding uses plain
 * View.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class ClockinBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockOut;

  @NonNull
  public final Button btnBreak;

  /**
   * Root view of the layout; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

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

  /**
   * A PoppinsSemiBoldTextView, as tvHours is, so text can be set on it directly.
   */
  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final PoppinsSemiBoldTextView tvHours;

  @NonNull
  public final RobotoTextView tvPermission;

  /**
   * Exists only in this layout; its slot 10 pushes tvPermission and every later view one slot up
   * from the shimmer card's order.
   */
  @NonNull
  public final RobotoTextView tvSecondShift;

  @NonNull
  public final RobotoTextView tvShift;

  @NonNull
  public final RobotoTextView tvStartTime;

  /**
   * Sixteen views come in already cast by the subclass; _localFieldCount is the number of
   * observables watched, which the subclass gives as 0.
   */
  protected ClockinBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockOut, Button btnBreak, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      LinearLayout llClockin, ProgressBar pbClockin, ProgressBar progressCircular,
      PoppinsTextView tvBreakHours, PoppinsTextView tvDate, RobotoTextView tvEndTime,
      PoppinsSemiBoldTextView tvHeading, PoppinsSemiBoldTextView tvHours,
      RobotoTextView tvPermission, RobotoTextView tvSecondShift, RobotoTextView tvShift,
      RobotoTextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockOut = btClockOut;
    this.btnBreak = btnBreak;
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
    this.tvSecondShift = tvSecondShift;
    this.tvShift = tvShift;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ClockinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, matching what bind(view) would produce for the same tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree is not added to root, though root may still supply its
    // layout parameters.
    return ViewDataBinding.<ClockinBottomSheetBinding>inflateInternal(inflater, R.layout.clockin_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ClockinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place the returned root in a container.
    return ViewDataBinding.<ClockinBottomSheetBinding>inflateInternal(inflater, R.layout.clockin_bottom_sheet, null, false, component);
  }

  public static ClockinBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockinBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a clockin_bottom_sheet tree.
    return (ClockinBottomSheetBinding)bind(component, view, R.layout.clockin_bottom_sheet);
  }
}
