/*
 * Holds typed references to the views of the row_my_overtime layout, and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.row_my_overtime. The overloads without
 * a component first look up DataBindingUtil.getDefaultComponent(). The class is abstract, so each
 * instance is a subclass whose constructor supplies the views. The fields are final and stay fixed
 * for the life of the binding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowMyOvertimeBinding extends ViewDataBinding {

    /**
     * Root of the row; RowMyOvertimeBindingImpl fills it from slot 0 of the mapped views.
     */
    public final LinearLayout llMyGeneric;
    public final androidx.recyclerview.widget.RecyclerView rvApprover;
    public final com.ixvator.base.utils.RobotoTextView tvDate;
    public final com.ixvator.base.utils.RobotoTextView tvDateLabel;
    public final com.ixvator.base.utils.RobotoTextView tvLeaveTime;
    public final com.ixvator.base.utils.RobotoTextView tvRaisedOn;
    public final com.ixvator.base.utils.RobotoTextView tvReason;
    public final com.ixvator.base.utils.RobotoTextView tvReasonLabel;
    public final com.ixvator.base.utils.RobotoTextView tvRequestType;
    public final com.ixvator.base.utils.RobotoTextView tvTimeLabel;

    /**
     * Parameters follow the field order, and callers must pass views in exactly this order. Eight
     * of them share the RobotoTextView type, so a swapped argument still compiles but wires the
     * wrong view to a field.
     */
    protected RowMyOvertimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout llMyGeneric, androidx.recyclerview.widget.RecyclerView rvApprover,
                                   com.ixvator.base.utils.RobotoTextView tvDate, com.ixvator.base.utils.RobotoTextView tvDateLabel,
                                   com.ixvator.base.utils.RobotoTextView tvLeaveTime, com.ixvator.base.utils.RobotoTextView tvRaisedOn,
                                   com.ixvator.base.utils.RobotoTextView tvReason, com.ixvator.base.utils.RobotoTextView tvReasonLabel,
                                   com.ixvator.base.utils.RobotoTextView tvRequestType, com.ixvator.base.utils.RobotoTextView tvTimeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMyGeneric = llMyGeneric;
        this.rvApprover = rvApprover;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvLeaveTime = tvLeaveTime;
        this.tvRaisedOn = tvRaisedOn;
        this.tvReason = tvReason;
        this.tvReasonLabel = tvReasonLabel;
        this.tvRequestType = tvRequestType;
        this.tvTimeLabel = tvTimeLabel;
    }

    @NonNull
    public static RowMyOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; LayoutInflater then applies no parent layout parameters, and
        // attachToRoot has no effect.
        return (RowMyOvertimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_overtime, root, attachToRoot, component);
    }

    @NonNull
    public static RowMyOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyOvertimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the row's root gets no layout parameters from a container and is
        // returned detached.
        return (RowMyOvertimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_overtime, null, false, component);
    }

    @NonNull
    public static RowMyOvertimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMyOvertimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a row_my_overtime layout, whose binding
        // class is a subtype of this one.
        return (RowMyOvertimeBinding) bind(component, view, R.layout.row_my_overtime);
    }

}
