/*
 * Binds the layout_color_info layout, whose root is itself a RecyclerView, so getRoot and
 * rvColorDetail return the same object. bind does no child lookup: it only checks for null and
 * casts the root.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvator.base.R;

public final class LayoutColorInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvColorDetail;

  private LayoutColorInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvColorDetail) {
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
    View root = inflater.inflate(R.layout.layout_color_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorInfoBinding bind(@NonNull View rootView) {
    // Checks for null at run time because the @NonNull annotation is not enforced; a null root
    // fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named view; any view that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvColorDetail = (RecyclerView) rootView;

    return new LayoutColorInfoBinding((RecyclerView) rootView, rvColorDetail);
  }
}
