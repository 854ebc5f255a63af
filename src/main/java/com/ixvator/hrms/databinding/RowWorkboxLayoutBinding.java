/*
 * Gives typed access to the image and two text views of row_workbox_layout without data binding.
 * inflate creates the view tree and then always goes through bind. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. getRoot returns the LinearLayout that the binding was built on.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowWorkboxLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivRow;
    @NonNull
    public final RobotoSemiboldTextView tvCount;
    @NonNull
    public final RobotoTextView tvName;

    private RowWorkboxLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRow,
                                    @NonNull RobotoSemiboldTextView tvCount, @NonNull RobotoTextView tvName) {
        this.rootView = rootView;
        this.ivRow = ivRow;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowWorkboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowWorkboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand afterwards.
        // This keeps root as the inflated row itself, since LayoutInflater returns the parent
        // instead when it attaches.
        View root = inflater.inflate(R.layout.row_workbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout missing a required child throws here.
        return bind(root);
    }

    @NonNull
    public static RowWorkboxLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the child being looked up. When a lookup returns null, it
        // names the view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after the
        // block. It skips the lookups that remain.
        missingId:
        {
            id = R.id.iv_row;
            ImageView ivRow = ViewBindings.findChildViewById(rootView, R.id.iv_row);
            // For example, if iv_row exists but tv_count does not, the block is left with id equal
            // to R.id.tv_count, and tv_name is never searched.
            if (ivRow == null) {
                break missingId;
            }
            id = R.id.tv_count;
            RobotoSemiboldTextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_name;
            RobotoTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // This cast requires the root of the layout to be a LinearLayout. Any other view type
            // throws ClassCastException.
            return new RowWorkboxLayoutBinding((LinearLayout) rootView, ivRow, tvCount, tvName);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
