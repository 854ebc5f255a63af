/*
 * Declares the data-binding class for the bottomsheet_clockin layout, with two buttons and a
 * LinearLayout container as public fields. The instances are built by the data binding library
 * through ViewDataBinding.inflateInternal and bind, using the bottomsheet_clockin layout id. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. Callers therefore normally use the shorter
 * forms.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public abstract class BottomsheetClockinBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockOut;

  @NonNull
  public final Button btnBreak;

  @NonNull
  public final LinearLayout llClockin;

  protected BottomsheetClockinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockOut, Button btnBreak, LinearLayout llClockin) {
    // The super constructor receives the binding component, the root view and the number of
    // observed local fields. The view references are then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockOut = btClockOut;
    this.btnBreak = btnBreak;
    this.llClockin = llClockin;
  }

  @NonNull
  public static BottomsheetClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottomsheet_clockin and returns the binding created for it,
    // attaching it to root when attachToRoot is true.
    return ViewDataBinding.<BottomsheetClockinBinding>inflateInternal(inflater, R.layout.bottomsheet_clockin, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetClockinBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the sheet's view unattached.
    return ViewDataBinding.<BottomsheetClockinBinding>inflateInternal(inflater, R.layout.bottomsheet_clockin, null, false, component);
  }

  public static BottomsheetClockinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetClockinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the bottomsheet_clockin layout, because the lookup is
    // keyed by that layout id.
    return (BottomsheetClockinBinding)bind(component, view, R.layout.bottomsheet_clockin);
  }
}
