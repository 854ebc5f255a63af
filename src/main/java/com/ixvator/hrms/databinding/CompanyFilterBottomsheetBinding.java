/*
 * Declares the data-binding type for company_filter_bottomsheet, with thirteen public view fields
 * filled once by the constructor. Every inflate and bind overload ends in a call into
 * ViewDataBinding (inflateInternal or bind) with the company_filter_bottomsheet layout ID. The
 * data binding library then builds the concrete subclass for that layout, such as
 * CompanyFilterBottomsheetBindingImpl, and the result is cast to this type. The overloads without
 * a component use DataBindingUtil's default component, and those that take one explicitly are
 * marked deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public abstract class CompanyFilterBottomsheetBinding extends ViewDataBinding {

    @NonNull
    public final Button btnClearFilter;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivNotch;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llFilterOptions;

    @NonNull
    public final RecyclerView rvEntities;

    @NonNull
    public final PoppinsTextView tvBranch;

    @NonNull
    public final PoppinsTextView tvDepartment;

    @NonNull
    public final PoppinsTextView tvEntity;

    @NonNull
    public final PoppinsTextView tvFilterByLabel;

    @NonNull
    public final RobotoSemiboldTextView tvFilterLabel;

    @NonNull
    public final PoppinsTextView tvLocation;

    /**
     * Subclasses pass the views already resolved, and _localFieldCount is the number of observable
     * fields the binding tracks; the implementation in this package passes 0.
     */
    protected CompanyFilterBottomsheetBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, Button btnClearFilter, Button btnSubmit,
                                              Guideline guideline, ImageView ivNotch, LinearLayout llAction,
                                              LinearLayout llFilterOptions, RecyclerView rvEntities,
                                              PoppinsTextView tvBranch, PoppinsTextView tvDepartment,
                                              PoppinsTextView tvEntity, PoppinsTextView tvFilterByLabel,
                                              RobotoSemiboldTextView tvFilterLabel, PoppinsTextView tvLocation) {
        // The superclass keeps the root and component before the view fields are assigned, so the
        // fields are final and set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearFilter = btnClearFilter;
        this.btnSubmit = btnSubmit;
        this.guideline = guideline;
        this.ivNotch = ivNotch;
        this.llAction = llAction;
        this.llFilterOptions = llFilterOptions;
        this.rvEntities = rvEntities;
        this.tvBranch = tvBranch;
        this.tvDepartment = tvDepartment;
        this.tvEntity = tvEntity;
        this.tvFilterByLabel = tvFilterByLabel;
        this.tvFilterLabel = tvFilterLabel;
        this.tvLocation = tvLocation;
    }

    @NonNull
    public static CompanyFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one registered through DataBindingUtil, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanyFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the view-binding classes in this package, attachToRoot is passed on to the
        // library's inflation, so when it is true the new root is attached to root as part of
        // inflating.
        return ViewDataBinding.<CompanyFilterBottomsheetBinding>inflateInternal(inflater, R.layout.company_filter_bottomsheet, root, attachToRoot, component);
    }

    @NonNull
    public static CompanyFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is used here as well; the overload below does the work.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompanyFilterBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // A null parent with attach set to false yields a detached root with no layout params from
        // a parent.
        return ViewDataBinding.<CompanyFilterBottomsheetBinding>inflateInternal(inflater, R.layout.company_filter_bottomsheet, null, false, component);
    }

    public static CompanyFilterBottomsheetBinding bind(@NonNull View view) {
        // This delegates with the default component, so the result is the same as calling the
        // two-argument bind with it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompanyFilterBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a company_filter_bottomsheet layout, since
        // the library builds the binding from the layout ID given here.
        return (CompanyFilterBottomsheetBinding)bind(component, view, R.layout.company_filter_bottomsheet);
    }
}
