/*
 * Gives typed access to the views of R.layout.row_team_surveys: one CardView and five
 * RobotoTextView fields, all set once in the constructor. The inflate overloads create a fresh
 * tree from that layout and the bind overloads wrap an existing one. In each pair the overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload,
 * which calls ViewDataBinding with R.layout.row_team_surveys. The binding has no data variables,
 * so callers fill the text views themselves through these fields.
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowTeamSurveysBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoTextView tvQuestionCount;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvSurveyTitle;

  @NonNull
  public final RobotoTextView tvSurveyType;

  /**
   * The views are passed in alphabetical order of field name. A subclass must keep that order when
   * casting its found views, or fields would receive the wrong widgets.
   */
  protected RowTeamSurveysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdRow, RobotoTextView tvErrorMessage, RobotoTextView tvQuestionCount,
      RobotoTextView tvStatus, RobotoTextView tvSurveyTitle, RobotoTextView tvSurveyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdRow = crdRow;
    this.tvErrorMessage = tvErrorMessage;
    this.tvQuestionCount = tvQuestionCount;
    this.tvStatus = tvStatus;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvSurveyType = tvSurveyType;
  }

  @NonNull
  public static RowTeamSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is non-null, the new row is added to root right away.
    // Otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTeamSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTeamSurveysBinding>inflateInternal(inflater, R.layout.row_team_surveys, root, attachToRoot, component);
  }

  @NonNull
  public static RowTeamSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTeamSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that has no container layout
    // parameters.
    return ViewDataBinding.<RowTeamSurveysBinding>inflateInternal(inflater, R.layout.row_team_surveys, null, false, component);
  }

  public static RowTeamSurveysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTeamSurveysBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose tree came from R.layout.row_team_surveys, because the result is
    // cast to this type.
    return (RowTeamSurveysBinding)bind(component, view, R.layout.row_team_surveys);
  }
}
