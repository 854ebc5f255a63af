/*
 * Exposes the share button, the inner container, the recycler list and the label of the
 * row_internal_job_posting layout as final fields. It also provides static factories to inflate
 * that layout or to wrap a view already inflated from it. No bindable variables are declared, so
 * any text, adapter or click listener has to be set on these fields directly. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;

public abstract class RowInternalJobPostingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnShare;

  /**
   * This is the inner ConstraintLayout, not the root; the root card is held only by the concrete
   * subclass.
   */
  @NonNull
  public final ConstraintLayout llMyGeneric;

  @NonNull
  public final UntouchableRecyclerView rvData;

  @NonNull
  public final RobotoSemiboldTextView tvlabel;

  /**
   * The subclass supplies the views already cast to their types, and each is assigned once here.
   */
  protected RowInternalJobPostingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnShare, ConstraintLayout llMyGeneric,
      UntouchableRecyclerView rvData, RobotoSemiboldTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.llMyGeneric = llMyGeneric;
    this.rvData = rvData;
    this.tvlabel = tvlabel;
  }

  @NonNull
  public static RowInternalJobPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed along, so a DataBindingComponent set globally still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInternalJobPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, which suits list rows that the
    // list adds itself.
    return ViewDataBinding.<RowInternalJobPostingBinding>inflateInternal(inflater, R.layout.row_internal_job_posting, root, attachToRoot, component);
  }

  @NonNull
  public static RowInternalJobPostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInternalJobPostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row's root keeps whatever layout params inflation gives it.
    return ViewDataBinding.<RowInternalJobPostingBinding>inflateInternal(inflater, R.layout.row_internal_job_posting, null, false, component);
  }

  public static RowInternalJobPostingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInternalJobPostingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the one view was inflated from for the cast to this binding to
    // hold.
    return (RowInternalJobPostingBinding)bind(component, view, R.layout.row_internal_job_posting);
  }
}
