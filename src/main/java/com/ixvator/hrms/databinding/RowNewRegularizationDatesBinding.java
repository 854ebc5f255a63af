/*
 * Declares the typed holder for the row_new_regularization_dates layout: one field per exposed
 * view, three of them nested RowTimeCountBinding holders for included rows, plus a bindable
 * AttendanceDetailsItem. The class is abstract; setData is left to a subclass that stores the item
 * and schedules the views to update, while getData only returns what was last stored. Every
 * inflate and bind entry point ends in ViewDataBinding with this layout id, and the variants
 * without a component argument supply DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.request.AttendanceDetailsItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowNewRegularizationDatesBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ImageView ivExpand;

    /**
     * Nested holders for included row layouts; RowNewRegularizationDatesBindingImpl forwards
     * invalidation, lifecycle owner and binding passes to all three.
     */
    @NonNull
    public final RowTimeCountBinding llActualClockin;

    @NonNull
    public final RowTimeCountBinding llActualClockout;

    @NonNull
    public final LinearLayoutCompat llDate;

    @NonNull
    public final LinearLayoutCompat llDetail;

    @NonNull
    public final RowTimeCountBinding llTotalHours;

    @NonNull
    public final PoppinsSemiBoldTextView tvDate;

    @NonNull
    public final RobotoTextView tvDay;

    @NonNull
    public final RobotoTextView tvMonth;

    @NonNull
    public final RobotoSemiboldTextView tvName;

    @NonNull
    public final RobotoTextView tvReason;

    /**
     * Typed as plain View, so only View methods are available on tvStatus and vwBreakupDetail
     * without a cast.
     */
    @NonNull
    public final View tvStatus;

    @NonNull
    public final RobotoTextView tvTime;

    @NonNull
    public final View vwBreakupDetail;

    /**
     * Last item passed to setData; null is allowed and getData hands it back unchanged.
     */
    @Bindable
    protected AttendanceDetailsItem mData;

    /**
     * Each view argument is stored as-is; _localFieldCount is the number of observed fields the
     * base class keeps change listeners for.
     */
    protected RowNewRegularizationDatesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox cbCheck, ConstraintLayout clParent, ImageView ivExpand,
            RowTimeCountBinding llActualClockin, RowTimeCountBinding llActualClockout,
            LinearLayoutCompat llDate, LinearLayoutCompat llDetail, RowTimeCountBinding llTotalHours,
            PoppinsSemiBoldTextView tvDate, RobotoTextView tvDay, RobotoTextView tvMonth,
            RobotoSemiboldTextView tvName, RobotoTextView tvReason, View tvStatus, RobotoTextView tvTime,
            View vwBreakupDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.clParent = clParent;
        this.ivExpand = ivExpand;
        this.llActualClockin = llActualClockin;
        this.llActualClockout = llActualClockout;
        this.llDate = llDate;
        this.llDetail = llDetail;
        this.llTotalHours = llTotalHours;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvName = tvName;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.vwBreakupDetail = vwBreakupDetail;
    }

    /**
     * Implementations only record the item and request a rebind; the views change on the next
     * binding pass, not inside this call.
     */
    public abstract void setData(@Nullable AttendanceDetailsItem Data);

    @Nullable
    public AttendanceDetailsItem getData() {
        return mData;
    }

    @NonNull
    public static RowNewRegularizationDatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, so most callers never pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowNewRegularizationDatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, optionally attaches it to root, and returns the
        // binding for it; the component is handed to any binding adapters that need one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_new_regularization_dates, root, attachToRoot, component);
    }

    @NonNull
    public static RowNewRegularizationDatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowNewRegularizationDatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the row gets no layout params from a parent until the
        // caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_new_regularization_dates, null, false, component);
    }

    @NonNull
    public static RowNewRegularizationDatesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowNewRegularizationDatesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind(Object, View, int) returns a base ViewDataBinding; this cast is what gives callers
        // the row's own type, and it depends on the view having been inflated from this layout.
        return (RowNewRegularizationDatesBinding)bind(component, view, R.layout.row_new_regularization_dates);
    }
}
