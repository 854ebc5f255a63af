/*
 * Gives typed, non-null references to the views of the tribe_reply_bottom_sheet layout: a toolbar,
 * a scrolling area with a reply list and placeholder, a nested binding for one chat row, and a
 * message bar with an input, send and extra action icons, a progress bar and a file list.
 * parentMessage is a RowChatBinding rather than a view, so a caller sets the chat row's content
 * through that nested binding. Instances come from the static inflate overloads, which inflate and
 * bind together, or from bind on an existing root view. Every path ends in ViewDataBinding's
 * inflateInternal or bind with the tribe_reply_bottom_sheet resource. All fields are final and
 * assigned once by the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.components.LottiePlaceholderWidget;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TribeReplyBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView btnAtRate;
    @NonNull
    public final android.widget.ImageView btnAttachment;
    @NonNull
    public final android.widget.ImageView btnChart;
    @NonNull
    public final android.widget.ImageView btnExpand;
    @NonNull
    public final android.widget.ImageView btnSend;
    @NonNull
    public final android.widget.ImageView btnSmiley;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChatReply;
    @NonNull
    public final android.widget.EditText etMessage;
    /**
     * Root FrameLayout of the sheet; the subclass fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentHistoryMenuBottom;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivMyLogo;
    @NonNull
    public final android.widget.ImageView ivNotch;
    @NonNull
    public final com.ixvator.base.utils.components.LottiePlaceholderWidget ivPlaceholder;
    /**
     * Container that holds the included chat row whose binding is parentMessage.
     */
    @NonNull
    public final android.widget.LinearLayout llMessage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llPlaceholder;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsvReply;
    /**
     * Binding of the included row_chat layout; its lifecycle owner, pending state and rebinds are
     * driven through this outer binding by the subclass.
     */
    @NonNull
    public final com.ixvator.hrms.databinding.RowChatBinding parentMessage;
    /**
     * Progress indicator in the message bar, separate from the send icon.
     */
    @NonNull
    public final android.widget.ProgressBar pbMessage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFiles;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplies;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Field named view, which sits next to the constructor parameter of the same name; the
     * this-qualified assignment below keeps the two apart.
     */
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View vw1;
    @NonNull
    public final android.view.View vw2;

    /**
     * Protected, so only a subclass builds it; the 25 views and the nested binding must be passed
     * in field order, already cast to their declared types.
     */
    protected TribeReplyBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ImageView btnAtRate, ImageView btnAttachment,
        ImageView btnChart, ImageView btnExpand, ImageView btnSend, ImageView btnSmiley,
        ConstraintLayout clChatReply, EditText etMessage, FrameLayout fragmentHistoryMenuBottom,
        CircleImageView ivMyLogo, ImageView ivNotch, LottiePlaceholderWidget ivPlaceholder,
        LinearLayout llMessage, LinearLayoutCompat llPlaceholder, NestedScrollView nsvReply,
        RowChatBinding parentMessage, ProgressBar pbMessage, ConstraintLayout relativeLayout2,
        RecyclerView rvFiles, RecyclerView rvReplies, Toolbar toolbar, View view, View vw1,
        View vw2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnAtRate = btnAtRate;
        this.btnAttachment = btnAttachment;
        this.btnChart = btnChart;
        this.btnExpand = btnExpand;
        this.btnSend = btnSend;
        this.btnSmiley = btnSmiley;
        this.clChatReply = clChatReply;
        this.etMessage = etMessage;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
        this.ivMyLogo = ivMyLogo;
        this.ivNotch = ivNotch;
        this.ivPlaceholder = ivPlaceholder;
        this.llMessage = llMessage;
        this.llPlaceholder = llPlaceholder;
        this.nsvReply = nsvReply;
        this.parentMessage = parentMessage;
        this.pbMessage = pbMessage;
        this.relativeLayout2 = relativeLayout2;
        this.rvFiles = rvFiles;
        this.rvReplies = rvReplies;
        this.toolbar = toolbar;
        // The this prefix is required here, because the parameter view hides the field of the same
        // name.
        this.view = view;
        this.vw1 = vw1;
        this.vw2 = vw2;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the new view stays detached.
     */
    @NonNull
    public static TribeReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TribeReplyBottomSheetBinding>inflateInternal(inflater, R.layout.tribe_reply_bottom_sheet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params stay unresolved until the caller adds
     * it to a container.
     */
    @NonNull
    public static TribeReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TribeReplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TribeReplyBottomSheetBinding>inflateInternal(inflater, R.layout.tribe_reply_bottom_sheet, null, false, component);
    }

    /**
     * The view must be the root of an inflated tribe_reply_bottom_sheet layout; bind casts the
     * result to this type.
     */
    public static TribeReplyBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TribeReplyBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        return (TribeReplyBottomSheetBinding)bind(component, view, R.layout.tribe_reply_bottom_sheet);
    }
}
