/*
 * Exposes the one view with an id in a placeholder layout, a right-chevron text view. Static
 * factories inflate that layout or bind an existing view to it through the data binding library,
 * each time with the same layout resource.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class OverviewDataPlaceholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView tvRightChevron;

  /**
   * Stores the view a subclass has already found; the remaining arguments go straight to the
   * superclass.
   */
  protected OverviewDataPlaceholderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView tvRightChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRightChevron = tvRightChevron;
  }

  /**
   * Delegates with the library's default component. With attachToRoot false, the root view comes
   * back unattached.
   */
  @NonNull
  public static OverviewDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewDataPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.overview_data_placeholder_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static OverviewDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverviewDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverviewDataPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.overview_data_placeholder_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component, then casts the
   * result.
   */
  public static OverviewDataPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewDataPlaceholderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OverviewDataPlaceholderLayoutBinding)bind(component, view, R.layout.overview_data_placeholder_layout);
  }
}
