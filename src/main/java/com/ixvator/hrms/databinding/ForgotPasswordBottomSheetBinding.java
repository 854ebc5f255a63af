/*
 * Holds typed references to the fifteen views of the forgot-password bottom sheet and the static
 * factories that create or attach an instance. Inflate overloads end in inflateInternal with the
 * forgot_password_bottom_sheet layout, and bind overloads end in the base-class bind, which builds
 * the binding that fills the final fields through the protected constructor. Two ConstraintLayout
 * Groups, grpForgot and grpOtp, let callers show or hide sets of views together. The OTP entry is
 * an OtpTextView, kept apart from the email and password inputs.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class ForgotPasswordBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final Button btnResend;

  /**
   * Typed TextInputEditText, as is etPassword. By contrast, etEmail is a IxvatorTextInputLayout, so
   * each needs different handling to read its text.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final IxvatorTextInputLayout etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * This root is a FrameLayout, unlike the ConstraintLayout roots of the expense sheets, so code
   * shared with those sheets cannot assume one root type.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  /**
   * A Group applies visibility and elevation to the views it references, but it is not their
   * parent, so it has no children to query.
   */
  @NonNull
  public final Group grpForgot;

  @NonNull
  public final Group grpOtp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  /**
   * OtpTextView comes from an external library, and its input is read through that library's own
   * API, not through EditText.
   */
  @NonNull
  public final OtpTextView otpTextView;

  @NonNull
  public final IxvatorTextInputLayout tiConfirmPassword;

  @NonNull
  public final IxvatorTextInputLayout tiPassword;

  @NonNull
  public final PoppinsTextView tvHeading;

  @NonNull
  public final RobotoTextView tvSubTitle;

  /**
   * Parameters follow the alphabetical order of the field names. Same-typed neighbours, such as
   * etConfirmPassword and etPassword or tiConfirmPassword and tiPassword, would compile if swapped
   * but would bind the wrong views.
   */
  protected ForgotPasswordBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnForgotPassword, Button btnResend,
      TextInputEditText etConfirmPassword, IxvatorTextInputLayout etEmail,
      TextInputEditText etPassword, FrameLayout fragmentHistoryMenuBottom, Group grpForgot,
      Group grpOtp, ImageView ivClose, ImageView ivNotch, OtpTextView otpTextView,
      IxvatorTextInputLayout tiConfirmPassword, IxvatorTextInputLayout tiPassword,
      PoppinsTextView tvHeading, RobotoTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnResend = btnResend;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.grpForgot = grpForgot;
    this.grpOtp = grpOtp;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.otpTextView = otpTextView;
    this.tiConfirmPassword = tiConfirmPassword;
    this.tiPassword = tiPassword;
    this.tvHeading = tvHeading;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ForgotPasswordBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_password_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ForgotPasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a container.
    return ViewDataBinding.<ForgotPasswordBottomSheetBinding>inflateInternal(inflater, R.layout.forgot_password_bottom_sheet, null, false, component);
  }

  public static ForgotPasswordBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ForgotPasswordBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from forgot_password_bottom_sheet, whose layout id
    // selects this binding type.
    return (ForgotPasswordBottomSheetBinding)bind(component, view, R.layout.forgot_password_bottom_sheet);
  }
}
