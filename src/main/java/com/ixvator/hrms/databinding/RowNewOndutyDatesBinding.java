/*
 * Declares the typed view fields and the single bindable item for the expandable on-duty date row,
 * along with factory methods that go through the data binding runtime. The subclass implements the
 * abstract setData: it stores the item and schedules a rebind, and getData reads back whatever was
 * last set. Inflation and binding pass this row's layout id to the runtime, which returns that
 * subclass cast to this type.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.base.pojo.request.AttendanceDetailsItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowNewOndutyDatesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FlexboxLayout fbIntervals;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final LinearLayout llIntervals;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvDay;

  @NonNull
  public final RobotoTextView tvIntervalsLabel;

  @NonNull
  public final RobotoTextView tvMonth;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvTime;

  @NonNull
  public final View vwBreakupDetail;

  /**
   * The item shown in this row; it is null until setData is called, and the subclass reads it when
   * it evaluates the expanded state.
   */
  @Bindable
  protected AttendanceDetailsItem mData;

  /**
   * Receives views that the subclass has already located, and stores each one in its final field.
   */
  protected RowNewOndutyDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, FlexboxLayout fbIntervals, ImageView ivExpand,
      LinearLayoutCompat llDate, LinearLayoutCompat llDetail, LinearLayout llIntervals,
      PoppinsSemiBoldTextView tvDate, RobotoTextView tvDay, RobotoTextView tvIntervalsLabel,
      RobotoTextView tvMonth, RobotoSemiboldTextView tvName, RobotoTextView tvReason,
      RobotoTextView tvTime, View vwBreakupDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.fbIntervals = fbIntervals;
    this.ivExpand = ivExpand;
    this.llDate = llDate;
    this.llDetail = llDetail;
    this.llIntervals = llIntervals;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvIntervalsLabel = tvIntervalsLabel;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.vwBreakupDetail = vwBreakupDetail;
  }

  /**
   * The implementation stores the item, marks the binding dirty and requests a rebind; null is
   * accepted and makes the row show as collapsed.
   */
  public abstract void setData(@Nullable AttendanceDetailsItem Data);

  @Nullable
  public AttendanceDetailsItem getData() {
    // Returns the same reference last given to setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static RowNewOndutyDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any binding adapters it provides apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOndutyDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation to the runtime with this row's layout id; the result is the generated
    // subclass.
    return ViewDataBinding.<RowNewOndutyDatesBinding>inflateInternal(inflater, R.layout.row_new_onduty_dates, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewOndutyDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOndutyDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the row.
    return ViewDataBinding.<RowNewOndutyDatesBinding>inflateInternal(inflater, R.layout.row_new_onduty_dates, null, false, component);
  }

  @NonNull
  public static RowNewOndutyDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOndutyDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning, for this layout id, a subclass of this type.
    return (RowNewOndutyDatesBinding)bind(component, view, R.layout.row_new_onduty_dates);
  }
}
