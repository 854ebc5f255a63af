/*
 * Declares the data-binding class for the row_survey_names layout, exposing a card, an error
 * message, a question count, a status and a title as final fields. Calls without a component fall
 * back to DataBindingUtil's default component. Calls with one pass the layout ID to
 * ViewDataBinding's inflateInternal or bind, which build the instance. Being abstract, this class
 * is never instantiated by its own methods.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowSurveyNamesBinding extends ViewDataBinding {
  /**
   * crdRow is a CardView from the androidx card library.
   */
  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoSemiboldTextView tvQuestionCount;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvSurveyTitle;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps references
   * to the five child views.
   */
  protected RowSurveyNamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdRow, RobotoTextView tvErrorMessage, RobotoSemiboldTextView tvQuestionCount,
      RobotoTextView tvStatus, RobotoTextView tvSurveyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdRow = crdRow;
    this.tvErrorMessage = tvErrorMessage;
    this.tvQuestionCount = tvQuestionCount;
    this.tvStatus = tvStatus;
    this.tvSurveyTitle = tvSurveyTitle;
  }

  @NonNull
  public static RowSurveyNamesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; a null root gives no container layout params, and attachToRoot
    // passes through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSurveyNamesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attachment follows attachToRoot, so with true and a non-null root the inflated view is added
    // to that root.
    return ViewDataBinding.<RowSurveyNamesBinding>inflateInternal(inflater, R.layout.row_survey_names, root, attachToRoot, component);
  }

  @NonNull
  public static RowSurveyNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowSurveyNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, since parent is null and attach is false.
    return ViewDataBinding.<RowSurveyNamesBinding>inflateInternal(inflater, R.layout.row_survey_names, null, false, component);
  }

  public static RowSurveyNamesBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowSurveyNamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_survey_names, whose ID is passed along.
    return (RowSurveyNamesBinding)bind(component, view, R.layout.row_survey_names);
  }
}
