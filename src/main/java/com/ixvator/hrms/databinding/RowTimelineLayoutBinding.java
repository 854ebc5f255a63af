/*
 * Declares the typed view fields of the row_timeline_layout row: two dotted connector views around
 * a grey circle image, plus date, title, remarks and updated-on text views. The static inflate and
 * bind calls hand the layout id to ViewDataBinding, so the binding built for that layout is what
 * comes back. The overloads without a component fill in DataBindingUtil's default component and
 * then delegate to the deprecated Object-typed versions. Callers change these views through the
 * public fields, because this type declares no bindable variables.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowTimelineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDottedView;

  @NonNull
  public final ImageView greyCircle;

  @NonNull
  public final View topDottedView;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvRemarks;

  @NonNull
  public final RobotoTextView tvTitle;

  @NonNull
  public final RobotoTextView tvUpdatedOn;

  /**
   * Receives views that the subclass has already located and only stores them; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected RowTimelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDottedView, ImageView greyCircle, View topDottedView, RobotoTextView tvDate,
      RobotoTextView tvRemarks, RobotoTextView tvTitle, RobotoTextView tvUpdatedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDottedView = bottomDottedView;
    this.greyCircle = greyCircle;
    this.topDottedView = topDottedView;
    this.tvDate = tvDate;
    this.tvRemarks = tvRemarks;
    this.tvTitle = tvTitle;
    this.tvUpdatedOn = tvUpdatedOn;
  }

  @NonNull
  public static RowTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, so ordinary callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @NonNull
  @Deprecated
  public static RowTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object returned is whatever binding
    // is registered for R.layout.row_timeline_layout.
    return ViewDataBinding.<RowTimelineLayoutBinding>inflateInternal(inflater, R.layout.row_timeline_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @NonNull
  @Deprecated
  public static RowTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root stays detached until the caller adds it
    // to a view hierarchy.
    return ViewDataBinding.<RowTimelineLayoutBinding>inflateInternal(inflater, R.layout.row_timeline_layout, null, false, component);
  }

  public static RowTimelineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static RowTimelineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_timeline_layout.
    return (RowTimelineLayoutBinding)bind(component, view, R.layout.row_timeline_layout);
  }
}
