/*
 * Binds the appreciations layout: an app bar with a toolbar, a tab strip, a ViewPager2 and a
 * submit button, all under a ConstraintLayout root. Construction always goes through bind. bind
 * checks each child id in order and throws with the resource name of the first id that is missing.
 * The inflate overloads only inflate the layout and then hand the root to bind. The main field and
 * getRoot() return the same view.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.pms.R;

@SuppressWarnings("unused")
public final class ActivityAppreciationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAppreciationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit, @NonNull ConstraintLayout main,
      @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.main = main;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppreciationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind needs. A true
    // attachToParent adds that root to parent by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_appreciations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciationsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it on the id that could not be
    // found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself cast to ConstraintLayout, so it can
      // never be the missing view. The cast happens before the remaining lookups, so a root of
      // another type fails here even if tabs, toolbar or view_pager are also absent.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAppreciationsBinding((ConstraintLayout) rootView, appBar, btnSubmit, main,
          tabs, toolbar, viewPager);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
