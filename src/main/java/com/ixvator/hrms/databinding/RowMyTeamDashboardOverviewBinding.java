/*
 * Holds the typed view handles for the team-dashboard overview row and the static ways to get one.
 * Every inflate overload ends in inflateInternal with R.layout.row_my_team_dashboard_overview.
 * Both bind overloads end in ViewDataBinding.bind with that layout id, so the library picks the
 * concrete subclass by layout. The fields are final and set once from the views the subclass maps.
 * No binding variables are declared.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * The public fields are set only through the protected constructor, so instances come from the
 * static factories or the subclass.
 */
public abstract class RowMyTeamDashboardOverviewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clOverviewItem;

    @NonNull
    public final Guideline guideline;

    /**
     * Typed as a RobotoTextView, so callers can set only text-view properties on it.
     */
    @NonNull
    public final RobotoTextView ivType;

    @NonNull
    public final RobotoSemiboldTextView tvCount;

    @NonNull
    public final RobotoTextView tvSubcontent;

    @NonNull
    public final RobotoSemiboldTextView tvType;

    /**
     * _localFieldCount is passed on to ViewDataBinding unchanged. The subclass passes 0 because it
     * observes nothing.
     */
    protected RowMyTeamDashboardOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout clOverviewItem, Guideline guideline, RobotoTextView ivType, RobotoSemiboldTextView tvCount, RobotoTextView tvSubcontent, RobotoSemiboldTextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOverviewItem = clOverviewItem;
        this.guideline = guideline;
        this.ivType = ivType;
        this.tvCount = tvCount;
        this.tvSubcontent = tvSubcontent;
        this.tvType = tvType;
    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    @NonNull
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                                       @Nullable ViewGroup root,
                                                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated row is added to root; when false, root only supplies
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                                       @Nullable ViewGroup root,
                                                                                       boolean attachToRoot,
                                                                                       @Nullable Object component) {
        return ViewDataBinding.<RowMyTeamDashboardOverviewBinding>inflateInternal(inflater, R.layout.row_my_team_dashboard_overview, root, attachToRoot, component);
    }

    @NonNull
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root view to a
     * container.
     */
    @NonNull
    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                                       @Nullable Object component) {
        return ViewDataBinding.<RowMyTeamDashboardOverviewBinding>inflateInternal(inflater, R.layout.row_my_team_dashboard_overview, null, false, component);
    }

    /**
     * Binds a view that already exists, using the default component.
     */
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding bind(@NonNull View view,
                                                                                     @Nullable Object component) {
        // The cast holds only if the view was inflated from row_my_team_dashboard_overview.
        return (RowMyTeamDashboardOverviewBinding)bind(component, view, R.layout.row_my_team_dashboard_overview);
    }
}
