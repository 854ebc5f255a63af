/*
 * Gives typed, non-null references to the views of the tribe_group_member_bottom_sheet layout, so
 * callers reach the search box, member list, placeholder and cancel/submit buttons without looking
 * views up by id. An instance comes from one of the static inflate methods, which inflate the
 * layout and build the binding in one step, or from bind on a view that already holds this layout.
 * Every path ends in ViewDataBinding's inflateInternal or bind with the same layout resource, and
 * that call builds the concrete subclass. All fields are final and set once, in the constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class TribeGroupMemberBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Root FrameLayout of the layout; the subclass takes it from slot 0 of the mapped views, the
     * slot reserved for the root.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentHistoryMenuBottom;
    @NonNull
    public final android.widget.ImageView ivNotch;
    @NonNull
    public final android.widget.LinearLayout llAction;
    @NonNull
    public final com.ixvator.base.utils.components.NoDataView llPlaceholder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMembers;
    @NonNull
    public final com.ixvator.base.utils.PoppinsBoldTextView tvHeading;

    /**
     * Protected, so only a subclass can build it; _localFieldCount tells ViewDataBinding how many
     * observable locals it tracks, and each view argument must already be cast to its field's
     * type.
     */
    protected TribeGroupMemberBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, Button btnCancel, Button btnSubmit,
        EditText etSearch, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
        LinearLayout llAction, NoDataView llPlaceholder, RecyclerView rvMembers,
        PoppinsBoldTextView tvHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etSearch = etSearch;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
        this.ivNotch = ivNotch;
        this.llAction = llAction;
        this.llPlaceholder = llPlaceholder;
        this.rvMembers = rvMembers;
        this.tvHeading = tvHeading;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root is used only for
     * layout params, and the new view stays detached.
     */
    @NonNull
    public static TribeGroupMemberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeGroupMemberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id decides which binding class comes back, so changing it here
        // changes the type the cast expects.
        return ViewDataBinding.<TribeGroupMemberBottomSheetBinding>inflateInternal(inflater, R.layout.tribe_group_member_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view's layout params are not resolved against a
     * container until the caller adds it.
     */
    @NonNull
    public static TribeGroupMemberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeGroupMemberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TribeGroupMemberBottomSheetBinding>inflateInternal(inflater, R.layout.tribe_group_member_bottom_sheet, null, false, component);
    }

    /**
     * The view should be the root of an inflated tribe_group_member_bottom_sheet layout; the
     * default component is passed through.
     */
    public static TribeGroupMemberBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TribeGroupMemberBottomSheetBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result is cast to this type, so a view bound to some other layout does not yield
        // this binding.
        return (TribeGroupMemberBottomSheetBinding)bind(component, view, R.layout.tribe_group_member_bottom_sheet);
    }
}
