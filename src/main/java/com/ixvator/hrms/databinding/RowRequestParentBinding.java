/*
 * Abstract data-binding class for the row_request_parent layout. It exposes a checkbox, a
 * guideline, a RecyclerView and a heading, plus two bindable variables: an Integer type and a raw
 * HashMap. The getters return the stored fields. The setters are abstract and left to the concrete
 * binding that ViewDataBinding creates when inflate or bind is called with
 * R.layout.row_request_parent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

import java.util.HashMap;

public abstract class RowRequestParentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * A boxed Integer, so it is null until set. Unboxing it without a check throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mType;

  /**
   * A raw HashMap, so keys and values are untyped, and whatever is read from it must be cast by
   * the caller.
   */
  @Bindable
  protected HashMap mHasmap;

  /**
   * Only stores the resolved views. Variable state stays null until the concrete setters run.
   */
  protected RowRequestParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbCheck, Guideline guideline, RecyclerView rvData,
      PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.guideline = guideline;
    this.rvData = rvData;
    this.tvHeading = tvHeading;
  }

  /**
   * Storing type into mType and refreshing the views is up to the concrete class. getType only
   * reads back what was stored.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setHasmap(@Nullable HashMap hasmap);

  @Nullable
  public HashMap getHasmap() {
    return mHasmap;
  }

  @NonNull
  public static RowRequestParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on ViewDataBinding mapping this layout id to a subclass of this type.
    return (RowRequestParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_request_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowRequestParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy.
    return (RowRequestParentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_request_parent, null, false, component);
  }

  @NonNull
  public static RowRequestParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestParentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_request_parent, because the layout id picks the
    // binding to build.
    return (RowRequestParentBinding)bind(component, view, R.layout.row_request_parent);
  }
}
