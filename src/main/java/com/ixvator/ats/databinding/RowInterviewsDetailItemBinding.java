/*
 * Declares the abstract binding for the row_interviews_detail_item layout. It exposes the layout's
 * one RecyclerView and offers static inflate and bind entry points, which route through
 * ViewDataBinding using the default binding component when none is given.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.ats.R;

public abstract class RowInterviewsDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCommonDetail;

  /**
   * The subclass supplies the local field count and the RecyclerView after mapBindings has located
   * it in the inflated tree.
   */
  protected RowInterviewsDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCommonDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCommonDetail = rvCommonDetail;
  }

  @NonNull
  public static RowInterviewsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads substitute DataBindingUtil's default component and forward to
    // the deprecated ones, which name the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterviewsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowInterviewsDetailItemBinding>inflateInternal(inflater, R.layout.row_interviews_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowInterviewsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterviewsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<RowInterviewsDetailItemBinding>inflateInternal(inflater, R.layout.row_interviews_detail_item, null, false, component);
  }

  public static RowInterviewsDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInterviewsDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id, so the result is
    // narrowed here.
    return (RowInterviewsDetailItemBinding)bind(component, view, R.layout.row_interviews_detail_item);
  }
}
