/*
 * Declares the binding for a travel desk text area row. It exposes the etRow input layout and
 * tiRow edit text, holds a FieldItem in mData, and supplies static inflate and bind entry points
 * that all resolve the row_text_area_traveldesk layout. The concrete subclass supplies setData and
 * the binding logic.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class RowTextAreaTraveldeskBinding extends ViewDataBinding {
    /**
     * Filled once from the mapped views by the subclass constructor; being final, it stays the
     * same view for the life of the binding.
     */
    @NonNull
    public final IxvatorTextInputLayout etRow;
    @NonNull
    public final TextInputEditText tiRow;
    @Bindable
    protected FieldItem mData;

    protected RowTextAreaTraveldeskBinding(Object _bindingComponent, View _root, int
            _localFieldCount, IxvatorTextInputLayout etRow, TextInputEditText tiRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRow = etRow;
        this.tiRow = tiRow;
    }

    /**
     * Implementations store the item and schedule a rebind rather than updating the view at once.
     */
    public abstract void setData(@Nullable FieldItem Data);

    @Nullable
    public FieldItem getData() {
        return mData;
    }

    @NonNull
    public static RowTextAreaTraveldeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowTextAreaTraveldeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowTextAreaTraveldeskBinding>inflateInternal(inflater, com.ixvator.hrms.R.layout.row_text_area_traveldesk, root, attachToRoot, component);
    }

    @NonNull
    public static RowTextAreaTraveldeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowTextAreaTraveldeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // Passes no parent and no attach, so the root view is returned unattached.
        return ViewDataBinding.<RowTextAreaTraveldeskBinding>inflateInternal(inflater, com.ixvator.hrms.R.layout.row_text_area_traveldesk, null, false, component);
    }

    public static RowTextAreaTraveldeskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTextAreaTraveldeskBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for row_text_area_traveldesk on this view and casts it to this
        // type.
        return (RowTextAreaTraveldeskBinding) bind(component, view, com.ixvator.hrms.R.layout.row_text_area_traveldesk);
    }
}
