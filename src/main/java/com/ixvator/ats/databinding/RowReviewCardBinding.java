/*
 * Abstract data binding for row_review_card that exposes five views as final fields and two
 * bindable variables, a ReviewCardItem and a RatingScaleBaseResponse. Callers set the variables
 * through the abstract setters, which the concrete subclass implements to record what changed and
 * schedule a rebind. The getters return the last value set. The static inflate and bind overloads
 * forward to inflateInternal or bind with R.layout.row_review_card, using the default component
 * when none is given.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.R;
import com.ixvator.ats.pojo.RatingScaleBaseResponse;
import com.ixvator.ats.pojo.ReviewCardItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class RowReviewCardBinding extends ViewDataBinding {
  @Bindable
  protected ReviewCardItem mData;

  @Bindable
  protected RatingScaleBaseResponse mRating;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatSpinner spRating;

  @NonNull
  public final IxvatorTextInputLayout tiFeedback;

  @NonNull
  public final RobotoSemiboldTextView tvSkillName;

  protected RowReviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatRatingBar ratingBar, AppCompatSpinner spRating,
      IxvatorTextInputLayout tiFeedback, RobotoSemiboldTextView tvSkillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ratingBar = ratingBar;
    this.spRating = spRating;
    this.tiFeedback = tiFeedback;
    this.tvSkillName = tvSkillName;
  }

  public abstract void setData(@Nullable ReviewCardItem data);

  @Nullable
  public ReviewCardItem getData() {
    return mData;
  }

  /**
   * May be null, in which case the subclass treats the rating type and scale as 0.
   */
  public abstract void setRating(@Nullable RatingScaleBaseResponse rating);

  @Nullable
  public RatingScaleBaseResponse getRating() {
    return mRating;
  }

  @NonNull
  public static RowReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowReviewCardBinding>inflateInternal(inflater, R.layout.row_review_card, root, attachToRoot, component);
  }

  @NonNull
  public static RowReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowReviewCardBinding>inflateInternal(inflater, R.layout.row_review_card, null, false, component);
  }

  public static RowReviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a row_review_card inflation.
    return (RowReviewCardBinding)bind(component, view, R.layout.row_review_card);
  }
}
