/*
 * Declares typed view fields for the share_message_bottomsheet layout and the static entry points
 * that create them through the data binding library. Each inflate or bind overload either supplies
 * the default component from DataBindingUtil or takes one from the caller, then defers to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass for this layout, and that subclass
 * fills every field through the protected constructor. clShareView is itself a binding for an
 * included row, not a plain view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ShareMessageBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShare;

  @NonNull
  public final RowShareViewBinding clShareView;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final IxvatorTextInputLayout tiMessage;

  @NonNull
  public final IxvatorTextInputLayout tiShareWith;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Each view argument is stored once into a final field, and _localFieldCount tells the
   * superclass how many observable fields the subclass tracks.
   */
  protected ShareMessageBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnShare, RowShareViewBinding clShareView,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch, IxvatorTextInputLayout tiMessage,
      IxvatorTextInputLayout tiShareWith, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.clShareView = clShareView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.tiMessage = tiMessage;
    this.tiShareWith = tiShareWith;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ShareMessageBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller decides where it
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareMessageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id passed here makes the library choose the concrete class that matches this
    // layout.
    return ViewDataBinding.<ShareMessageBottomsheetBinding>inflateInternal(inflater, R.layout.share_message_bottomsheet, null, false, component);
  }

  @NonNull
  public static ShareMessageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareMessageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated view to root; either way the
    // returned binding wraps the inflated layout.
    return ViewDataBinding.<ShareMessageBottomsheetBinding>inflateInternal(inflater, R.layout.share_message_bottomsheet, root, attachToRoot, component);
  }

  public static ShareMessageBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareMessageBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses this layout's id so the library binds the view as a share sheet, and the result is cast
    // back to this abstract type.
    return (ShareMessageBottomsheetBinding)bind(component, view, R.layout.share_message_bottomsheet);
  }
}
