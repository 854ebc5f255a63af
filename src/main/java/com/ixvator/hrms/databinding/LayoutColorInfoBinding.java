/*
 * View binding for the layout layout_color_info, whose root view is itself the RecyclerView. No
 * child lookup happens: rvColorDetail and getRoot() refer to the same object. bind accepts any
 * view that casts to RecyclerView.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvator.hrms.R;

public final class LayoutColorInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvColorDetail;

  private LayoutColorInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvColorDetail) {
    // rootView and rvColorDetail hold the same instance.
    this.rootView = rootView;
    this.rvColorDetail = rvColorDetail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives the RecyclerView itself.
    View root = inflater.inflate(R.layout.layout_color_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorInfoBinding bind(@NonNull View rootView) {
    // A null view is rejected at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the list, so a root of another type throws ClassCastException
    // here.
    RecyclerView rvColorDetail = (RecyclerView) rootView;

    return new LayoutColorInfoBinding((RecyclerView) rootView, rvColorDetail);
  }
}
