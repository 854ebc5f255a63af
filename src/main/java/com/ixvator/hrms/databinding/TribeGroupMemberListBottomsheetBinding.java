/*
 * Gives typed, non-null references to the views of the tribe_group_member_list_bottomsheet layout:
 * a toolbar with a heading, a search box, a member list and a placeholder. There are no action
 * buttons. Callers get an instance from a static inflate overload that inflates the layout and
 * builds the binding together, or from bind on a view already inflated from it. All overloads end
 * in ViewDataBinding's inflateInternal or bind with the same layout resource id. The fields are
 * final and set once by the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class TribeGroupMemberListBottomsheetBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Root FrameLayout; the subclass fills it from slot 0, which holds the root of the mapped
     * tree.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentHistoryMenuBottom;
    @NonNull
    public final android.widget.ImageView ivNotch;
    @NonNull
    public final com.ixvator.base.utils.components.NoDataView llPlaceholder;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMembers;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.ixvator.base.utils.PoppinsBoldTextView tvHeading;

    /**
     * Only a subclass can call this; views must arrive in the same order as the fields, already
     * cast to their types.
     */
    protected TribeGroupMemberListBottomsheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, EditText etSearch,
        FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch, NoDataView llPlaceholder,
        RecyclerView rvMembers, Toolbar toolbar, PoppinsBoldTextView tvHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.etSearch = etSearch;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
        this.ivNotch = ivNotch;
        this.llPlaceholder = llPlaceholder;
        this.rvMembers = rvMembers;
        this.toolbar = toolbar;
        this.tvHeading = tvHeading;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the returned view is not
     * added to it.
     */
    @NonNull
    public static TribeGroupMemberListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeGroupMemberListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TribeGroupMemberListBottomsheetBinding>inflateInternal(inflater, R.layout.tribe_group_member_list_bottomsheet, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view's layout params stay unresolved until the caller
     * adds it to a container.
     */
    @NonNull
    public static TribeGroupMemberListBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeGroupMemberListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TribeGroupMemberListBottomsheetBinding>inflateInternal(inflater, R.layout.tribe_group_member_list_bottomsheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated tribe_group_member_list_bottomsheet layout for the
     * cast below to get this type.
     */
    public static TribeGroupMemberListBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TribeGroupMemberListBottomsheetBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (TribeGroupMemberListBottomsheetBinding)bind(component, view, R.layout.tribe_group_member_list_bottomsheet);
    }
}
