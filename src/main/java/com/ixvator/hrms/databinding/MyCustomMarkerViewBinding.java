/*
 * Wraps my_custom_marker_view, whose root is itself a RobotoTextView. Both rootView and
 * tvCustomMarker therefore point to the same object. inflate hands the root to bind, which casts
 * it without any child lookup.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class MyCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView tvCustomMarker;

  private MyCustomMarkerViewBinding(@NonNull RobotoTextView rootView,
      @NonNull RobotoTextView tvCustomMarker) {
    this.rootView = rootView;
    this.tvCustomMarker = tvCustomMarker;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the text view itself; it is added to the parent
    // afterwards when requested.
    View root = inflater.inflate(R.layout.my_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCustomMarkerViewBinding bind(@NonNull View rootView) {
    // No child lookup would catch a null root, so it is checked here and the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root serves as the marker text view, and a root of any other type throws
    // ClassCastException.
    RobotoTextView tvCustomMarker = (RobotoTextView) rootView;

    return new MyCustomMarkerViewBinding((RobotoTextView) rootView, tvCustomMarker);
  }
}
