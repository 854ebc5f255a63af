/*
 * Gives typed access to the five identified views of the tribe message row: an avatar, a mute
 * icon, name and notification text, and an online indicator image. It declares no bindable data,
 * so whoever owns the row sets these views directly. The static inflate and bind overloads without
 * a component substitute DataBindingUtil's default one. All paths finish in ViewDataBinding calls
 * keyed by R.layout.row_tribe_message.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTribeMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final PoppinsTextView tvName;

  @NonNull
  public final PoppinsTextView tvNotificationText;

  @NonNull
  public final ImageView vwOnline;

  /**
   * Receives views already located by the subclass and stores them. The field count tells the base
   * class how many observables to track.
   */
  protected RowTribeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivImage, ImageView ivMute, PoppinsTextView tvName,
      PoppinsTextView tvNotificationText, ImageView vwOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivMute = ivMute;
    this.tvName = tvName;
    this.tvNotificationText = tvNotificationText;
    this.vwOnline = vwOnline;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static RowTribeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * In an adapter, pass the list as root with attachToRoot false, so the adapter still attaches
   * the row itself.
   */
  @NonNull
  public static RowTribeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shorter inflate overloads end here or in the next overload, which inflate this layout with
   * the given component.
   */
  @NonNull
  @Deprecated
  public static RowTribeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeMessageBinding>inflateInternal(inflater, R.layout.row_tribe_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowTribeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeMessageBinding>inflateInternal(inflater, R.layout.row_tribe_message, null, false, component);
  }

  @NonNull
  public static RowTribeMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the base lookup is keyed by its layout id.
   */
  @NonNull
  @Deprecated
  public static RowTribeMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowTribeMessageBinding)bind(component, view, R.layout.row_tribe_message);
  }
}
