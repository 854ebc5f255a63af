/*
 * Binds the approve-checkins layout: an app bar with a toolbar, a tab layout, a ViewPager2, a view
 * named view1 and a LinearLayoutCompat. It also exposes an included check-in detail section as a
 * CommonCheckinDetailLayoutBinding. bind checks seven ids in field order and turns the included
 * view into its nested binding as soon as that view is found. If any id is absent, bind throws
 * naming the first one. The inflate overloads only inflate the layout and then call bind.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.pms.R;

@SuppressWarnings("unused")
public final class ActivityApproveCheckinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * ActivityCreateCheckInBinding uses the same nested binding type, so both screens reach the
   * detail section's children through one shape.
   */
  @NonNull
  public final CommonCheckinDetailLayoutBinding commonDetails;

  @NonNull
  public final LinearLayoutCompat llCommonLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any widget carrying id view1 satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityApproveCheckinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CommonCheckinDetailLayoutBinding commonDetails,
      @NonNull LinearLayoutCompat llCommonLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull View view1, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commonDetails = commonDetails;
    this.llCommonLayout = llCommonLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Manual
    // attachment follows only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_approve_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveCheckinsBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so on a break it identifies the missing view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.commonDetails;
      // The include is first checked as a plain View so that its absence is reported under
      // commonDetails. The nested binding is built from it only after that check passes.
      View commonDetails = ViewBindings.findChildViewById(rootView, id);
      if (commonDetails == null) {
        break missingId;
      }
      CommonCheckinDetailLayoutBinding binding_commonDetails = CommonCheckinDetailLayoutBinding.bind(commonDetails);

      id = R.id.llCommonLayout;
      LinearLayoutCompat llCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommonLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all seven lookups
      // succeed.
      return new ActivityApproveCheckinsBinding((ConstraintLayout) rootView, appBar, binding_commonDetails,
          llCommonLayout, tabLayout, toolbar, view1, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
