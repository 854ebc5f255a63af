/*
 * Holds typed references to the views of the row_chat layout, one final field per view with an id,
 * and offers static factories that inflate or bind that layout through the data binding library.
 * Each factory delegates to ViewDataBinding, which builds the concrete RowChatBindingImpl, fills
 * these fields through the protected constructor and returns it as this type. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChat;

  /**
   * Holds a second binding, for the share-view layout, rather than a single view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final RowShareViewBinding clShareView;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvReactions;

  @NonNull
  public final TextView tvDate;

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
   * Only subclasses call this; _localFieldCount tells the base class how many observable fields to
   * track, and each view argument is stored exactly as given.
   */
  protected RowChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChat, RowShareViewBinding clShareView, FrameLayout flDate,
      Guideline guideline, ImageView ivLeft, ImageView ivRight, CircleImageView ivUser,
      RecyclerView rvFiles, RecyclerView rvReactions, TextView tvDate, RobotoTextView tvMessage,
      TextView tvPinned, RobotoSemiboldTextView tvReplyCount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChat = clChat;
    this.clShareView = clShareView;
    this.flDate = flDate;
    this.guideline = guideline;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUser = ivUser;
    this.rvFiles = rvFiles;
    this.rvReactions = rvReactions;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvPinned = tvPinned;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing a parent with attachToRoot false gives the row layout params from that parent without
   * adding it to the parent.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowChatBinding>inflateInternal(inflater, R.layout.row_chat, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one; the cast in the
   * component overload assumes the view came from row_chat.
   */
  public static RowChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowChatBinding)bind(component, view, R.layout.row_chat);
  }
}
