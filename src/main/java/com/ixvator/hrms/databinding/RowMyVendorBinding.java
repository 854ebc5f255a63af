/*
 * Binds the row_my_vendor layout to a VendorViewholderViewModel. The static inflate and bind
 * factories create or attach the layout through the data binding library. The constructor keeps
 * each child view as a final field, and the model sits in a bindable field whose setter a concrete
 * subclass must supply. Callers first inflate or bind a row, then hand it a model through
 * setModel.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import com.ixvator.hrms.viewmodels.VendorViewholderViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMyVendorBinding extends ViewDataBinding {

// views
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ConstraintLayout clAdminApproval;
    @NonNull
    public final CircleImageView ivApprover;
    @NonNull
    public final LinearLayout llMyGeneric;
    @NonNull
    public final RecyclerView rvApprover;
    @NonNull
    public final RobotoTextView tvApproverName;
    @NonNull
    public final RobotoTextView tvDate;
    @NonNull
    public final RobotoTextView tvRaisedOn;
    @NonNull
    public final RobotoTextView tvRemarks;
    @NonNull
    public final RobotoTextView tvRequestType;
    @NonNull
    public final ImageView vwOnline;
    // variables
    @Bindable
    protected VendorViewholderViewModel mModel;
    /**
     * The views are assigned after the super call, so every view field is set and final once
     * construction ends; _localFieldCount goes straight to ViewDataBinding.
     */
    protected RowMyVendorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          @NonNull Button btnRetry, @NonNull ConstraintLayout clAdminApproval, @NonNull CircleImageView ivApprover, @NonNull LinearLayout llMyGeneric, @NonNull RecyclerView rvApprover, @NonNull RobotoTextView tvApproverName, @NonNull RobotoTextView tvDate, @NonNull RobotoTextView tvRaisedOn, @NonNull RobotoTextView tvRemarks, @NonNull RobotoTextView tvRequestType, @NonNull ImageView vwOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.clAdminApproval = clAdminApproval;
        this.ivApprover = ivApprover;
        this.llMyGeneric = llMyGeneric;
        this.rvApprover = rvApprover;
        this.tvApproverName = tvApproverName;
        this.tvDate = tvDate;
        this.tvRaisedOn = tvRaisedOn;
        this.tvRemarks = tvRemarks;
        this.tvRequestType = tvRequestType;
        this.vwOnline = vwOnline;
    }

    /**
     * Returns the bindable field as it stands, so it is null until a model has been stored there.
     */
    public VendorViewholderViewModel getModel() {
        return mModel;
    }

    /**
     * Accepts null, so a row can be cleared of its model.
     */
    public abstract void setModel(@Nullable VendorViewholderViewModel model);
    @NonNull
    public static RowMyVendorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component. With attachToRoot true the row is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMyVendorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_my_vendor, root, attachToRoot, component);
    }

    @NonNull
    public static RowMyVendorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowMyVendorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the row gets no layout parameters from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_my_vendor, null, false, component);
    }

    public static RowMyVendorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMyVendorBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the row_my_vendor layout id, so view must be the root of a
        // view tree inflated from that layout.
        return (RowMyVendorBinding) bind(component, view, R.layout.row_my_vendor);
    }
}
