/*
 * Wraps the row_new_radio layout, a LinearLayout root holding a RadioGroup and an error TextView,
 * so callers reach both children as typed fields. Both inflate methods create the view tree and
 * hand its root to bind, which finds each child by id and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowNewRadioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup rgValue;

    @NonNull
    public final TextView tvError;

    private RowNewRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgValue,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.rgValue = rgValue;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNewRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowNewRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout params; attaching is done on the
        // next line, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_new_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNewRadioBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.rg_value;
            RadioGroup rgValue = ViewBindings.findChildViewById(rootView, id);
            if (rgValue == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type fails here with a
            // ClassCastException instead of the missing-view error.
            return new RowNewRadioBinding((LinearLayout) rootView, rgValue, tvError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
