/*
 * Holds direct references to the three required child views of the row_check_box layout, plus its
 * root. inflate always inflates without letting the inflater attach the view, adds it to the
 * parent itself only when asked, and then calls bind. bind looks up each id in turn and either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsTextView;

public final class RowCheckBoxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayoutCompat llCb;
    /**
     * tvError has no text or visibility set here. Any error display is left to the caller.
     */
    @NonNull
    public final TextView tvError;
    @NonNull
    public final PoppinsTextView tvLabel;

    private RowCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayoutCompat llCb,
            @NonNull TextView tvError, @NonNull PoppinsTextView tvLabel) {
        this.rootView = rootView;
        this.llCb = llCb;
        this.tvError = tvError;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater use its layout params, while false stops it
        // attaching the view on its own. parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.row_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the failing
        // id, which skips the return below.
        missingId: {
            id = R.id.ll_Cb;
            LinearLayoutCompat llCb = ViewBindings.findChildViewById(rootView, id);
            if (llCb == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_label;
            PoppinsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new RowCheckBoxBinding((LinearLayout) rootView, llCb, tvError, tvLabel);
        }
        // getResourceName returns the full name in package:type/entry form, for example ending in
        // id/tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
