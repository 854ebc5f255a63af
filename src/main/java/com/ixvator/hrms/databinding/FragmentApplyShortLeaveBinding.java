/*
 * Declares typed handles to the id-bearing views of the fragment_apply_short_leave layout, along
 * with the static entry points that create them. Each inflate overload and bind hands the layout
 * id to the data-binding library. The library builds the concrete subclass and passes every found
 * view into the protected constructor, so the public fields are set once and never reassigned.
 * Overloads without a component argument fill in DataBindingUtil's default component. The
 * deprecated forms let a caller pass one explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentApplyShortLeaveBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ConstraintLayout clHeading;
    @NonNull
    public final IxvatorTextInputLayout etReason;
    @NonNull
    public final ImageView ivInfoRounded;
    @NonNull
    public final CircleImageView ivUserImage;
    @NonNull
    public final CircleImageView ivUserImage2;
    @NonNull
    public final CircleImageView ivUserImage3;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final LinearLayout llMembers;
    @NonNull
    public final NestedScrollView nsvDataView;
    /**
     * Holds the binding of an included layout rather than a plain view, so the row's own views are
     * reached through this object's fields.
     */
    @NonNull
    public final RowShortLeaveBinding selectDateLayout;
    @NonNull
    public final AutoCompleteTextView spReason;
    @NonNull
    public final IxvatorTextInputLayout tiReason;
    @NonNull
    public final RobotoTextView tvAvailableBalance;
    @NonNull
    public final PoppinsBoldTextView tvHeading;
    @NonNull
    public final RobotoTextView tvMembersOnLeave;
    @NonNull
    public final PoppinsTextView tvSelectDateLabel;
    /**
     * Only subclasses or same-package code can call this. The view arguments come from the
     * library's scan of the inflated tree and are stored as given. _localFieldCount tells the base
     * class how many observable fields the subclass will track.
     */
    protected FragmentApplyShortLeaveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnCancel, Button btnSubmit, ConstraintLayout clHeading,
            IxvatorTextInputLayout etReason, ImageView ivInfoRounded, CircleImageView ivUserImage,
            CircleImageView ivUserImage2, CircleImageView ivUserImage3, LinearLayout llAction,
            LinearLayout llMembers, NestedScrollView nsvDataView,
            RowShortLeaveBinding selectDateLayout, AutoCompleteTextView spReason,
            IxvatorTextInputLayout tiReason, RobotoTextView tvAvailableBalance,
            PoppinsBoldTextView tvHeading, RobotoTextView tvMembersOnLeave,
            PoppinsTextView tvSelectDateLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.clHeading = clHeading;
        this.etReason = etReason;
        this.ivInfoRounded = ivInfoRounded;
        this.ivUserImage = ivUserImage;
        this.ivUserImage2 = ivUserImage2;
        this.ivUserImage3 = ivUserImage3;
        this.llAction = llAction;
        this.llMembers = llMembers;
        this.nsvDataView = nsvDataView;
        this.selectDateLayout = selectDateLayout;
        this.spReason = spReason;
        this.tiReason = tiReason;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvHeading = tvHeading;
        this.tvMembersOnLeave = tvMembersOnLeave;
        this.tvSelectDateLabel = tvSelectDateLabel;
    }

    /**
     * Inflates under root with the default component. When attachToRoot is true the new tree is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every inflate overload yields a binding over the same
        // view tree.
        return ViewDataBinding.<FragmentApplyShortLeaveBinding>inflateInternal(inflater, R.layout.fragment_apply_short_leave, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root is detached, and the caller must add it to a container.
     */
    @NonNull
    public static FragmentApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with a false attach flag keeps the tree unattached, matching the
        // single-argument overload.
        return ViewDataBinding.<FragmentApplyShortLeaveBinding>inflateInternal(inflater, R.layout.fragment_apply_short_leave, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new tree.
     */
    public static FragmentApplyShortLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplyShortLeaveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind is keyed by the layout id, and its ViewDataBinding result is narrowed
        // to this type by the cast.
        return (FragmentApplyShortLeaveBinding)bind(component, view, R.layout.fragment_apply_short_leave);
    }
}
