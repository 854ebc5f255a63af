/*
 * Holds typed references to the views of the sso_login_bottom_sheet layout and exposes the static
 * ways to obtain them. inflate reads the layout resource and bind attaches to an existing view
 * tree. Both pass through ViewDataBinding with either the default component from DataBindingUtil
 * or one the caller gives. The library then constructs the layout's concrete subclass, which
 * supplies every field through the protected constructor.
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

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class SsoLoginBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final IxvatorTextInputLayout etEmail;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Fields are final and set only here, so callers see the same view objects for the life of the
   * binding. Parameters follow the field order, which the subclass must match.
   */
  protected SsoLoginBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, IxvatorTextInputLayout etEmail, FrameLayout fragmentHistoryMenuBottom,
      ImageView ivClose, ImageView ivNotch, PoppinsTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static SsoLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the deprecated overloads take a component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SsoLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is free for the caller to place in a
    // container.
    return ViewDataBinding.<SsoLoginBottomSheetBinding>inflateInternal(inflater, R.layout.sso_login_bottom_sheet, null, false, component);
  }

  @NonNull
  public static SsoLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SsoLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated sheet to root before returning the
    // binding.
    return ViewDataBinding.<SsoLoginBottomSheetBinding>inflateInternal(inflater, R.layout.sso_login_bottom_sheet, root, attachToRoot, component);
  }

  public static SsoLoginBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SsoLoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching concrete class, and the result is cast back
    // to this type.
    return (SsoLoginBottomSheetBinding)bind(component, view, R.layout.sso_login_bottom_sheet);
  }
}
