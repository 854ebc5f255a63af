/*
 * Binds row_perf_group_divider, a layout with no looked-up children, so the holder keeps only its
 * root view as a plain View. bind does no child lookups and only rejects a null root.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvator.pms.R;

public final class RowPerfGroupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RowPerfGroupDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPerfGroupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPerfGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_perf_group_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPerfGroupDividerBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at run time. Without it, a null would be
    // stored in a holder whose getRoot is declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowPerfGroupDividerBinding(rootView);
  }
}
