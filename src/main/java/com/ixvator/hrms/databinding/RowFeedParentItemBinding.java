/*
 * Exposes a nested RecyclerView plus count, heading and "more" text views from the
 * row_feed_parent_item layout, along with static factories that inflate the layout or bind to an
 * existing view. No bindable variable is declared, so callers fill the texts and give rvSummary
 * its adapter through these fields. Overloads without a component add DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call the base with this layout's
 * resource id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowFeedParentItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final RobotoSemiboldTextView tvMore;

  /**
   * Each view comes in already cast by the caller; this constructor only stores the references and
   * passes the root and field count to the base.
   */
  protected RowFeedParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSummary, RobotoTextView tvCount, PoppinsSemiBoldTextView tvHeading,
      RobotoSemiboldTextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSummary = rvSummary;
    this.tvCount = tvCount;
    this.tvHeading = tvHeading;
    this.tvMore = tvMore;
  }

  @NonNull
  public static RowFeedParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeedParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<RowFeedParentItemBinding>inflateInternal(inflater, R.layout.row_feed_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowFeedParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeedParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the view stays detached until a caller adds it.
    return ViewDataBinding.<RowFeedParentItemBinding>inflateInternal(inflater, R.layout.row_feed_parent_item, null, false, component);
  }

  public static RowFeedParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeedParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from row_feed_parent_item, since the layout id chooses the binding
    // class.
    return (RowFeedParentItemBinding)bind(component, view, R.layout.row_feed_parent_item);
  }
}
