/*
 * Connects the notifications screen layout to typed view references. inflate builds the view tree
 * from activity_notifications and passes its root to bind. bind finds the app bar, toolbar,
 * notifications list and placeholder widgets by ID and stores them in final fields. A caller gets
 * an instance from either inflate overload, or by calling bind on a root that is already inflated.
 * bind throws instead of returning a half-filled object, so every public field is set once an
 * instance exists.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.components.LottiePlaceholderWidget;
import com.ixvator.hrms.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LottiePlaceholderWidget ivPlaceholder;

  @NonNull
  public final LinearLayoutCompat llPlaceholder;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already found all five children before
   * any field is assigned.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LottiePlaceholderWidget ivPlaceholder,
      @NonNull LinearLayoutCompat llPlaceholder, @NonNull RecyclerView rvNotifications,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivPlaceholder = ivPlaceholder;
    this.llPlaceholder = llPlaceholder;
    this.rvNotifications = rvNotifications;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container, so the inflated root's own layout parameters are
    // not resolved against anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not parent; parent
    // still supplies layout parameters. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      LottiePlaceholderWidget ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayoutCompat llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView, appBarLayout,
          ivPlaceholder, llPlaceholder, rvNotifications, toolbar);
    }
    // Reached only through a break, while id still holds the ID of the child that was not found;
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
