/*
 * Declares the binding for a survey question row, holding the input layout, the label text view
 * and one bindable SurveyQuestionListItem. setData is abstract so the concrete binding can flag
 * the change and schedule a rebind; getData returns the last item set, or null. Every inflate and
 * bind overload reaches the ViewDataBinding helpers with the row_input_survey layout, using the
 * default component when none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.survey.SurveyQuestionListItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowInputSurveyBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  /**
   * Set only through setData; the concrete binding reads its input text from it and hands it text
   * changes.
   */
  @Bindable
  protected SurveyQuestionListItem mData;

  /**
   * Both views arrive already located; the subclass takes them from its mapped bindings array.
   */
  protected RowInputSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow, PoppinsSemiBoldTextView tvSurveyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  public abstract void setData(@Nullable SurveyQuestionListItem data);

  @Nullable
  public SurveyQuestionListItem getData() {
    return mData;
  }

  @NonNull
  public static RowInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_input_survey and builds the matching binding in one helper call.
    return ViewDataBinding.<RowInputSurveyBinding>inflateInternal(inflater, R.layout.row_input_survey, root, attachToRoot, component);
  }

  @NonNull
  public static RowInputSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is created detached and gets no parent layout params.
    return ViewDataBinding.<RowInputSurveyBinding>inflateInternal(inflater, R.layout.row_input_survey, null, false, component);
  }

  public static RowInputSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInputSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to row_input_survey.
    return (RowInputSurveyBinding)bind(component, view, R.layout.row_input_survey);
  }
}
