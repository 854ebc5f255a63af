/*
 * Binds the fragment_petty_cash layout with plain view binding. inflate creates the view tree and
 * hands its root to bind, which finds four required child views by ID. It returns them, with the
 * root, in one immutable holder. If any view is absent, bind stops at the first missing one and
 * throws an exception naming its resource ID.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.hrms.R;

public final class FragmentPettyCashBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ShimmerFrameLayout overviewShimmerViewContainer;

  @NonNull
  public final RecyclerView rvOverview;

  private FragmentPettyCashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRequest,
      @NonNull LinearLayout llAction, @NonNull ShimmerFrameLayout overviewShimmerViewContainer,
      @NonNull RecyclerView rvOverview) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.llAction = llAction;
    this.overviewShimmerViewContainer = overviewShimmerViewContainer;
    this.rvOverview = rvOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPettyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root is returned, while parent still
    // supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_petty_cash, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPettyCashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.btn_request;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if nothing has this ID.
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.overview_shimmer_view_container;
      ShimmerFrameLayout overviewShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.rvOverview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      return new FragmentPettyCashBinding((ConstraintLayout) rootView, btnRequest, llAction,
          overviewShimmerViewContainer, rvOverview);
    }
    // id holds the first ID that was not found. If btn_request and ll_action resolve but
    // overview_shimmer_view_container does not, the message names that ID and rvOverview is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
