/*
 * Gives typed access to the views of a helpdesk conversation row: a date header, a pinned marker,
 * the chat block with avatar, title, time and message, and an attachment area holding an included
 * layout's binding. It is obtained by inflating row_helpdesk_conversation or binding a view
 * inflated from it; RowHelpdeskConversationBindingImpl fills the fields from its mapped slots.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.databinding.RowTribeImageBinding;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowHelpdeskConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttachment;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final CircleImageView ivUser;

  /**
   * Unlike the other fields this is a binding, not a view; its root sits in clAttachment, and
   * RowHelpdeskConversationBindingImpl forwards invalidation, pending checks and lifecycle to it.
   */
  @NonNull
  public final RowTribeImageBinding rowAttachment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RobotoTextView tvMessage;

  @NonNull
  public final TextView tvPinned;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned purely by position, and several share the TextView type, so swapping
   * tvDate, tvPinned, tvTime or tvTitle would compile yet show text in the wrong place.
   */
  protected RowHelpdeskConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAttachment, ConstraintLayout clChat,
      FrameLayout flDate, CircleImageView ivUser, RowTribeImageBinding rowAttachment,
      TextView tvDate, RobotoTextView tvMessage, TextView tvPinned, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttachment = clAttachment;
    this.clChat = clChat;
    this.flDate = flDate;
    this.ivUser = ivUser;
    this.rowAttachment = rowAttachment;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvPinned = tvPinned;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowHelpdeskConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpdeskConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHelpdeskConversationBinding>inflateInternal(inflater, R.layout.row_helpdesk_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static RowHelpdeskConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpdeskConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is detached and its layout params are not resolved.
    return ViewDataBinding.<RowHelpdeskConversationBinding>inflateInternal(inflater, R.layout.row_helpdesk_conversation, null, false, component);
  }

  public static RowHelpdeskConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHelpdeskConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of row_helpdesk_conversation.
    return (RowHelpdeskConversationBinding)bind(component, view, R.layout.row_helpdesk_conversation);
  }
}
