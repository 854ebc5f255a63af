/*
 * Holds final, typed references to the views of the raise_petty_cash_request_bottomsheet layout,
 * and offers static methods that produce an instance. A caller either inflates the layout with an
 * inflate overload or wraps a view that is already inflated with bind. Every path ends in
 * ViewDataBinding's inflateInternal or bind, keyed by this layout's id, and that step supplies the
 * concrete subclass that fills the fields. The overloads without a component argument only add
 * DataBindingUtil's default component and forward to their deprecated counterparts.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Abstract, so instances come only through the static methods. The subclass shown later maps each
 * view to a slot and passes the views into the protected constructor.
 */
public abstract class RaisePettyCashRequestBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etEmployeeName;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final IxvatorTextInputLayout etRequestAmount;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final AutoCompleteTextView spCostCenter;

  @NonNull
  public final AutoCompleteTextView spEntity;

  @NonNull
  public final IxvatorTextInputLayout tiCostCenter;

  @NonNull
  public final IxvatorTextInputLayout tiEntity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvAvailableBalance;

  @NonNull
  public final RobotoTextView tvHeading;

  @NonNull
  public final RobotoTextView tvLimit;

  /**
   * Assigns each view exactly once, and the fields are final, so a binding points at the same
   * views for its whole life. Parameters arrive in alphabetical field order, not layout order. Two
   * views of the same type passed in swapped positions would still compile but would wire the
   * wrong widget. _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected RaisePettyCashRequestBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmit, IxvatorTextInputLayout etEmployeeName,
      IxvatorTextInputLayout etReason, IxvatorTextInputLayout etRequestAmount, ImageView ivNotch,
      LinearLayout llAction, LinearLayout llLimit, AutoCompleteTextView spCostCenter,
      AutoCompleteTextView spEntity, IxvatorTextInputLayout tiCostCenter,
      IxvatorTextInputLayout tiEntity, Toolbar toolbar, RobotoTextView tvAvailableBalance,
      RobotoTextView tvHeading, RobotoTextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etEmployeeName = etEmployeeName;
    this.etReason = etReason;
    this.etRequestAmount = etRequestAmount;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.llLimit = llLimit;
    this.spCostCenter = spCostCenter;
    this.spEntity = spEntity;
    this.tiCostCenter = tiCostCenter;
    this.tiEntity = tiEntity;
    this.toolbar = toolbar;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvHeading = tvHeading;
    this.tvLimit = tvLimit;
  }

  @NonNull
  public static RaisePettyCashRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's current default component, which is null unless one has been set
    // globally, and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisePettyCashRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<RaisePettyCashRequestBottomsheetBinding>inflateInternal(inflater, R.layout.raise_petty_cash_request_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RaisePettyCashRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisePettyCashRequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no parent layout params and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<RaisePettyCashRequestBottomsheetBinding>inflateInternal(inflater, R.layout.raise_petty_cash_request_bottomsheet, null, false, component);
  }

  public static RaisePettyCashRequestBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaisePettyCashRequestBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout; the cast holds because the
    // binding is chosen by this layout's id.
    return (RaisePettyCashRequestBottomsheetBinding)bind(component, view, R.layout.raise_petty_cash_request_bottomsheet);
  }
}
