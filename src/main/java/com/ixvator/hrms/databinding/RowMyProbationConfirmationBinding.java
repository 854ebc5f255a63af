/*
 * Gives typed access to the five views of the row_my_probation_confirmation layout: an approver
 * list and four RobotoTextView fields. All of the static inflate and bind factories funnel into
 * ViewDataBinding with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass returned by that path passes the views to
 * the protected constructor, which stores them in final fields.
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

public abstract class RowMyProbationConfirmationBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvApprover;
    public final com.ixvator.base.utils.RobotoTextView tvEmployee;
    public final com.ixvator.base.utils.RobotoTextView tvProbationExtendedOn;
    public final com.ixvator.base.utils.RobotoTextView tvRaisedOn;
    public final com.ixvator.base.utils.RobotoTextView tvRequestType;

    /**
     * The four text views share one type, so arguments must follow the field order exactly; a swap
     * compiles but points tvEmployee or another field at the wrong view.
     */
    protected RowMyProbationConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                androidx.recyclerview.widget.RecyclerView rvApprover, com.ixvator.base.utils.RobotoTextView tvEmployee,
                                                com.ixvator.base.utils.RobotoTextView tvProbationExtendedOn, com.ixvator.base.utils.RobotoTextView tvRaisedOn,
                                                com.ixvator.base.utils.RobotoTextView tvRequestType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvApprover = rvApprover;
        this.tvEmployee = tvEmployee;
        this.tvProbationExtendedOn = tvProbationExtendedOn;
        this.tvRaisedOn = tvRaisedOn;
        this.tvRequestType = tvRequestType;
    }

    @NonNull
    public static RowMyProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated row is added to
        // root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RowMyProbationConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_probation_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static RowMyProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is never attached and gets no layout parameters from a
        // container.
        return (RowMyProbationConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_probation_confirmation, null, false, component);
    }

    @NonNull
    public static RowMyProbationConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMyProbationConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from row_my_probation_confirmation.
        return (RowMyProbationConfirmationBinding) bind(component, view, R.layout.row_my_probation_confirmation);
    }

}
