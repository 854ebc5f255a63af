/*
 * Declares the abstract data-binding class for the row_rate_item layout. It holds the four views
 * that have IDs as public final fields. It keeps three bindable variables, a long-click listener,
 * a nullable Integer position and a survey question item, whose setters are left to a subclass.
 * Each static inflate or bind overload that takes no component fetches DataBindingUtil's default
 * component and forwards to an overload that calls ViewDataBinding with the row_rate_item layout
 * ID.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.LongClickListener;
import com.ixvator.base.pojo.survey.SurveyQuestionListItem;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowRateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlueTick;

  @NonNull
  public final RelativeLayout llCount;

  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvType;

  /**
   * The three bindable fields are written only by the subclass setters, and the getters below
   * return them as stored, so each is null until its setter runs.
   */
  @Bindable
  protected LongClickListener mItemClickListener;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SurveyQuestionListItem mPos;

  /**
   * The view references arrive already mapped by the subclass constructor, and _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected RowRateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBlueTick, RelativeLayout llCount, RobotoTextView tvCount, RobotoTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlueTick = ivBlueTick;
    this.llCount = llCount;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  public abstract void setItemClickListener(@Nullable LongClickListener itemClickListener);

  @Nullable
  public LongClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPos(@Nullable SurveyQuestionListItem pos);

  @Nullable
  public SurveyQuestionListItem getPos() {
    return mPos;
  }

  @NonNull
  public static RowRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRateItemBinding>inflateInternal(inflater, R.layout.row_rate_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is not added to any view group,
    // so the caller has to attach binding.getRoot() itself.
    return ViewDataBinding.<RowRateItemBinding>inflateInternal(inflater, R.layout.row_rate_item, null, false, component);
  }

  public static RowRateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowRateItemBinding)bind(component, view, R.layout.row_rate_item);
  }
}
