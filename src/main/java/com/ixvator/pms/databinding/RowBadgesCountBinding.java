/*
 * Declares the views of a badge-count row plus one bindable BadgesItem. It also provides static
 * factories that inflate row_badges_count or attach to an existing view through ViewDataBinding. A
 * caller inflates or binds and then calls setResponse, which a subclass implements to store the
 * item and schedule view updates. Overloads without a component route through DataBindingUtil's
 * default component.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.engage.BadgesItem;

public abstract class RowBadgesCountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBadge;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RobotoTextView tvBadgeDescription;

  @NonNull
  public final RobotoSemiboldTextView tvBadgeLabel;

  /**
   * Protected so the subclass setter can write it directly. getResponse returns it unchanged.
   */
  @Bindable
  protected BadgesItem mResponse;

  /**
   * Receives views already located by the subclass. _localFieldCount tells the base how many
   * observable fields to track.
   */
  protected RowBadgesCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBadge, ImageView ivBadgeIcon, RobotoTextView tvBadgeDescription,
      RobotoSemiboldTextView tvBadgeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBadge = clBadge;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvBadgeDescription = tvBadgeDescription;
    this.tvBadgeLabel = tvBadgeLabel;
  }

  /**
   * The item is applied on a later rebind pass, not during this call.
   */
  public abstract void setResponse(@Nullable BadgesItem response);

  @Nullable
  public BadgesItem getResponse() {
    // Null until setResponse has been called, and after setResponse(null).
    return mResponse;
  }

  @NonNull
  public static RowBadgesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Pass attachToRoot as true only with a non-null root that should
    // receive the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBadgesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, cast to this type.
    return ViewDataBinding.<RowBadgesCountBinding>inflateInternal(inflater, R.layout.row_badges_count, root, attachToRoot, component);
  }

  @NonNull
  public static RowBadgesCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBadgesCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no layout params until it is added to a container.
    return ViewDataBinding.<RowBadgesCountBinding>inflateInternal(inflater, R.layout.row_badges_count, null, false, component);
  }

  public static RowBadgesCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBadgesCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_badges_count, otherwise the cast to this type fails.
    return (RowBadgesCountBinding)bind(component, view, R.layout.row_badges_count);
  }
}
