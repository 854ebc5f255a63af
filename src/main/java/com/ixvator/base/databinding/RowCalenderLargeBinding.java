/*
 * Declares the binding base for the row_calender_large layout. It holds five views, including a
 * RecyclerView and a shimmer container, and declares no bindable variables, so there is nothing
 * here to set or rebind. Construction only stores the views it is given. The static inflate and
 * bind overloads route through the library with R.layout.row_calender_large, and those without a
 * component use DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public abstract class RowCalenderLargeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivMore;
    /**
     * rvData gets no adapter or layout manager here, so both must be supplied by the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;
    /**
     * ShimmerFrameLayout comes from the Shimmer library and runs a shimmer animation over its
     * child views.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    /**
     * This is typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View thumbnail;
    @NonNull
    public final android.widget.TextView tvDate;

    /**
     * Views arrive in this parameter order and are stored unchanged, and each one is expected to
     * be non-null.
     */
    protected RowCalenderLargeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.ImageView ivMore
            , androidx.recyclerview.widget.RecyclerView rvData
            , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
            , android.view.View thumbnail
            , android.widget.TextView tvDate
    ) {
        // _localFieldCount is the number of observable fields for the base class to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.rvData = rvData;
        this.shimmerViewContainer = shimmerViewContainer;
        this.thumbnail = thumbnail;
        this.tvDate = tvDate;
    }

    @NonNull
    public static RowCalenderLargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This forwards with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderLargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with a ClassCastException if the layout yields a binding of another type.
        return (RowCalenderLargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_calender_large, root, attachToRoot, component);
    }

    @NonNull
    public static RowCalenderLargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderLargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached.
        return (RowCalenderLargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_calender_large, null, false, component);
    }

    @NonNull
    public static RowCalenderLargeBinding bind(@NonNull android.view.View view) {
        // This forwards with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderLargeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for an existing view.
        return (RowCalenderLargeBinding) bind(component, view, R.layout.row_calender_large);
    }
}
