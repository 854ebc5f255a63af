/*
 * Holds typed references to the sixteen views of the login_bottom_sheet layout and offers static
 * factories that create them through the AndroidX data binding runtime. Every factory ends in
 * ViewDataBinding.inflateInternal or the runtime's bind with R.layout.login_bottom_sheet. The
 * runtime uses that id to build the binding, and the protected constructor stores each view once
 * in a final field. Callers then reach widgets through these fields instead of findViewById, and
 * these factories always return the binding, not a bare view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class LoginBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final CheckBox cbSave;

  /**
   * Despite the et prefix this is typed as the custom text input layout, unlike etPassword, which
   * is the edit text itself; read its text through the layout's own API.
   */
  @NonNull
  public final IxvatorTextInputLayout etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references in the
   * layout at once.
   */
  @NonNull
  public final Group grpOtp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final OtpTextView otpTextView;

  @NonNull
  public final IxvatorTextInputLayout tiLoginType;

  @NonNull
  public final IxvatorTextInputLayout tiOrgCode;

  @NonNull
  public final IxvatorTextInputLayout tiPassword;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * _localFieldCount is the number of observable fields the runtime watches for this layout. Each
   * view argument is stored as given, already cast to its field type by the caller.
   */
  protected LoginBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForgotPassword, Button btnLogin, Button btnResend, CheckBox cbSave,
      IxvatorTextInputLayout etEmail, TextInputEditText etPassword,
      FrameLayout fragmentHistoryMenuBottom, Group grpOtp, ImageView ivClose, ImageView ivLogo,
      ImageView ivNotch, OtpTextView otpTextView, IxvatorTextInputLayout tiLoginType,
      IxvatorTextInputLayout tiOrgCode, IxvatorTextInputLayout tiPassword,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnResend = btnResend;
    this.cbSave = cbSave;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.grpOtp = grpOtp;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivNotch = ivNotch;
    this.otpTextView = otpTextView;
    this.tiLoginType = tiLoginType;
    this.tiOrgCode = tiOrgCode;
    this.tiPassword = tiPassword;
    this.tvHeading = tvHeading;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app set one.
   */
  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, following LayoutInflater rules;
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent layout params are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated login_bottom_sheet; no new views are created.
   */
  public static LoginBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the concrete binding from the layout id, and the result is cast to this
    // abstract type.
    return (LoginBottomSheetBinding)bind(component, view, R.layout.login_bottom_sheet);
  }
}
