/*
 * Exposes the seven views of the row_trip_summary_item layout as final fields and offers static
 * factories to create or attach a binding. The views are a profile image, an image used as the
 * add-remarks control, a guideline and four text views in three Roboto styles. The convenience
 * inflate and bind methods supply the default binding component and defer to the deprecated
 * overloads, which pass this layout's id to ViewDataBinding. The protected constructor is the only
 * way the fields get set, and only a subclass calls it.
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

public abstract class RowTripSummaryItemBinding extends ViewDataBinding {
    /**
     * btnAddRemarks is an ImageView rather than a Button, so callers attach any click handling to
     * an image view.
     */
    @NonNull
    public final android.widget.ImageView btnAddRemarks;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    /**
     * CircleImageView, from the hdodenhof library, clips its image to a circle.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivProfile;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvContent;
    @NonNull
    public final com.ixvator.base.utils.RobotoBoldTextView tvHeading;
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvSubHeading;
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvTotalKm;

    protected RowTripSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnAddRemarks
        , androidx.constraintlayout.widget.Guideline guideline
        , de.hdodenhof.circleimageview.CircleImageView ivProfile
        , com.ixvator.base.utils.RobotoTextView tvContent
        , com.ixvator.base.utils.RobotoBoldTextView tvHeading
        , com.ixvator.base.utils.RobotoSemiboldTextView tvSubHeading
        , com.ixvator.base.utils.RobotoSemiboldTextView tvTotalKm
    ) {
        // Passes the root and the observable-field count up first. The fields below cannot be
        // assigned before super() returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddRemarks = btnAddRemarks;
        this.guideline = guideline;
        this.ivProfile = ivProfile;
        this.tvContent = tvContent;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
        this.tvTotalKm = tvTotalKm;
    }

    @NonNull
    public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives the row its layout params. attachToRoot decides whether the row is also added
        // to root.
        return ViewDataBinding.<RowTripSummaryItemBinding>inflateInternal(inflater, R.layout.row_trip_summary_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowTripSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so the caller must add the row to a container.
        return ViewDataBinding.<RowTripSummaryItemBinding>inflateInternal(inflater, R.layout.row_trip_summary_item, null, false, component);
    }

    public static RowTripSummaryItemBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTripSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts to this type, which holds only if the view came from row_trip_summary_item.
        return (RowTripSummaryItemBinding)bind(component, view, R.layout.row_trip_summary_item);
    }
}
