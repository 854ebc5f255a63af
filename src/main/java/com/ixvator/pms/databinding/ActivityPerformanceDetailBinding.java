/*
 * Holds typed references to the views of the activity_performance_detail layout: a toolbar, a
 * heading text, a RecyclerView for the list and a NoDataView placeholder. inflate builds the view
 * tree from the layout and passes it to bind. bind finds each child by id and constructs the
 * holder only if every lookup succeeds, otherwise it throws with the missing id's name. getRoot
 * returns the root ConstraintLayout.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;

public final class ActivityPerformanceDetailBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A placeholder view displayed when there's no data.
     */
    @NonNull
    public final NoDataView llPlaceholder;
    /**
     * A RecyclerView used to display a list of performance detail items.
     */
    @NonNull
    public final RecyclerView rvData;
    /**
     * The toolbar displayed at the top of the screen.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * A heading text view.
     */
    @NonNull
    public final PoppinsSemiBoldTextView tvHeading;

    /**
     * The constructor is private and stores the references without checks; bind is the only caller
     * and has already rejected nulls.
     */
    private ActivityPerformanceDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NoDataView llPlaceholder,
            @NonNull RecyclerView rvData,
            @NonNull Toolbar toolbar,
            @NonNull PoppinsSemiBoldTextView tvHeading
    ) {
        this.rootView = rootView;
        this.llPlaceholder = llPlaceholder;
        this.rvData = rvData;
        this.toolbar = toolbar;
        this.tvHeading = tvHeading;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller is left to place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerformanceDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches; the manual addView below handles that. A null parent is
        // therefore only allowed when attachToParent is false.
        View view = inflater.inflate(R.layout.activity_performance_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPerformanceDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_placeholder, rv_data, toolbar, tv_heading. id is updated
        // before each one, so the throw at the end names the view where the chain stopped.
        id = R.id.ll_placeholder;
        NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (llPlaceholder != null) {
            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.tv_heading;
                    PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
                    if (tvHeading != null) {
                        // The root is cast to ConstraintLayout here, so bind fails with
                        // ClassCastException for a root of another type, even when all four
                        // children exist.
                        return new ActivityPerformanceDetailBinding(
                                (ConstraintLayout) rootView,
                                llPlaceholder,
                                rvData,
                                toolbar,
                                tvHeading
                        );
                    }
                }
            }
        }
        // If, for example, rv_data is missing, id still equals R.id.rv_data and the message ends
        // with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
