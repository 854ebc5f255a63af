/*
 * Declares the data-binding base for the row_calender layout. It exposes the date input layout
 * tiDate and two bindable variables, a FormFieldItem and a date-format string, which are read
 * through getters and written through abstract setters. The static inflate and bind overloads all
 * pass through the library with R.layout.row_calender. The overloads without a component argument
 * use DataBindingUtil's default component, and the result is cast to this type.
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public abstract class RowCalenderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout tiDate;
    // variables
    @Nullable
    @Bindable
    protected com.ixvator.base.pojo.request.FormFieldItem mItem;
    /**
     * When this is null, RowCalenderBindingImpl passes "yyyy-MM-dd" to convertDate in its place.
     */
    @Nullable
    @Bindable
    protected String mDateFormat;

    protected RowCalenderBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.ixvator.base.utils.IxvatorTextInputLayout tiDate
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.tiDate = tiDate;
    }

    @Nullable
    public com.ixvator.base.pojo.request.FormFieldItem getItem() {
        return mItem;
    }

    @Nullable
    public String getDateFormat() {
        return mDateFormat;
    }

    @NonNull
    public static RowCalenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This fills in DataBindingUtil's default component and forwards to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with a ClassCastException if the inflated layout does not produce a
        // binding of this type.
        return (RowCalenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_calender, root, attachToRoot, component);
    }

    @NonNull
    public static RowCalenderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and is not attached to anything.
        return (RowCalenderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_calender, null, false, component);
    }

    @NonNull
    public static RowCalenderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCalenderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // This binds views that were already inflated, using the row_calender layout id to pick
        // the binding.
        return (RowCalenderBinding) bind(component, view, R.layout.row_calender);
    }

    /**
     * Subclasses store the value, mark it dirty and request a rebind. The shown implementation
     * follows that pattern.
     */
    public abstract void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item);
    public abstract void setDateFormat(@Nullable String DateFormat);
}
