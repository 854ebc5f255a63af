/*
 * Abstract data-binding base for the education row layout, exposing its four text views as public
 * fields. Each inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component use
 * DataBindingUtil's default component. The views come in through the protected constructor, so a
 * subclass instance is what callers receive.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public abstract class RowEducationItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView tvDegree;

  @NonNull
  public final RobotoTextView tvFieldOfStudy;

  @NonNull
  public final RobotoTextView tvSchoolName;

  @NonNull
  public final RobotoTextView tvYear;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * in parameter order.
   */
  protected RowEducationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView tvDegree, RobotoTextView tvFieldOfStudy, RobotoTextView tvSchoolName,
      RobotoTextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDegree = tvDegree;
    this.tvFieldOfStudy = tvFieldOfStudy;
    this.tvSchoolName = tvSchoolName;
    this.tvYear = tvYear;
  }

  @NonNull
  public static RowEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the component overload, so both routes
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_education_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowEducationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params from a future parent are not applied
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_education_item, null, false, component);
  }

  public static RowEducationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEducationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by this layout id and casts the result to this type.
    return (RowEducationItemBinding)bind(component, view, R.layout.row_education_item);
  }
}
