/*
 * Exposes the three views of the row_my_regularization layout to code that fills them: two
 * RecyclerViews and a raised-on text view. A concrete subclass passes these views to the protected
 * constructor. The static inflate and bind factories all resolve to ViewDataBinding calls with
 * R.layout.row_my_regularization. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RowMyRegularizationBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvApprover;
    public final androidx.recyclerview.widget.RecyclerView rvRegularisation;
    public final com.ixvator.base.utils.RobotoTextView tvRaisedOn;

    /**
     * rvApprover and rvRegularisation have the same type, so a caller that swaps them still
     * compiles but fills the wrong list.
     */
    protected RowMyRegularizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         androidx.recyclerview.widget.RecyclerView rvApprover,
                                         androidx.recyclerview.widget.RecyclerView rvRegularisation,
                                         com.ixvator.base.utils.RobotoTextView tvRaisedOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvApprover = rvApprover;
        this.rvRegularisation = rvRegularisation;
        this.tvRaisedOn = tvRaisedOn;
    }

    @NonNull
    public static RowMyRegularizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyRegularizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is not null, the inflated row is added to root right
        // away.
        return (RowMyRegularizationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_regularization, root, attachToRoot, component);
    }

    @NonNull
    public static RowMyRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyRegularizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the row detached.
        return (RowMyRegularizationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_regularization, null, false, component);
    }

    @NonNull
    public static RowMyRegularizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMyRegularizationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from row_my_regularization.
        return (RowMyRegularizationBinding) bind(component, view, R.layout.row_my_regularization);
    }

}
