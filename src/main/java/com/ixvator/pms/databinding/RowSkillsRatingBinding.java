/*
 * Wraps the row_skills_rating layout: it inflates the row, then bind looks up the chip, guideline
 * and rating bar by id and keeps them as final fields next to the root. Lookups run in a fixed
 * order inside a labeled block; the first one that returns null exits the block, and the method
 * throws with the resource name of that id.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.ixvator.pms.R;

public final class RowSkillsRatingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Chip chip1;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Private, so instances come only from bind, after all three views are found.
     */
    private RowSkillsRatingBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
            @NonNull Guideline guideline, @NonNull AppCompatRatingBar ratingBar) {
        this.rootView = rootView;
        this.chip1 = chip1;
        this.guideline = guideline;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSkillsRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSkillsRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the row root, not the parent;
        // when attachToParent is true the row is added here, so parent must then be non-null.
        View root = inflater.inflate(R.layout.row_skills_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSkillsRatingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names exactly the view that
        // was missing.
        missingId: {
            id = R.id.chip_1;
            Chip chip1 = ViewBindings.findChildViewById(rootView, id);
            if (chip1 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new RowSkillsRatingBinding((ConstraintLayout) rootView, chip1, guideline,
                    ratingBar);
        }
        // getResourceName gives the full package:type/name form, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
