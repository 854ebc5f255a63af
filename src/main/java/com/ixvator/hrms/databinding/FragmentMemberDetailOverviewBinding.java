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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * The type Fragment member detail overview binding.
 */
public final class FragmentMemberDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOverviewData;

  @NonNull
  public final RobotoTextView tvMonth;

  /**
   * Private: only bind creates instances, after both views are confirmed present.
   */
  private FragmentMemberDetailOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOverviewData, @NonNull RobotoTextView tvMonth) {
    this.rootView = rootView;
    this.rvOverviewData = rvOverviewData;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment member detail overview binding.
   *
   * @param inflater the inflater
   * @return the fragment member detail overview binding
   */
  @NonNull
  public static FragmentMemberDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment member detail overview binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment member detail overview binding
   */
  @NonNull
  public static FragmentMemberDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is done separately so the returned
    // root is this layout's root.
    View root = inflater.inflate(R.layout.fragment_member_detail_overview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment member detail overview binding.
   *
   * @param rootView the root view
   * @return the fragment member detail overview binding
   */
  @NonNull
  public static FragmentMemberDetailOverviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Views are checked in order. If both are missing, the error names rvOverviewData, the first
    // one looked up.
    missingId: {
      id = R.id.rvOverviewData;
      RecyclerView rvOverviewData = ViewBindings.findChildViewById(rootView, id);
      if (rvOverviewData == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      RobotoTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FragmentMemberDetailOverviewBinding((ConstraintLayout) rootView, rvOverviewData,
          tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, for example com.ixvator.hrms:id/tvMonth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
