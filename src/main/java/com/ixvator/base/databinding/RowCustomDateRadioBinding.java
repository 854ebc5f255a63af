/*
 * Holds direct references to the four required children of the row_custom_date_radio layout: a
 * radio button, a LinearLayout container and two IxvatorTextInputLayout fields for start and end,
 * plus the root. inflate always inflates without letting the inflater attach the view, adds it to
 * the parent only on request, and calls bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public final class RowCustomDateRadioBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llDates;
    @NonNull
    public final RadioButton rbItem;
    @NonNull
    public final IxvatorTextInputLayout tiEndDate;
    @NonNull
    public final IxvatorTextInputLayout tiStartDate;

    private RowCustomDateRadioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDates,
            @NonNull RadioButton rbItem, @NonNull IxvatorTextInputLayout tiEndDate,
            @NonNull IxvatorTextInputLayout tiStartDate) {
        this.rootView = rootView;
        this.llDates = llDates;
        this.rbItem = rbItem;
        this.tiEndDate = tiEndDate;
        this.tiStartDate = tiStartDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomDateRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomDateRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, and attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.row_custom_date_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomDateRadioBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view. The id that failed is left in id for the message
        // below.
        missingId: {
            id = R.id.ll_dates;
            LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
            if (llDates == null) {
                break missingId;
            }

            id = R.id.rb_item;
            RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            // The end date is looked up before the start date, so when both are missing, the error
            // names ti_end_date.
            id = R.id.ti_end_date;
            IxvatorTextInputLayout tiEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tiEndDate == null) {
                break missingId;
            }

            id = R.id.ti_start_date;
            IxvatorTextInputLayout tiStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tiStartDate == null) {
                break missingId;
            }

            // The constructor takes the end layout before the start layout. Swapping these
            // arguments would swap the two public fields.
            return new RowCustomDateRadioBinding((LinearLayout) rootView, llDates, rbItem,
                    tiEndDate, tiStartDate);
        }
        // This resolves the missing id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
