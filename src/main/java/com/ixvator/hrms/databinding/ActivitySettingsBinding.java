/*
 * Binds the activity_settings layout, whose root is a CoordinatorLayout, to typed fields for its
 * app bar, collapsing toolbar, circular avatar image, username and profile texts, and a plain
 * View. The inflate overloads produce a detached root, add it to a parent only on request, and
 * pass it to bind. bind finds the seven children by id in order and stops with a
 * NullPointerException naming the first that is absent, so the private constructor only ever
 * receives views that were found.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it on success; a root of another
   * ViewGroup type can pass every lookup and then fail that cast with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final PoppinsTextView tvUsername;

  @NonNull
  public final RobotoTextView tvViewProfile;

  /**
   * Looked up under id view with no narrower type, so a widget of any class with that id satisfies
   * bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller; it stores references without checking them.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CircleImageView avatar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull PoppinsTextView tvUsername,
      @NonNull RobotoTextView tvViewProfile, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvUsername = tvUsername;
    this.tvViewProfile = tvViewProfile;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only provides layout params, and attaching happens through
    // addView before bind runs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Here the app bar is id app_bar and field appBar, not appBarLayout as in the other layouts,
      // so code written against binding.appBarLayout will not compile with this class.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups search at any depth below the root, so the toolbar is found whichever container it
      // sits in.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      PoppinsTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      RobotoTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast is deferred until all seven views are found.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, appBar, avatar, toolbar,
          toolbarLayout, tvUsername, tvViewProfile, view);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException;
    // otherwise the message ends with its type/name, for example id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
