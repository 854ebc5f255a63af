/*
 * Data binding base type for reject_request_bottomsheet. It declares the seven views the layout
 * exposes: a FrameLayout root plus a notch image, heading, subtitle, remarks input and cancel and
 * reject buttons. The binding logic is left to its subclass RejectRequestBottomsheetBindingImpl.
 * Every inflate and bind overload ends in ViewDataBinding's own inflateInternal or bind, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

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

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class RejectRequestBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final IxvatorTextInputLayout etRemarks;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RobotoSemiboldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvSubTitle;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks; the
   * view arguments are stored as given, with no null checks.
   */
  protected RejectRequestBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnReject, IxvatorTextInputLayout etRemarks,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch, RobotoSemiboldTextView tvHeading,
      RobotoTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnReject = btnReject;
    this.etRemarks = etRemarks;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.tvHeading = tvHeading;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding for it, typed through the explicit type argument.
    return ViewDataBinding.<RejectRequestBottomsheetBinding>inflateInternal(inflater, R.layout.reject_request_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the sheet is inflated detached, and its root's XML layout params
    // are not applied.
    return ViewDataBinding.<RejectRequestBottomsheetBinding>inflateInternal(inflater, R.layout.reject_request_bottomsheet, null, false, component);
  }

  public static RejectRequestBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejectRequestBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from reject_request_bottomsheet; the result of the static
    // bind is cast to this type.
    return (RejectRequestBottomsheetBinding)bind(component, view, R.layout.reject_request_bottomsheet);
  }
}
