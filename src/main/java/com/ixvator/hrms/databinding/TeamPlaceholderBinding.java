package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * The empty or error placeholder of a team card.
 */
public abstract class TeamPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.base.utils.components.NoDataView llPlaceholder;

  protected TeamPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.base.utils.components.NoDataView llPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
  }

  @NonNull
  public static TeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamPlaceholderBinding>inflateInternal(inflater, R.layout.team_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static TeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamPlaceholderBinding>inflateInternal(inflater, R.layout.team_placeholder, null, false, component);
  }

  public static TeamPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamPlaceholderBinding)bind(component, view, R.layout.team_placeholder);
  }
}
