/*
 * Holds typed references to the image and text views of the connectivity snackbar layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind resolves each required child by id and constructs the binding only when every one
 * is found. If a child is missing, it throws and names the first missing id.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class ConnectivitySnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snackbarImage;

  @NonNull
  public final TextView snackbarText;

  private ConnectivitySnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView snackbarImage, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarImage = snackbarImage;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectivitySnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so the inflater builds no layout params for it until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectivitySnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // the root's layout attributes without adding it. The add happens below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.connectivity_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectivitySnackbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.snackbar_image;
      ImageView snackbarImage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarImage == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type throws
      // ClassCastException instead of NullPointerException.
      return new ConnectivitySnackbarBinding((LinearLayout) rootView, snackbarImage, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
