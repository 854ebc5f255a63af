/*
 * Holds direct references to the three required children of the row_file_layout layout and its
 * ConstraintLayout root, with no data binding involved. inflate inflates without letting the
 * inflater attach the view, adds it to the parent only on request, and calls bind. bind finds each
 * id in order and either returns the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class RowFileLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFileType;
    @NonNull
    public final TextView tvFilename;

    private RowFileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivFileType, @NonNull TextView tvFilename) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFileType = ivFileType;
        this.tvFilename = tvFilename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.row_file_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFileLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id set to the view that could not
        // be found.
        missingId: {
            // The ids here mix styles (ivClose, iv_file_type, tvFilename), so a layout edit must
            // keep each exact id or bind fails.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_file_type;
            ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
            if (ivFileType == null) {
                break missingId;
            }

            id = R.id.tvFilename;
            TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
            if (tvFilename == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new RowFileLayoutBinding((ConstraintLayout) rootView, ivClose, ivFileType,
                    tvFilename);
        }
        // This runs only when a lookup failed, and turns the numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
