/*
 * Exposes typed references to the remarks bottom sheet's views: a heading, a remarks input, cancel
 * and done buttons, a notch image and the root FrameLayout. Instances come only through the static
 * inflate and bind methods, which resolve through the data binding library using the
 * remarks_request_bottomsheet resource. A subclass constructor supplies the views, so each final
 * field is set exactly once.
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

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Callers use this abstract type; the concrete lookup of views and the rebind logic live in a
 * subclass.
 */
public abstract class RemarksRequestBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final IxvatorTextInputLayout etRemarks;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RobotoSemiboldTextView tvHeading;

  protected RemarksRequestBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnDone, IxvatorTextInputLayout etRemarks,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch, RobotoSemiboldTextView tvHeading) {
    // The base class receives the root view and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etRemarks = etRemarks;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RemarksRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RemarksRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<RemarksRequestBottomsheetBinding>inflateInternal(inflater, R.layout.remarks_request_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RemarksRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RemarksRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<RemarksRequestBottomsheetBinding>inflateInternal(inflater, R.layout.remarks_request_bottomsheet, null, false, component);
  }

  public static RemarksRequestBottomsheetBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the library's default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static RemarksRequestBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view; the result is
    // cast to this type.
    return (RemarksRequestBottomsheetBinding)bind(component, view, R.layout.remarks_request_bottomsheet);
  }
}
