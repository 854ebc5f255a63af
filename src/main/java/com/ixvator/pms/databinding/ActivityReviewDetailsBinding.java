/*
 * Holds typed references to the views of the activity_review_details layout. These include a
 * nested EmployeeReviewDetailsBinding for the employee section, plus a toolbar, heading, tabs, a
 * common-details LinearLayout, a RecyclerView and a NoDataView placeholder. inflate creates the
 * view tree and passes it to bind, which checks each required child in turn and throws as soon as
 * one is absent. The root ConstraintLayout is stored both as the private root returned by getRoot
 * and as the public field main.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;

public final class ActivityReviewDetailsBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Employee details view.
     */
    @NonNull
    public final EmployeeReviewDetailsBinding employeeView;
    /**
     * Linear layout for common details.
     */
    @NonNull
    public final LinearLayout llCommonDetails;
    /**
     * Placeholder view.
     */
    @NonNull
    public final NoDataView llPlaceholder;
    /**
     * Main constraint layout.
     */
    @NonNull
    public final ConstraintLayout main;
    /**
     * Recycler view for data.
     */
    @NonNull
    public final RecyclerView rvData;
    /**
     * Tab layout.
     */
    @NonNull
    public final TabLayout tabs;
    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * Heading text view.
     */
    @NonNull
    public final PoppinsSemiBoldTextView tvHeading;

    /**
     * The constructor is private, so every instance comes from bind with all nine references
     * already resolved and non-null.
     */
    private ActivityReviewDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmployeeReviewDetailsBinding employeeView,
            @NonNull LinearLayout llCommonDetails,
            @NonNull NoDataView llPlaceholder,
            @NonNull ConstraintLayout main,
            @NonNull RecyclerView rvData,
            @NonNull TabLayout tabs,
            @NonNull Toolbar toolbar,
            @NonNull PoppinsSemiBoldTextView tvHeading
    ) {
        this.rootView = rootView;
        this.employeeView = employeeView;
        this.llCommonDetails = llCommonDetails;
        this.llPlaceholder = llPlaceholder;
        this.main = main;
        this.rvData = rvData;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvHeading = tvHeading;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches, and addView below does it instead. When attachToParent is
        // true, parent must be non-null.
        View view = inflater.inflate(R.layout.activity_review_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityReviewDetailsBinding bind(@NonNull View rootView) {
        int id;

        // The employee section is found as a plain View and then passed to
        // EmployeeReviewDetailsBinding.bind. That builds the nested holder from this subtree,
        // which is how employeeView exposes the section's own views.
        id = R.id.employeeView;
        View employeeViewRoot = ViewBindings.findChildViewById(rootView, id);
        // The variable starts as null only so it is declared before the branch. The else branch
        // throws, so after this block employeeView is never null.
        EmployeeReviewDetailsBinding employeeView = null;
        if (employeeViewRoot != null) {
            employeeView = EmployeeReviewDetailsBinding.bind(employeeViewRoot);
        } else {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        // Each remaining view follows the same steps: set id, look it up, and throw at once if it
        // is null. Checking stops at the first missing view, in the order llCommonDetails,
        // ll_placeholder, rv_data, tabs, toolbar, tvHeading.
        id = R.id.llCommonDetails;
        LinearLayout llCommonDetails = ViewBindings.findChildViewById(rootView, id);
        if (llCommonDetails == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        // Setting id before each lookup makes the message name the view that failed. For example,
        // a missing placeholder produces a message ending in the resource name for ll_placeholder.
        id = R.id.ll_placeholder;
        NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (llPlaceholder == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.rv_data;
        RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
        if (rvData == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        id = R.id.tvHeading;
        PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
        if (tvHeading == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        // rootView is passed twice, each time cast to ConstraintLayout: once as the root and once
        // as main. So main and getRoot() return the same object, and a root of another type fails
        // here with ClassCastException.
        return new ActivityReviewDetailsBinding(
                (ConstraintLayout) rootView,
                employeeView,
                llCommonDetails,
                llPlaceholder,
                (ConstraintLayout) rootView,
                rvData,
                tabs,
                toolbar,
                tvHeading
        );
    }
}
