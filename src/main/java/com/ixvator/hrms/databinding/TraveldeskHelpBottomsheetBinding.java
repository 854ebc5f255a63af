/*
 * Declares the help bottom sheet binding as eight final view references plus the static factories
 * that yield a concrete instance. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.traveldesk_help_bottomsheet. Every bind overload ends in the library's bind with
 * the same layout id. The shorter overloads only add DataBindingUtil.getDefaultComponent(). The
 * fields are set once by the protected constructor, which a subclass calls with views it has
 * already located in the layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class TraveldeskHelpBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etDescription;

  @NonNull
  public final IxvatorTextInputLayout etSubject;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final PoppinsSemiBoldTextView tvHelp;

  /**
   * Only subclasses call this. Each view is stored exactly as passed, and _localFieldCount goes to
   * the parent as the number of observed fields.
   */
  protected TraveldeskHelpBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, IxvatorTextInputLayout etDescription,
      IxvatorTextInputLayout etSubject, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      LinearLayout llAction, PoppinsSemiBoldTextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etSubject = etSubject;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static TraveldeskHelpBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TraveldeskHelpBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // provides layout parameters and the caller must add the view.
    return ViewDataBinding.<TraveldeskHelpBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_help_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TraveldeskHelpBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TraveldeskHelpBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<TraveldeskHelpBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_help_bottomsheet, null, false, component);
  }

  public static TraveldeskHelpBottomsheetBinding bind(@NonNull View view) {
    // Delegates with the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TraveldeskHelpBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a traveldesk_help_bottomsheet layout.
    return (TraveldeskHelpBottomsheetBinding)bind(component, view, R.layout.traveldesk_help_bottomsheet);
  }
}
