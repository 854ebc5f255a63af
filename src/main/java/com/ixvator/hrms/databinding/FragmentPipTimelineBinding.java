/*
 * Binds the fragment_pip_timeline layout. inflate builds the tree, and bind finds its single
 * required RecyclerView below the root. It returns both in one holder, or throws with the missing
 * ID's resource name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FragmentPipTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeline;

  private FragmentPipTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeline) {
    this.rootView = rootView;
    this.rvTimeline = rvTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned. It is added to parent afterwards only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pip_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvTimeline;
      // Searched among the root's descendants; a root that is not a ViewGroup, or a missing ID,
      // yields null.
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPipTimelineBinding((ConstraintLayout) rootView, rvTimeline);
    }
    // rvTimeline is the only lookup, so any message here names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
