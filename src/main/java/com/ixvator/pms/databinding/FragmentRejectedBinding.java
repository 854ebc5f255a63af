/*
 * Binds the fragment_rejected layout to typed fields. inflate builds the view tree, and bind then
 * finds the check-ins RecyclerView and the placeholder text by id and stores them with the root
 * ConstraintLayout. If either child is absent, bind throws, so a binding that is returned has
 * every field set.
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

public final class FragmentRejectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCheckins;

  @NonNull
  public final RobotoTextView tvPlaceholderText;

  private FragmentRejectedBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the inflater returns the layout's own
    // root rather than the parent. Attaching is done by hand below, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejectedBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The views are checked in declaration order, and id always holds the id being looked up. If
    // rvCheckins is missing, the message names rvCheckins even when tvPlaceholderText is missing
    // too.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // this throw ClassCastException.
      return new FragmentRejectedBinding((ConstraintLayout) rootView, rvCheckins,
          tvPlaceholderText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
