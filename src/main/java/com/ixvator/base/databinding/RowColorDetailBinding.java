/*
 * Holds direct references to the two required children of the row_color_detail layout and its
 * root, with no data binding involved. inflate inflates without letting the inflater attach the
 * view, adds it to the parent only on request, and hands the result to bind. bind finds each id in
 * turn and either builds the binding or throws with the resource name of the first missing id.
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

public final class RowColorDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvColorDetail;
    @NonNull
    public final LinearLayoutCompat vwColor;

    private RowColorDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColorDetail,
            @NonNull LinearLayoutCompat vwColor) {
        this.rootView = rootView;
        this.tvColorDetail = tvColorDetail;
        this.vwColor = vwColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowColorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowColorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, and attaching is done below only on
        // request. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.row_color_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowColorDetailBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block, keeping the failing id for the error
        // message.
        missingId: {
            id = R.id.tv_color_detail;
            TextView tvColorDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvColorDetail == null) {
                break missingId;
            }

            id = R.id.vw_color;
            LinearLayoutCompat vwColor = ViewBindings.findChildViewById(rootView, id);
            if (vwColor == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new RowColorDetailBinding((LinearLayout) rootView, tvColorDetail, vwColor);
        }
        // The resource name is resolved only on failure, so the successful path never pays for the
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
