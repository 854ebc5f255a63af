/*
 * Declares the data-binding holder for row_review_list_item, which, unlike the plain view
 * bindings, carries bindable variables: a ReviewSelfResultItem, an OnItemClick listener and an
 * Integer position. The class is abstract: the setters are left to a subclass, while the getters
 * just return the protected fields. Every inflate and bind overload goes through ViewDataBinding,
 * using the default binding component unless one is passed. The layout id row_review_list_item is
 * fixed inside them.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.ReviewSelfResultItem;

public abstract class RowReviewListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * The bindable variables are assigned by subclass setters and returned as-is by the getters, so
   * each reads null until set.
   */
  @Bindable
  protected ReviewSelfResultItem mItem;

  @Bindable
  protected OnItemClick mListener;

  @Bindable
  protected Integer mPosition;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest are stored as the typed
   * child views.
   */
  protected RowReviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RobotoTextView tvContent, RobotoBoldTextView tvHeading, TextView tvStatus,
      RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Abstract: how setting an item updates the views is decided by the subclass.
   */
  public abstract void setItem(@Nullable ReviewSelfResultItem item);

  @Nullable
  public ReviewSelfResultItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClick listener);

  @Nullable
  public OnItemClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding, typed as this class
    // through the explicit type argument.
    return ViewDataBinding.<RowReviewListItemBinding>inflateInternal(inflater, R.layout.row_review_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<RowReviewListItemBinding>inflateInternal(inflater, R.layout.row_review_list_item, null, false, component);
  }

  public static RowReviewListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReviewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id; the result is cast to this class, so
    // the view must come from row_review_list_item.
    return (RowReviewListItemBinding)bind(component, view, R.layout.row_review_list_item);
  }
}
