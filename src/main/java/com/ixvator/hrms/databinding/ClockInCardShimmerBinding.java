/*
 * Exposes typed, final references to the views of the clock_in_card_shimmer layout, set once by
 * the constructor, plus static factories that yield a binding for that layout. The inflate
 * overloads build a new view tree, optionally under a parent, while the bind overloads wrap a tree
 * that already exists. Each one ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.clock_in_card_shimmer. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones given that
 * default.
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

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class ClockInCardShimmerBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockOut;

  @NonNull
  public final Button btnBreak;

  /**
   * Root view of the layout, a CardView here; the subclass fills it from slot 0 of its bindings
   * array.
   */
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

  /**
   * Typed as plain View, as are tvHours, tvShift and tvStartTime, so setting text on any of them
   * needs a cast.
   */
  @NonNull
  public final View tvHeading;

  @NonNull
  public final View tvHours;

  @NonNull
  public final RobotoTextView tvPermission;

  @NonNull
  public final View tvShift;

  @NonNull
  public final View tvStartTime;

  /**
   * Views arrive already cast by the subclass; _localFieldCount is the number of observable fields
   * watched, which the subclass gives as 0.
   */
  protected ClockInCardShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockOut, Button btnBreak, CardView fragmentHistoryMenuBottom, ImageView ivNotch,
      LinearLayout llClockin, ProgressBar pbClockin, ProgressBar progressCircular,
      PoppinsTextView tvBreakHours, PoppinsTextView tvDate, RobotoTextView tvEndTime,
      View tvHeading, View tvHours, RobotoTextView tvPermission, View tvShift, View tvStartTime) {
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
    this.tvShift = tvShift;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static ClockInCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root may
    // still be passed so it can supply layout parameters.
    return ViewDataBinding.<ClockInCardShimmerBinding>inflateInternal(inflater, R.layout.clock_in_card_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ClockInCardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockInCardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent, so the caller must add it to a
    // container.
    return ViewDataBinding.<ClockInCardShimmerBinding>inflateInternal(inflater, R.layout.clock_in_card_shimmer, null, false, component);
  }

  public static ClockInCardShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockInCardShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a clock_in_card_shimmer tree.
    return (ClockInCardShimmerBinding)bind(component, view, R.layout.clock_in_card_shimmer);
  }
}
