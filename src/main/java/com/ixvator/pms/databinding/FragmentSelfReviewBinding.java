/*
 * Binds the fragment_self_review layout. inflate creates the tree, and bind confirms that the
 * placeholder NoDataView and the data RecyclerView exist before storing them with the root
 * ConstraintLayout. If either view is absent, bind throws a NullPointerException that names the
 * missing id, so a binding that is returned never has a null field.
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

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;

public final class FragmentSelfReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  private FragmentSelfReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout's root. It is attached
    // manually below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfReviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The views are looked up in declaration order, and id always tracks the current one. If
    // llPlaceholder is missing, the message reports llPlaceholder even when rvData is also
    // missing.
    missingId: {
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and ClassCastException is
      // thrown otherwise.
      return new FragmentSelfReviewBinding((ConstraintLayout) rootView, llPlaceholder, rvData);
    }
    // The numeric id is turned into its resource name so that the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
