/*
 * Holds typed, final handles to the six views of the ticket_edit_bottomsheet layout, and provides
 * the static entry points that create or attach a binding for that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.ticket_edit_bottomsheet. Both bind
 * overloads end in ViewDataBinding's bind with the same id. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass looks the views up and hands them to
 * the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class TicketEditBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RobotoTextView tvReAssign;

  @NonNull
  public final RobotoTextView tvReplyAndClose;

  @NonNull
  public final View viewSpacing;

  /**
   * Each view argument is stored once in a final field, so a subclass must pass the views in this
   * exact order. _localFieldCount is the number of observed fields and goes straight to
   * ViewDataBinding.
   */
  protected TicketEditBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomSheet, FrameLayout flBottomSheet, ImageView ivNotch,
      RobotoTextView tvReAssign, RobotoTextView tvReplyAndClose, View viewSpacing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheet = clBottomSheet;
    this.flBottomSheet = flBottomSheet;
    this.ivNotch = ivNotch;
    this.tvReAssign = tvReAssign;
    this.tvReplyAndClose = tvReplyAndClose;
    this.viewSpacing = viewSpacing;
  }

  @NonNull
  public static TicketEditBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketEditBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. A root, when given, also
    // supplies its layout parameters.
    return ViewDataBinding.<TicketEditBottomsheetBinding>inflateInternal(inflater, R.layout.ticket_edit_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TicketEditBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketEditBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view stays detached until the caller adds it.
    return ViewDataBinding.<TicketEditBottomsheetBinding>inflateInternal(inflater, R.layout.ticket_edit_bottomsheet, null, false, component);
  }

  public static TicketEditBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketEditBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketEditBottomsheetBinding)bind(component, view, R.layout.ticket_edit_bottomsheet);
  }
}
