/*
 * Binds R.layout.row_text_area_survey, which holds an IxvatorTextInputLayout, a TextInputEditText
 * and a PoppinsSemiBoldTextView label, to one SurveyQuestionListItem in the bindable mData. A
 * subclass implements setData to store the item and trigger a rebind, and getData returns the item
 * last stored. The inflate overloads create the tree from that layout and the bind overloads wrap
 * an existing one. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that do the work.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.survey.SurveyQuestionListItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowTextAreaSurveyBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  @NonNull
  public final TextInputEditText tiRow;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  /**
   * Stays null until setData runs, so getData returns null for a row that has not been given a
   * question yet.
   */
  @Bindable
  protected SurveyQuestionListItem mData;

  /**
   * The views are taken in the order etRow, tiRow, tvSurveyLabel, and a subclass must pass them in
   * that order.
   */
  protected RowTextAreaSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow, TextInputEditText tiRow,
      PoppinsSemiBoldTextView tvSurveyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
    this.tiRow = tiRow;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  public abstract void setData(@Nullable SurveyQuestionListItem data);

  @Nullable
  public SurveyQuestionListItem getData() {
    return mData;
  }

  @NonNull
  public static RowTextAreaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the row to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTextAreaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTextAreaSurveyBinding>inflateInternal(inflater, R.layout.row_text_area_survey, root, attachToRoot, component);
  }

  @NonNull
  public static RowTextAreaSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTextAreaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<RowTextAreaSurveyBinding>inflateInternal(inflater, R.layout.row_text_area_survey, null, false, component);
  }

  public static RowTextAreaSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTextAreaSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on a view inflated from R.layout.row_text_area_survey, since the result is cast
    // to this type.
    return (RowTextAreaSurveyBinding)bind(component, view, R.layout.row_text_area_survey);
  }
}
