/*
 * Holds typed references to the twelve views of the row_trip_item layout and provides static
 * factories that return an instance. The views include one guideline, three image views, a date
 * container and seven text views in several font styles. Inflate and bind calls without a
 * component argument look up the default binding component and delegate to the deprecated
 * overloads, which hand the row_trip_item id to ViewDataBinding. Instances come only from a
 * subclass through the protected constructor, which stores each view once in a final field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowTripItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llDate;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvContent;
    @NonNull
    public final com.ixvator.base.utils.PoppinsSemiBoldTextView tvDate;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvDay;
    @NonNull
    public final com.ixvator.base.utils.RobotoBoldTextView tvHeading;
    @NonNull
    public final android.widget.TextView tvKm;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvMonth;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvSubHeading;

    protected RowTripItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivStatus
        , androidx.appcompat.widget.LinearLayoutCompat llDate
        , com.ixvator.base.utils.RobotoTextView tvContent
        , com.ixvator.base.utils.PoppinsSemiBoldTextView tvDate
        , com.ixvator.base.utils.RobotoTextView tvDay
        , com.ixvator.base.utils.RobotoBoldTextView tvHeading
        , android.widget.TextView tvKm
        , com.ixvator.base.utils.RobotoTextView tvMonth
        , com.ixvator.base.utils.RobotoTextView tvSubHeading
    ) {
        // Stores the root view and the tracked observable-field count. The twelve view fields are
        // set afterwards, in the order of the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivDelete = ivDelete;
        this.ivPlay = ivPlay;
        this.ivStatus = ivStatus;
        this.llDate = llDate;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvHeading = tvHeading;
        this.tvKm = tvKm;
        this.tvMonth = tvMonth;
        this.tvSubHeading = tvSubHeading;
    }

    @NonNull
    public static RowTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form resolves the default binding component and then uses the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new row is added to root as well as using its layout
        // params.
        return ViewDataBinding.<RowTripItemBinding>inflateInternal(inflater, R.layout.row_trip_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowTripItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves the default component for the detached inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that add the row to a
        // container themselves.
        return ViewDataBinding.<RowTripItemBinding>inflateInternal(inflater, R.layout.row_trip_item, null, false, component);
    }

    public static RowTripItemBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTripItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding to a view that was not inflated from row_trip_item gives a different binding
        // type, and this cast then fails.
        return (RowTripItemBinding)bind(component, view, R.layout.row_trip_item);
    }
}
