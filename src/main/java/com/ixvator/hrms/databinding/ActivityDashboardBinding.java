/*
 * Declares typed view fields for R.layout.activity_dashboard using the data-binding library rather
 * than plain view binding. The class is abstract. Its static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which choose the concrete binding for this layout and fill
 * these fields through the protected constructor. The overloads differ only in whether a parent
 * and a binding component are given. Those without a component use DataBindingUtil's default
 * component, and those taking one explicitly are deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final PoppinsTextView btnUpdate;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivLogo;

  /**
   * Holds a nested binding for an included layout rather than a single view. The badge's own views
   * are reached through this object.
   */
  @NonNull
  public final MenuBadgeBinding ivNotification;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivUpdateBadge;

  @NonNull
  public final LinearLayoutCompat llPlaceholder;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvError;

  @NonNull
  public final PoppinsTextView tvUpdateAbout;

  /**
   * Protected, so only the concrete binding for this layout builds instances. The component, root
   * and count of locally observed fields go to ViewDataBinding before any view reference is
   * stored.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAdd, Button btnLogout, Button btnRetry, PoppinsTextView btnUpdate,
      ConstraintLayout clUpdate, ConstraintLayout container, ConstraintLayout dataContainer,
      Guideline guideline, ShapeableImageView ivLogo, MenuBadgeBinding ivNotification,
      CircleImageView ivProfile, ImageView ivUpdateBadge, LinearLayoutCompat llPlaceholder,
      BottomNavigationView navView, ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar,
      RobotoTextView tvError, PoppinsTextView tvUpdateAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnLogout = btnLogout;
    this.btnRetry = btnRetry;
    this.btnUpdate = btnUpdate;
    this.clUpdate = clUpdate;
    this.container = container;
    this.dataContainer = dataContainer;
    this.guideline = guideline;
    this.ivLogo = ivLogo;
    this.ivNotification = ivNotification;
    this.ivProfile = ivProfile;
    this.ivUpdateBadge = ivUpdateBadge;
    this.llPlaceholder = llPlaceholder;
    this.navView = navView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvUpdateAbout = tvUpdateAbout;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves like the deprecated one called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step. Here the inflater
    // honours attachToRoot itself, unlike the view-binding classes, which attach by hand.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not applied until a container
    // adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, matching the parentless public overload above.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind resolves the binding registered for
    // R.layout.activity_dashboard. The cast assumes the view came from that layout.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
