/*
 * Binds the workbox_data_placeholder_layout, whose root is a ShimmerFrameLayout from the Facebook
 * Shimmer library and which has no named children. inflate builds the tree, attaches it by hand if
 * requested, and passes the root to bind. bind only checks for null and casts.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.hrms.R;

public final class WorkboxDataPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Only the root is held, since the layout exposes no child views by id.
   */
  private WorkboxDataPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkboxDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkboxDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.workbox_data_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkboxDataPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here, and it is
    // reported by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ShimmerFrameLayout fails this cast.
    return new WorkboxDataPlaceholderLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
