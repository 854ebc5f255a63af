/*
 * Declares the binding for a reply row in a message thread, laid out by row_thread_reply. It keeps
 * final references to the chat container, shared-content sub-binding, avatar, file list and text
 * views, all assigned once by the subclass constructor. With no data variables, callers set these
 * views themselves. The static methods inflate or bind the layout and return this type.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowThreadReplyBinding extends ViewDataBinding {
  /**
   * Also the root view of the row, since the implementation takes it from slot 0.
   */
  @NonNull
  public final ConstraintLayout clChat;

  /**
   * A nested binding for the included share view, whose views are reached through its own fields.
   */
  @NonNull
  public final RowShareViewBinding clShareView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RobotoTextView tvMessage;

  @NonNull
  public final RobotoSemiboldTextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the order in which the implementation passes its cast slots.
   */
  protected RowThreadReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChat, RowShareViewBinding clShareView, CircleImageView ivUser,
      RecyclerView rvFiles, RobotoTextView tvMessage, RobotoSemiboldTextView tvReplyCount,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChat = clChat;
    this.clShareView = clShareView;
    this.ivUser = ivUser;
    this.rvFiles = rvFiles;
    this.tvMessage = tvMessage;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowThreadReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThreadReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowThreadReplyBinding>inflateInternal(inflater, R.layout.row_thread_reply, root, attachToRoot, component);
  }

  @NonNull
  public static RowThreadReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThreadReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the root view itself.
    return ViewDataBinding.<RowThreadReplyBinding>inflateInternal(inflater, R.layout.row_thread_reply, null, false, component);
  }

  public static RowThreadReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowThreadReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for row_thread_reply on the view and casts it to this type.
    return (RowThreadReplyBinding) bind(component, view, R.layout.row_thread_reply);
  }
}
