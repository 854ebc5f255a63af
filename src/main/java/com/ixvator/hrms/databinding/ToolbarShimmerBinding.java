/*
 * Plain view binding for toolbar_shimmer, with no observed data. inflate builds the view tree, and
 * bind finds the two required children by id and wraps them with the root, which must be a
 * ConstraintLayout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfilePlaceholder;

  @NonNull
  public final Toolbar shimmerToolbar;

  private ToolbarShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfilePlaceholder, @NonNull Toolbar shimmerToolbar) {
    this.rootView = rootView;
    this.ivProfilePlaceholder = ivProfilePlaceholder;
    this.shimmerToolbar = shimmerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than
    // parent. Because of this, attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // first missing view for the message below.
    missingId: {
      id = R.id.iv_profile_placeholder;
      CircleImageView ivProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmer_toolbar;
      Toolbar shimmerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of another type.
      return new ToolbarShimmerBinding((ConstraintLayout) rootView, ivProfilePlaceholder,
          shimmerToolbar);
    }
    // getResourceName turns the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
