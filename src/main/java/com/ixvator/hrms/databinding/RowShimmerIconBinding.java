/*
 * Wraps the row_shimmer_icon layout, exposing only its root LinearLayout and no child views.
 * inflate builds it detached, adds it to the parent when asked, and passes it to bind, which wraps
 * the root after a null check.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvator.hrms.R;

public final class RowShimmerIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowShimmerIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShimmerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShimmerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root so bind can cast it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_shimmer_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShimmerIconBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so this null check is the only validation before the
    // cast to LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowShimmerIconBinding((LinearLayout) rootView);
  }
}
