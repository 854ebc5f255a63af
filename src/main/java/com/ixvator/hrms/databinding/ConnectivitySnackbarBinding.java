/*
 * View binding for the layout connectivity_snackbar: a LinearLayout root with an image and a text
 * view. inflate creates the view tree and passes it to bind. bind finds each child by id and
 * builds the binding only if every child is found; otherwise it throws NullPointerException naming
 * the first id that was missing.
 */
package com.ixvator.hrms.databinding;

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

import com.ixvator.hrms.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectivitySnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and then added by hand. This way bind gets the
    // layout's own root; inflating with attach set to true would return the parent instead. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.connectivity_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectivitySnackbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump to the error code with id already set to the
    // view that was missing.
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

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ConnectivitySnackbarBinding((LinearLayout) rootView, snackbarImage, snackbarText);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the message identify
    // the view clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
