/*
 * Holds typed references to the five views of the row_chat_notification layout and offers static
 * factories that inflate or bind it through the data binding library. The library supplies the
 * concrete subclass, which calls the protected constructor. The class has no bindable data, so it
 * only gives callers direct access to its views.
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

import com.ixvator.hrms.R;

public abstract class RowChatNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each view exactly as passed; _localFieldCount is forwarded for the base class's
   * observer tracking.
   */
  protected RowChatNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChat, FrameLayout flDate, TextView tvDate, TextView tvMessage,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChat = clChat;
    this.flDate = flDate;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  /**
   * A non-null root with attachToRoot false gives the row its parent's layout params without
   * adding it to that parent.
   */
  @NonNull
  public static RowChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChatNotificationBinding>inflateInternal(inflater, R.layout.row_chat_notification, root, attachToRoot, component);
  }

  @NonNull
  public static RowChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root the inflated view gets no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static RowChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowChatNotificationBinding>inflateInternal(inflater, R.layout.row_chat_notification, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated from row_chat_notification instead of
   * inflating a new one.
   */
  public static RowChatNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowChatNotificationBinding)bind(component, view, R.layout.row_chat_notification);
  }
}
