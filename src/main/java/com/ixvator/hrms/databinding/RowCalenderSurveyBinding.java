/*
 * Provides the typed handle for the row_calender_survey layout. It exposes the date input layout
 * and the label text view, and holds two bindable values: a FormFieldItem and a date pattern
 * string. Both setters are abstract and left to the concrete subclass, which uses the pattern to
 * read the item's date. The inflate overloads create a fresh view tree from the layout, and the
 * bind overloads wrap one that already exists. The overloads without a component pass
 * DataBindingUtil's default component.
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

import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowCalenderSurveyBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  @Bindable
  protected FormFieldItem mItem;

  /**
   * The subclass reads the item's stored date with this pattern; when it is null, it uses
   * yyyy-MM-dd instead.
   */
  @Bindable
  protected String mDateFormat;

  protected RowCalenderSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout tiDate, PoppinsSemiBoldTextView tvSurveyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiDate = tiDate;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  public abstract void setItem(@Nullable FormFieldItem item);

  @Nullable
  public FormFieldItem getItem() {
    return mItem;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static RowCalenderSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCalenderSurveyBinding>inflateInternal(inflater, R.layout.row_calender_survey, root, attachToRoot, component);
  }

  @NonNull
  public static RowCalenderSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<RowCalenderSurveyBinding>inflateInternal(inflater, R.layout.row_calender_survey, null, false, component);
  }

  public static RowCalenderSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCalenderSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_calender_survey.
    return (RowCalenderSurveyBinding)bind(component, view, R.layout.row_calender_survey);
  }
}
