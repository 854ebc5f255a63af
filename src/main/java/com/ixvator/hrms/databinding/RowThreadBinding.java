/*
 * Declares the binding for a message thread row laid out by row_thread. It holds final references
 * to the reply button, chat container, shared-content sub-binding, date frame, avatar, file and
 * reply lists, and text views, all set once by the subclass constructor. It declares no data
 * variables, so callers fill these views directly. The static inflate and bind methods resolve the
 * layout and return this type.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public abstract class RowThreadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReply;

  @NonNull
  public final ConstraintLayout clChat;

  /**
   * A nested binding for the included share view rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final RowShareViewBinding clShareView;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final RobotoTextView tvMessage;

  @NonNull
  public final TextView tvPinned;

  @NonNull
  public final RobotoSemiboldTextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view the subclass passes in. The parameter order must match the order in which the
   * subclass casts its mapped slots.
   */
  protected RowThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReply, ConstraintLayout clChat, RowShareViewBinding clShareView, FrameLayout flDate,
      CircleImageView ivUser, RecyclerView rvFiles, RecyclerView rvReplies, TextView tvChannelName,
      RobotoTextView tvMessage, TextView tvPinned, RobotoSemiboldTextView tvReplyCount,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.clChat = clChat;
    this.clShareView = clShareView;
    this.flDate = flDate;
    this.ivUser = ivUser;
    this.rvFiles = rvFiles;
    this.rvReplies = rvReplies;
    this.tvChannelName = tvChannelName;
    this.tvMessage = tvMessage;
    this.tvPinned = tvPinned;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_thread and returns the binding made for its root.
    return ViewDataBinding.<RowThreadBinding>inflateInternal(inflater, R.layout.row_thread, root, attachToRoot, component);
  }

  @NonNull
  public static RowThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view to a parent itself.
    return ViewDataBinding.<RowThreadBinding>inflateInternal(inflater, R.layout.row_thread, null, false, component);
  }

  public static RowThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for row_thread on the given view and casts it to this type.
    return (RowThreadBinding) bind(component, view, R.layout.row_thread);
  }
}
