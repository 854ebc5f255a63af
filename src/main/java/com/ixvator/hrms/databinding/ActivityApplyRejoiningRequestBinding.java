/*
 * Wraps the four required child views of the rejoining-request screen, including a
 * FragmentContainerView, in a typed holder. inflate creates the tree detached and can add it to a
 * parent, then hands it to bind. bind looks up appBar, my_nav_host_fragment, tvHeading and
 * tvSubHeading in that order. It throws on the first one that is absent, so a returned binding
 * never has a null field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public final class ActivityApplyRejoiningRequestBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot and not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Only the container view is held here; any fragment hosted inside it is not referenced by this
   * class.
   */
  @NonNull
  public final FragmentContainerView myNavHostFragment;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsTextView tvSubHeading;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private ActivityApplyRejoiningRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView myNavHostFragment,
      @NonNull PoppinsBoldTextView tvHeading, @NonNull PoppinsTextView tvSubHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.myNavHostFragment = myNavHostFragment;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRejoiningRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes cannot produce layout params until the caller
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRejoiningRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so bind sees this
    // layout's root either way.
    View root = inflater.inflate(R.layout.activity_apply_rejoining_request, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRejoiningRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; the order of the lookups
    // decides which id is named.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      PoppinsTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityApplyRejoiningRequestBinding((ConstraintLayout) rootView, appBar,
          myNavHostFragment, tvHeading, tvSubHeading);
    }
    // id is the first absent id in lookup order. For example, a layout lacking both tvHeading and
    // tvSubHeading reports only tvHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
