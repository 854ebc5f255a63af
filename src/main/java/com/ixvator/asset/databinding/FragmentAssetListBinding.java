/*
 * Binds the fragment_asset_list layout, exposing a NoDataView and a RecyclerView for the asset
 * list alongside the ConstraintLayout root. Instances come only from bind, called directly or
 * after inflate, and each field is fixed at construction.
 */
package com.ixvator.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.asset.R;
import com.ixvator.base.utils.components.NoDataView;

public final class FragmentAssetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvAssetList;

  private FragmentAssetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvAssetList) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvAssetList = rvAssetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflated root as the value handed to
    // bind. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The placeholder is checked before the list, so if both are missing the exception names
      // llPlaceholder.
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvAssetList;
      RecyclerView rvAssetList = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetList == null) {
        break missingId;
      }

      // getRoot later returns this same view, typed as ConstraintLayout; a root of any other type
      // fails on this cast.
      return new FragmentAssetListBinding((ConstraintLayout) rootView, llPlaceholder, rvAssetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
