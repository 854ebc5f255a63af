/*
 * Declares the view fields and entry points for a petty expense entry row whose layout carries one
 * PettyExpenseItem variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.row_petty_expense, and every bind overload wraps a view already inflated from that
 * layout. The resolved views reach the fifteen public final fields through the protected
 * constructor that a concrete subclass calls. The item is held in mData: setting it is left to the
 * abstract setData, while getData only reads the field.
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

import com.ixvator.base.pojo.pettycash.PettyExpenseItem;
import com.ixvator.hrms.R;

public abstract class RowPettyExpenseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnAddProof;
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout etAmount;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout etBillNumber;
    @NonNull
    public final android.widget.EditText etDate;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout etRemarks;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.RelativeLayout rlChooseFiles;
    @NonNull
    public final android.widget.RelativeLayout rlFileView;
    @NonNull
    public final android.widget.AutoCompleteTextView spExpenseType;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout tiDate;
    @NonNull
    public final com.ixvator.base.utils.IxvatorTextInputLayout tiExpenseType;
    @NonNull
    public final android.widget.TextView tvFileErrorMessage;
    @NonNull
    public final com.ixvator.base.utils.PoppinsTextView tvFileUploadLabel;
    @NonNull
    public final android.widget.TextView tvFilename;
    // variables
    @Bindable
    protected PettyExpenseItem mData;
    /**
     * Takes every view already cast by the subclass; _localFieldCount is the number of observable
     * fields the subclass tracks and goes straight to ViewDataBinding.
     */
    protected RowPettyExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnAddProof
            , android.widget.ImageView btnDelete
            , com.ixvator.base.utils.IxvatorTextInputLayout etAmount
            , com.ixvator.base.utils.IxvatorTextInputLayout etBillNumber
            , android.widget.EditText etDate
            , com.ixvator.base.utils.IxvatorTextInputLayout etRemarks
            , android.widget.ImageView ivClose
            , android.widget.RelativeLayout rlChooseFiles
            , android.widget.RelativeLayout rlFileView
            , android.widget.AutoCompleteTextView spExpenseType
            , com.ixvator.base.utils.IxvatorTextInputLayout tiDate
            , com.ixvator.base.utils.IxvatorTextInputLayout tiExpenseType
            , android.widget.TextView tvFileErrorMessage
            , com.ixvator.base.utils.PoppinsTextView tvFileUploadLabel
            , android.widget.TextView tvFilename
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddProof = btnAddProof;
        this.btnDelete = btnDelete;
        this.etAmount = etAmount;
        this.etBillNumber = etBillNumber;
        this.etDate = etDate;
        this.etRemarks = etRemarks;
        this.ivClose = ivClose;
        this.rlChooseFiles = rlChooseFiles;
        this.rlFileView = rlFileView;
        this.spExpenseType = spExpenseType;
        this.tiDate = tiDate;
        this.tiExpenseType = tiExpenseType;
        this.tvFileErrorMessage = tvFileErrorMessage;
        this.tvFileUploadLabel = tvFileUploadLabel;
        this.tvFilename = tvFilename;
    }
    /**
     * Abstract so the concrete binding can both store the item and mark its dirty flag; writing
     * mData directly would skip that and leave the views showing the old values.
     */
    public abstract void setData(@Nullable PettyExpenseItem data);
    @Nullable
    public PettyExpenseItem getData() {
        // Returns whatever was last passed to setData, or null before any call.
        return mData;
    }
    @NonNull
    public static RowPettyExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot decides whether the new
        // row is added to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPettyExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.row_petty_expense and returns the binding tied to the
        // new view, cast to this type.
        return ViewDataBinding.<RowPettyExpenseBinding>inflateInternal(inflater, R.layout.row_petty_expense, root, attachToRoot, component);
    }
    @NonNull
    public static RowPettyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPettyExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the row detached, and its root layout params are not
        // resolved against any parent.
        return ViewDataBinding.<RowPettyExpenseBinding>inflateInternal(inflater, R.layout.row_petty_expense, null, false, component);
    }
    public static RowPettyExpenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowPettyExpenseBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast holds only when the view came from
        // row_petty_expense.
        return (RowPettyExpenseBinding)bind(component, view, R.layout.row_petty_expense);
    }
}
