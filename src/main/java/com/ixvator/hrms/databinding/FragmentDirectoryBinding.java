/*
 * Holds typed references to the twelve views of the directory screen layout under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks up each
 * view by id in a fixed order and builds the holder only when every view is found. The first
 * missing id ends the search and becomes a NullPointerException that names that id's resource, so
 * a caller gets either a complete binding or an exception.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Instances are created only through bind, so every public field is non-null once an instance
 * exists.
 */
public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView btnFilter;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final NoDataView llOverViewPlaceholder;

  @NonNull
  public final LinearLayoutCompat llOverview;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final ShimmerFrameLayout overviewShimmerViewContainer;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final RecyclerView rvSelectType;

  @NonNull
  public final PoppinsSemiBoldTextView tvMembers;

  @NonNull
  public final PoppinsSemiBoldTextView tvOverview;

  @NonNull
  public final View view1;

  private FragmentDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView btnFilter, @NonNull ConstraintLayout clFilter,
      @NonNull NoDataView llOverViewPlaceholder, @NonNull LinearLayoutCompat llOverview,
      @NonNull NoDataView llPlaceholder, @NonNull NestedScrollView nsvDataView,
      @NonNull ShimmerFrameLayout overviewShimmerViewContainer, @NonNull RecyclerView rvMembers,
      @NonNull RecyclerView rvSelectType, @NonNull PoppinsSemiBoldTextView tvMembers,
      @NonNull PoppinsSemiBoldTextView tvOverview, @NonNull View view1) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.clFilter = clFilter;
    this.llOverViewPlaceholder = llOverViewPlaceholder;
    this.llOverview = llOverview;
    this.llPlaceholder = llPlaceholder;
    this.nsvDataView = nsvDataView;
    this.overviewShimmerViewContainer = overviewShimmerViewContainer;
    this.rvMembers = rvMembers;
    this.rvSelectType = rvSelectType;
    this.tvMembers = tvMembers;
    this.tvOverview = tvOverview;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so root is always the layout's own
    // top view, which bind expects. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit: each lookup that returns null breaks out while id still
    // holds the id that failed.
    missingId: {
      id = R.id.btnFilter;
      // findChildViewById searches the root's descendants; a view found under this id but of
      // another type fails at the assignment's cast.
      RobotoTextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.llOverViewPlaceholder;
      NoDataView llOverViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llOverViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_overview;
      LinearLayoutCompat llOverview = ViewBindings.findChildViewById(rootView, id);
      if (llOverview == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.nsv_data_view;
      NestedScrollView nsvDataView = ViewBindings.findChildViewById(rootView, id);
      if (nsvDataView == null) {
        break missingId;
      }

      id = R.id.overview_shimmer_view_container;
      ShimmerFrameLayout overviewShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvSelectType;
      RecyclerView rvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectType == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      PoppinsSemiBoldTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      PoppinsSemiBoldTextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is of another type
      // fails here.
      return new FragmentDirectoryBinding((ConstraintLayout) rootView, btnFilter, clFilter,
          llOverViewPlaceholder, llOverview, llPlaceholder, nsvDataView, overviewShimmerViewContainer,
          rvMembers, rvSelectType, tvMembers, tvOverview, view1);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
