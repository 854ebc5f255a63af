/*
 * Binds the fragment_menus layout, whose root is a FrameLayout, to its one required child, the
 * RecyclerView rvMoreGrid. Each inflate overload inflates without attaching, adds the root to the
 * parent only on request, and then calls bind. bind either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FragmentMenusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMoreGrid;

  private FragmentMenusBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMoreGrid) {
    this.rootView = rootView;
    this.rvMoreGrid = rvMoreGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menus, parent, false);
    // The layout is inflated with attach false so inflate returns the layout root rather than the
    // parent; parent must be non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenusBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.rv_more_grid;
      RecyclerView rvMoreGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a FrameLayout.
      return new FragmentMenusBinding((FrameLayout) rootView, rvMoreGrid);
    }
    // Reached only through break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
