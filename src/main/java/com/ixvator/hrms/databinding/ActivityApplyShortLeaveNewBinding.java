/*
 * Holds the root ConstraintLayout of the apply-short-leave-new layout and its
 * FragmentContainerView host. inflate creates the views and hands the root to bind. bind looks the
 * container up by id and throws if it is missing, so a returned binding has both views.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class ActivityApplyShortLeaveNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView myNavHostFragment;

    private ActivityApplyShortLeaveNewBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView myNavHostFragment) {
        this.rootView = rootView;
        this.myNavHostFragment = myNavHostFragment;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyShortLeaveNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyShortLeaveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so bind receives the
        // layout root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_apply_short_leave_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyShortLeaveNewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the single error path after it.
        missingId: {
            id = R.id.my_nav_host_fragment;
            FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (myNavHostFragment == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ActivityApplyShortLeaveNewBinding((ConstraintLayout) rootView, myNavHostFragment);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
