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

/**
 * The type Fragment member detail trends binding.
 */
public final class FragmentMemberDetailTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCharts;

  /**
   * Reached only from bind once rvCharts has been found, so the field is never null.
   */
  private FragmentMemberDetailTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCharts) {
    this.rootView = rootView;
    this.rvCharts = rvCharts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment member detail trends binding.
   *
   * @param inflater the inflater
   * @return the fragment member detail trends binding
   */
  @NonNull
  public static FragmentMemberDetailTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment member detail trends binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment member detail trends binding
   */
  @NonNull
  public static FragmentMemberDetailTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_member_detail_trends, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment member detail trends binding.
   *
   * @param rootView the root view
   * @return the fragment member detail trends binding
   */
  @NonNull
  public static FragmentMemberDetailTrendsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // A single required view: if rvCharts is absent, control leaves the block and the throw
    // reports its id.
    missingId: {
      id = R.id.rvCharts;
      RecyclerView rvCharts = ViewBindings.findChildViewById(rootView, id);
      if (rvCharts == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new FragmentMemberDetailTrendsBinding((ConstraintLayout) rootView, rvCharts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
