/*
 * Holds the handles for the team leaderboard row: a nested placeholder binding, a RecyclerView and
 * a label. Its inflate and bind overloads all resolve through R.layout.row_my_team_leaderboard,
 * either into inflateInternal or into ViewDataBinding.bind. The library then builds the concrete
 * subclass, which supplies the three handles to the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public abstract class RowMyTeamLeaderboardBinding extends ViewDataBinding {

    /**
     * A binding for an included layout rather than a View; its root view is reached through the
     * nested binding.
     */
    @NonNull
    public final TeamPlaceholderBinding itemError;

    @NonNull
    public final RecyclerView rvLeaderboard;

    @NonNull
    public final PoppinsSemiBoldTextView tvLabel;

    /**
     * The subclass passes 1 as _localFieldCount so itemError can be observed as field 0.
     */
    protected RowMyTeamLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TeamPlaceholderBinding itemError, RecyclerView rvLeaderboard, PoppinsSemiBoldTextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemError = itemError;
        this.rvLeaderboard = rvLeaderboard;
        this.tvLabel = tvLabel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the row is added to root.
     */
    @NonNull
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup root,
                                                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes component straight to inflateInternal together with this row's layout id.
     */
    @NonNull
    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup root,
                                                                                 boolean attachToRoot,
                                                                                 @Nullable Object component) {
        return ViewDataBinding.<RowMyTeamLeaderboardBinding>inflateInternal(inflater, R.layout.row_my_team_leaderboard, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated row is left detached.
     */
    @NonNull
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null as parent and false for attach, so the result has no layout parameters from a
     * container.
     */
    @NonNull
    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable Object component) {
        return ViewDataBinding.<RowMyTeamLeaderboardBinding>inflateInternal(inflater, R.layout.row_my_team_leaderboard, null, false, component);
    }

    /**
     * Binds an existing view using the default component.
     */
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only for a view inflated from row_my_team_leaderboard.
     */
    @Deprecated
    public static com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding bind(@NonNull View view,
                                                                              @Nullable Object component) {
        return (RowMyTeamLeaderboardBinding)bind(component, view, R.layout.row_my_team_leaderboard);
    }
}
