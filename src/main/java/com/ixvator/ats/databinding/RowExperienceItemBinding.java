/*
 * Holds final references to the job title, company and year text views of the row_experience_item
 * layout. Its static factories either inflate that layout or wrap a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which hands R.layout.row_experience_item to ViewDataBinding. The library then
 * returns the concrete subclass, whose constructor fills the three fields once.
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

public abstract class RowExperienceItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView tvJobTitle;

  @NonNull
  public final RobotoTextView tvPrevComp;

  @NonNull
  public final RobotoTextView tvYear;

  /**
   * The subclass finds the views before calling this constructor, and each is stored once;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected RowExperienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView tvJobTitle, RobotoTextView tvPrevComp, RobotoTextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJobTitle = tvJobTitle;
    this.tvPrevComp = tvPrevComp;
    this.tvYear = tvYear;
  }

  @NonNull
  public static RowExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<RowExperienceItemBinding>inflateInternal(inflater, R.layout.row_experience_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated row gets no layout params from a parent until
    // it is added somewhere.
    return ViewDataBinding.<RowExperienceItemBinding>inflateInternal(inflater, R.layout.row_experience_item, null, false, component);
  }

  public static RowExperienceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExperienceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the view is expected to
    // come from row_experience_item.
    return (RowExperienceItemBinding)bind(component, view, R.layout.row_experience_item);
  }
}
