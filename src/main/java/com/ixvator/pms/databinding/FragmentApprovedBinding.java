/*
 * Binds the fragment_approved layout, a ConstraintLayout root holding a RecyclerView and a
 * RobotoTextView, to typed final fields. Both inflate overloads funnel into bind, which resolves
 * each child by id before calling the private constructor. Either both fields are set, or a
 * NullPointerException names the first missing id.
 */
package com.ixvator.pms.databinding;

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
import com.ixvator.pms.R;

public final class FragmentApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCheckins;

  @NonNull
  public final RobotoTextView tvPlaceholderText;

  private FragmentApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCheckins, @NonNull RobotoTextView tvPlaceholderText) {
    this.rootView = rootView;
    this.rvCheckins = rvCheckins;
    this.tvPlaceholderText = tvPlaceholderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params come from a parent and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind gets the layout root; the parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.fragment_approved, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvCheckins;
      RecyclerView rvCheckins = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckins == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderText;
      RobotoTextView tvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentApprovedBinding((ConstraintLayout) rootView, rvCheckins,
          tvPlaceholderText);
    }
    // Reached only through a break. id is rvCheckins if that lookup failed, and otherwise
    // tvPlaceholderText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
