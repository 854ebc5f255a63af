/*
 * Data-binding class for the layout dialog_date_time, holding an adjust button and two message
 * text views. All inflate and bind overloads go through ViewDataBinding with the id of
 * dialog_date_time. The overloads without a component use DataBindingUtil's default component, and
 * the deprecated ones take it as an argument. The class is abstract, so instances come only from
 * these factories.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class DialogDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdjust;

  @NonNull
  public final TextView tvMainError;

  @NonNull
  public final TextView tvSubMessage;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to track observed fields. The three
   * views are kept as final public fields.
   */
  protected DialogDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdjust, TextView tvMainError, TextView tvSubMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdjust = btnAdjust;
    this.tvMainError = tvMainError;
    this.tvSubMessage = tvSubMessage;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_date_time under root, attaching it when attachToRoot is
    // true.
    return ViewDataBinding.<DialogDateTimeBinding>inflateInternal(inflater, R.layout.dialog_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the root's layout params are not applied.
    return ViewDataBinding.<DialogDateTimeBinding>inflateInternal(inflater, R.layout.dialog_date_time, null, false, component);
  }

  public static DialogDateTimeBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_date_time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (DialogDateTimeBinding)bind(component, view, R.layout.dialog_date_time);
  }
}
