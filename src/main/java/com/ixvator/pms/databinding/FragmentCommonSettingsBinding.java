/*
 * Binds the fragment_common_settings layout, a ConstraintLayout root with a NoDataView and a
 * RecyclerView, to typed final fields. Inflating goes through bind. bind looks up both children by
 * id and builds an instance only if both exist; otherwise it throws a NullPointerException naming
 * the missing id.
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

public final class FragmentCommonSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  private FragmentCommonSettingsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens below so that bind always
    // works on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_common_settings, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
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

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentCommonSettingsBinding((ConstraintLayout) rootView, llPlaceholder, rvData);
    }
    // id still holds the lookup that broke out: llPlaceholder if it was missing, otherwise rvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
