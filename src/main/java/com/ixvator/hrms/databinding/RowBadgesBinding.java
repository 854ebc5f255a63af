/*
 * Declares the data-binding holder for a badge row: a container, a tick image, and icon, label and
 * description text views. RowBadgesBindingImpl, its concrete subclass, resolves those views once
 * and passes them up through the protected constructor. The static inflate and bind overloads load
 * or wrap R.layout.row_badges through ViewDataBinding, and use DataBindingUtil's default component
 * when none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowBadgesBinding extends ViewDataBinding {
  /**
   * Separate from the row root: RowBadgesBindingImpl keeps the root in its own mboundView0, while
   * clBadge is a child found by id.
   */
  @NonNull
  public final ConstraintLayout clBadge;

  @NonNull
  public final ImageView ivBlueTick;

  @NonNull
  public final RobotoTextView tvBadgeDescription;

  @NonNull
  public final RobotoBoldTextView tvBadgeIcon;

  @NonNull
  public final RobotoSemiboldTextView tvBadgeLabel;

  /**
   * The parameter order is fixed, because RowBadgesBindingImpl casts each bindings slot straight
   * into this position.
   */
  protected RowBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBadge, ImageView ivBlueTick, RobotoTextView tvBadgeDescription,
      RobotoBoldTextView tvBadgeIcon, RobotoSemiboldTextView tvBadgeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBadge = clBadge;
    this.ivBlueTick = ivBlueTick;
    this.tvBadgeDescription = tvBadgeDescription;
    this.tvBadgeIcon = tvBadgeIcon;
    this.tvBadgeLabel = tvBadgeLabel;
  }

  @NonNull
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_badges, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_badges and returns the binding built for it, cast to
    // this type.
    return ViewDataBinding.<RowBadgesBinding>inflateInternal(inflater, R.layout.row_badges, root, attachToRoot, component);
  }

  @NonNull
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_badges, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<RowBadgesBinding>inflateInternal(inflater, R.layout.row_badges, null, false, component);
  }

  public static RowBadgesBinding bind(@NonNull View view) {
    // Wraps an already inflated badge row instead of inflating one, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowBadgesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.row_badges extending this class, which
    // RowBadgesBindingImpl does.
    return (RowBadgesBinding)bind(component, view, R.layout.row_badges);
  }
}
