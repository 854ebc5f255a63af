/*
 * Wraps the hidden notification layout, whose root is a LinearLayout with one optional text view.
 * Both inflate overloads end in bind, which does not fail when the status view is missing, so
 * callers must null-check tvGeofencingStatus before using it.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class HiddenNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with this id.
   */
  @Nullable
  public final TextView tvGeofencingStatus;

  private HiddenNotificationBinding(@NonNull LinearLayout rootView,
      @Nullable TextView tvGeofencingStatus) {
    this.rootView = rootView;
    this.tvGeofencingStatus = tvGeofencingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root, not the parent; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hidden_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenNotificationBinding bind(@NonNull View rootView) {
    // The status view is optional, so a missing one is kept as null.
    TextView tvGeofencingStatus = ViewBindings.findChildViewById(rootView, R.id.tvGeofencingStatus);
    // Throws a ClassCastException if the root is not a LinearLayout.
    return new HiddenNotificationBinding((LinearLayout) rootView, tvGeofencingStatus);
  }
}
