/*
 * Holds typed references to the ten views of a login bottom sheet layout: the root frame, a notch,
 * close and logo images, a heading, email and password inputs, a save checkbox and a login button.
 * It also offers static factories that either inflate that layout or bind an already inflated view
 * to it. Every factory hands the same layout resource to the data binding library, so the object
 * returned is whichever concrete binding the library maps to that resource. The fields are final,
 * so they are fixed once the constructor has run.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class OktaLoginBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final IxvatorTextInputLayout etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final IxvatorTextInputLayout tiPassword;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Takes views that a subclass has already located and stores each one in its final field. The
   * superclass gets the binding component, the root view and the count of observed local fields,
   * which the subclass shown passes as zero.
   */
  protected OktaLoginBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbSave, IxvatorTextInputLayout etEmail,
      TextInputEditText etPassword, FrameLayout fragmentHistoryMenuBottom, ImageView ivClose,
      ImageView ivLogo, ImageView ivNotch, IxvatorTextInputLayout tiPassword,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbSave = cbSave;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivNotch = ivNotch;
    this.tiPassword = tiPassword;
    this.tvHeading = tvHeading;
  }

  /**
   * Delegates using the library's default binding component. Root and attachToRoot keep their
   * LayoutInflater meaning, so with attachToRoot false the caller must still add the returned root
   * view to a parent.
   */
  @NonNull
  public static OktaLoginBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OktaLoginBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OktaLoginBottomsheetBinding>inflateInternal(inflater, R.layout.okta_login_bottomsheet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so placing the root view is left to the caller.
   */
  @NonNull
  public static OktaLoginBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OktaLoginBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OktaLoginBottomsheetBinding>inflateInternal(inflater, R.layout.okta_login_bottomsheet, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, and casts the
   * result to this type.
   */
  public static OktaLoginBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OktaLoginBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (OktaLoginBottomsheetBinding)bind(component, view, R.layout.okta_login_bottomsheet);
  }
}
