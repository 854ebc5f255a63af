/*
 * Declares the six view fields of a review date and time row and the ways to obtain them. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.row_pip_review_date_and_time, and each bind overload wraps a view already inflated from
 * that layout. A concrete subclass resolves the views and passes them to the protected
 * constructor, which stores them as public final fields for callers to use directly. No layout
 * variables are declared.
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

public abstract class RowPipReviewDateAndTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etReviewDate;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etTime;
    @NonNull
    public final android.widget.LinearLayout llDateandTime;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout tiReviewDate;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout tiTime;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected RowPipReviewDateAndTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnDelete
            , com.google.android.material.textfield.TextInputEditText etReviewDate
            , com.google.android.material.textfield.TextInputEditText etTime
            , android.widget.LinearLayout llDateandTime
            , com.ixvator.base.utils.IxvatorTextInputLayout tiReviewDate
            , com.ixvator.base.utils.IxvatorTextInputLayout tiTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.etReviewDate = etReviewDate;
        this.etTime = etTime;
        this.llDateandTime = llDateandTime;
        this.tiReviewDate = tiReviewDate;
        this.tiTime = tiTime;
    }
    @NonNull
    public static RowPipReviewDateAndTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil's; attachToRoot controls whether the row is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPipReviewDateAndTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowPipReviewDateAndTimeBinding>inflateInternal(inflater, R.layout.row_pip_review_date_and_time, root, attachToRoot, component);
    }
    @NonNull
    public static RowPipReviewDateAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPipReviewDateAndTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row stays detached and its root layout params are not
        // resolved against any parent.
        return ViewDataBinding.<RowPipReviewDateAndTimeBinding>inflateInternal(inflater, R.layout.row_pip_review_date_and_time, null, false, component);
    }
    public static RowPipReviewDateAndTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowPipReviewDateAndTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from row_pip_review_date_and_time.
        return (RowPipReviewDateAndTimeBinding)bind(component, view, R.layout.row_pip_review_date_and_time);
    }
}
