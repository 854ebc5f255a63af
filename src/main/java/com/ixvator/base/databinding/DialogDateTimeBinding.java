/*
 * Abstract data-binding class for the date-time dialog layout, exposing its adjust button and main
 * and secondary message labels. Instances come only from the data binding runtime, through
 * inflateInternal or the base bind, keyed by R.layout.dialog_date_time. The non-deprecated
 * overloads fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take an explicit component.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public abstract class DialogDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdjust;

  @NonNull
  public final TextView tvMainError;

  @NonNull
  public final TextView tvSubMessage;

  /**
   * Protected so only a subclass can create it. _localFieldCount is passed straight to the base
   * class, which uses it to size its tracking of observed fields.
   */
  protected DialogDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnAdjust, @NonNull TextView tvMainError, @NonNull TextView tvSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjust = btnAdjust;
    this.tvMainError = tvMainError;
    this.tvSubMessage = tvSubMessage;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // stored, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimeBinding>inflateInternal(inflater, R.layout.dialog_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root has no layout params until the caller places it.
    return ViewDataBinding.<DialogDateTimeBinding>inflateInternal(inflater, R.layout.dialog_date_time, null, false, component);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the runtime, which picks the binding for this layout id; the cast is needed
    // because the base bind returns ViewDataBinding.
    return (DialogDateTimeBinding)bind(component, view, R.layout.dialog_date_time);
  }
}
