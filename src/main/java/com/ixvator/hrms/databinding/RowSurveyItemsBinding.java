/*
 * Declares the data-binding class for the row_survey_items layout, exposing a checkbox, a progress
 * bar and a percentage text view as final fields. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the variants that take one. Those variants
 * hand the layout ID to ViewDataBinding's inflateInternal or bind, which create the binding
 * instance. The class is abstract, so instances come from those calls rather than from its own
 * constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowSurveyItemsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSurveyOption;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvPercent;

  /**
   * Stores the child views after passing the component, root view and local field count up to
   * ViewDataBinding.
   */
  protected RowSurveyItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSurveyOption, ProgressBar pbProgress, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSurveyOption = cbSurveyOption;
    this.pbProgress = pbProgress;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static RowSurveyItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // A null root means no container layout params; attachToRoot is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSurveyItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSurveyItemsBinding>inflateInternal(inflater, R.layout.row_survey_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowSurveyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSurveyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false, so the root is returned detached.
    return ViewDataBinding.<RowSurveyItemsBinding>inflateInternal(inflater, R.layout.row_survey_items, null, false, component);
  }

  public static RowSurveyItemsBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what the component-taking bind gives for
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowSurveyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the row_survey_items layout for
    // the cast to hold.
    return (RowSurveyItemsBinding)bind(component, view, R.layout.row_survey_items);
  }
}
