/*
 * Exposes the guideline and two semibold Poppins text views of the row_weekoff_list layout, with
 * static factories to inflate the layout or bind to an existing view. Calls without a component
 * fill in the default binding component and go through the deprecated overloads that pass the
 * row_weekoff_list id to ViewDataBinding. A subclass fills the three fields through the protected
 * constructor.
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

public abstract class RowWeekoffListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final com.ixvator.base.utils.PoppinsSemiBoldTextView tvTypeLabel;
    @NonNull
    public final com.ixvator.base.utils.PoppinsSemiBoldTextView tvTypeName;

    protected RowWeekoffListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , com.ixvator.base.utils.PoppinsSemiBoldTextView tvTypeLabel
        , com.ixvator.base.utils.PoppinsSemiBoldTextView tvTypeName
    ) {
        // The superclass records the root and the observable-field count before the three views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.tvTypeLabel = tvTypeLabel;
        this.tvTypeName = tvTypeName;
    }

    @NonNull
    public static RowWeekoffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowWeekoffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root. In either case, root's layout
        // params shape it.
        return ViewDataBinding.<RowWeekoffListBinding>inflateInternal(inflater, R.layout.row_weekoff_list, root, attachToRoot, component);
    }

    @NonNull
    public static RowWeekoffListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowWeekoffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the row with no parent, leaving attachment to the caller.
        return ViewDataBinding.<RowWeekoffListBinding>inflateInternal(inflater, R.layout.row_weekoff_list, null, false, component);
    }

    public static RowWeekoffListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowWeekoffListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result must be a RowWeekoffListBinding, so the view has to come from
        // row_weekoff_list.
        return (RowWeekoffListBinding)bind(component, view, R.layout.row_weekoff_list);
    }
}
