/*
 * Base type for the work-from-home row. It holds final references to the row's ten views and to
 * the bound WfhHalfdayResponse, plus static factories that inflate or attach the row_apply_new_wfh
 * layout. Subclasses implement setData and perform the view updates. The inflate and bind methods
 * obtain their instance through the data binding library, which chooses the concrete class
 * registered for the layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.pojo.apply.WfhHalfdayResponse;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowApplyNewWfhBinding extends ViewDataBinding {

    @Bindable
    protected WfhHalfdayResponse mData;

    public final ImageView btnDelete;
    public final CheckBox cbLeave;
    public final ConstraintLayout clDate;
    public final Guideline guideline;
    public final Guideline guideline2;
    public final TabLayout tabLayout;
    public final RobotoBoldTextView tvDays;
    public final RobotoBoldTextView tvEndDate;
    public final RobotoTextView tvErrorMessage;
    public final RobotoBoldTextView tvStartDate;

    /**
     * The subclass resolves the views from the layout and passes them in. _localFieldCount tells
     * the base class how many observable fields it will track.
     */
    protected RowApplyNewWfhBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnDelete,
            CheckBox cbLeave, ConstraintLayout clDate, Guideline guideline, Guideline guideline2,
            TabLayout tabLayout, RobotoBoldTextView tvDays, RobotoBoldTextView tvEndDate,
            RobotoTextView tvErrorMessage, RobotoBoldTextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cbLeave = cbLeave;
        this.clDate = clDate;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.tabLayout = tabLayout;
        this.tvDays = tvDays;
        this.tvEndDate = tvEndDate;
        this.tvErrorMessage = tvErrorMessage;
        this.tvStartDate = tvStartDate;
    }

    /**
     * RowApplyNewWfhBindingImpl stores the value and schedules a rebind rather than updating the
     * views at once.
     */
    public abstract void setData(WfhHalfdayResponse data);

    public WfhHalfdayResponse getData() {
        return mData;
    }

    @NonNull
    public static RowApplyNewWfhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowApplyNewWfhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory ends in one of the two deprecated overloads that take an explicit
        // component; the other overloads pass the library's default component.
        return ViewDataBinding.<RowApplyNewWfhBinding>inflateInternal(inflater, R.layout.row_apply_new_wfh, root, attachToRoot, component);
    }
    @NonNull
    public static RowApplyNewWfhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowApplyNewWfhBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowApplyNewWfhBinding>inflateInternal(inflater, R.layout.row_apply_new_wfh, null, false, component);
    }
    @NonNull
    public static RowApplyNewWfhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowApplyNewWfhBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowApplyNewWfhBinding)bind(component, view, R.layout.row_apply_new_wfh);
    }
}
