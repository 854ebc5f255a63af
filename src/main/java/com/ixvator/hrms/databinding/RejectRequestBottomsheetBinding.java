/*
 * Data-binding class for the layout reject_request_bottomsheet. It holds seven views: cancel and
 * reject buttons, a remarks IxvatorTextInputLayout, a frame, a notch image, and heading and
 * subtitle text views of custom Roboto types. Every inflate and bind overload ends in
 * ViewDataBinding with the id of reject_request_bottomsheet. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from these
 * static factories.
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

import com.ixvator.hrms.R;
import com.ixvator.hrms.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.utils.RobotoTextView;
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
   * _localFieldCount is passed to ViewDataBinding for tracking observed fields. The seven views
   * are stored as final public fields in the order they are passed.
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
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the XML, and root and attachToRoot work as they do for LayoutInflater.
    return ViewDataBinding.<RejectRequestBottomsheetBinding>inflateInternal(inflater, R.layout.reject_request_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the root's layout params are not applied.
    return ViewDataBinding.<RejectRequestBottomsheetBinding>inflateInternal(inflater, R.layout.reject_request_bottomsheet, null, false, component);
  }

  public static RejectRequestBottomsheetBinding bind(@NonNull View view) {
    // The view must have been inflated from reject_request_bottomsheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejectRequestBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (RejectRequestBottomsheetBinding)bind(component, view, R.layout.reject_request_bottomsheet);
  }
}
