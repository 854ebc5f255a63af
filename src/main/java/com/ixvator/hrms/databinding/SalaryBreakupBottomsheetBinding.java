/*
 * Holds typed references to the fourteen views of the salary_breakup_bottomsheet layout, with
 * static factories that inflate the layout or attach to an existing view. The views are a frame
 * container, a close image and a notch image, a RecyclerView, a heading, four pairs of total text
 * views and a plain View. Factories without a component argument use the default binding component
 * and route through the deprecated overloads that pass the layout id to ViewDataBinding.
 * SalaryBreakupBottomsheetBindingImpl is the subclass that collects the views and supplies them
 * through the protected constructor.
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

public abstract class SalaryBreakupBottomsheetBinding extends ViewDataBinding {
    /**
     * The subclass passes slot 0 of its mapped views here, which is the layout's root. This field
     * is therefore the bottom sheet's outermost container, not a child of it.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentHistoryMenuBottom;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivNotch;
    /**
     * rvSummary is a RecyclerView. It shows nothing until a caller sets an adapter on it, because
     * this class sets none.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSummary;
    @NonNull
    public final com.ixvator.base.utils.PoppinsTextView tvHeading;
    /**
     * Each semibold view named tvTotalX pairs with a RobotoTextView named tvTotalXCount. There are
     * four such pairs: Ctc, Deduction, Earning and Gross.
     */
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvTotalCtc;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvTotalCtcCount;
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvTotalDeduction;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvTotalDeductionCount;
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvTotalEarning;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvTotalEarningCount;
    @NonNull
    public final com.ixvator.base.utils.RobotoSemiboldTextView tvTotalGross;
    @NonNull
    public final com.ixvator.base.utils.RobotoTextView tvTotalGrossCount;
    /**
     * A plain View with id vw_Gross. No narrower type is given for it.
     */
    @NonNull
    public final android.view.View vwGross;

    protected SalaryBreakupBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentHistoryMenuBottom
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivNotch
        , androidx.recyclerview.widget.RecyclerView rvSummary
        , com.ixvator.base.utils.PoppinsTextView tvHeading
        , com.ixvator.base.utils.RobotoSemiboldTextView tvTotalCtc
        , com.ixvator.base.utils.RobotoTextView tvTotalCtcCount
        , com.ixvator.base.utils.RobotoSemiboldTextView tvTotalDeduction
        , com.ixvator.base.utils.RobotoTextView tvTotalDeductionCount
        , com.ixvator.base.utils.RobotoSemiboldTextView tvTotalEarning
        , com.ixvator.base.utils.RobotoTextView tvTotalEarningCount
        , com.ixvator.base.utils.RobotoSemiboldTextView tvTotalGross
        , com.ixvator.base.utils.RobotoTextView tvTotalGrossCount
        , android.view.View vwGross
    ) {
        // The superclass stores the root and the number of tracked observable fields. The subclass
        // passes 0 because the layout declares no variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
        this.ivClose = ivClose;
        this.ivNotch = ivNotch;
        this.rvSummary = rvSummary;
        this.tvHeading = tvHeading;
        this.tvTotalCtc = tvTotalCtc;
        this.tvTotalCtcCount = tvTotalCtcCount;
        this.tvTotalDeduction = tvTotalDeduction;
        this.tvTotalDeductionCount = tvTotalDeductionCount;
        this.tvTotalEarning = tvTotalEarning;
        this.tvTotalEarningCount = tvTotalEarningCount;
        this.tvTotalGross = tvTotalGross;
        this.tvTotalGrossCount = tvTotalGrossCount;
        this.vwGross = vwGross;
    }

    @NonNull
    public static SalaryBreakupBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component and uses the overload that accepts one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SalaryBreakupBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides layout params. When attachToRoot is true, the sheet content is also added
        // to it.
        return ViewDataBinding.<SalaryBreakupBottomsheetBinding>inflateInternal(inflater, R.layout.salary_breakup_bottomsheet, root, attachToRoot, component);
    }

    @NonNull
    public static SalaryBreakupBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Gets the default component, then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SalaryBreakupBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching. The caller, such as the code that shows the sheet, places
        // the returned root itself.
        return ViewDataBinding.<SalaryBreakupBottomsheetBinding>inflateInternal(inflater, R.layout.salary_breakup_bottomsheet, null, false, component);
    }

    public static SalaryBreakupBottomsheetBinding bind(@NonNull View view) {
        // Binds an already inflated sheet using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SalaryBreakupBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from salary_breakup_bottomsheet.
        return (SalaryBreakupBottomsheetBinding)bind(component, view, R.layout.salary_breakup_bottomsheet);
    }
}
