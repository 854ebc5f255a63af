/*
 * Exposes the typed views of a badge row and static factories that inflate row_badges or attach to
 * an existing view through ViewDataBinding. Unlike the appreciation row it declares no bindable
 * variable, so it only hands callers view references. The concrete subclass supplies the rebind
 * hooks. Overloads without a component pass DataBindingUtil's default one.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public abstract class RowBadgesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBadge;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final ImageView ivBlueTick;

  @NonNull
  public final RobotoTextView tvBadgeDescription;

  @NonNull
  public final RobotoSemiboldTextView tvBadgeLabel;

  /**
   * The views arrive already located by the subclass, which passes 0 for the local field count
   * because nothing is observed.
   */
  protected RowBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBadge, ImageView ivBadgeIcon, ImageView ivBlueTick,
      RobotoTextView tvBadgeDescription, RobotoSemiboldTextView tvBadgeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBadge = clBadge;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivBlueTick = ivBlueTick;
    this.tvBadgeDescription = tvBadgeDescription;
    this.tvBadgeLabel = tvBadgeLabel;
  }

  @NonNull
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. A non-null root supplies layout params and, if attachToRoot is
    // true, receives the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated tree, so callers reach the root through the base class
    // rather than a field.
    return ViewDataBinding.<RowBadgesBinding>inflateInternal(inflater, R.layout.row_badges, root, attachToRoot, component);
  }

  @NonNull
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container later.
    return ViewDataBinding.<RowBadgesBinding>inflateInternal(inflater, R.layout.row_badges, null, false, component);
  }

  public static RowBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_badges, otherwise the lookup does not produce this type.
    return (RowBadgesBinding)bind(component, view, R.layout.row_badges);
  }
}
