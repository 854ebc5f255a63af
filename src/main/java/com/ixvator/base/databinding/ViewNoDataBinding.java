/*
 * View binding for view_no_data, a layout inflated straight into a parent, so the parent itself
 * becomes the binding's root. bind looks up the container, the image and the text by id in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final RobotoTextView noDataText;

  private ViewNoDataBinding(@NonNull View rootView, @NonNull LinearLayout noDataContainer,
      @NonNull ImageView noDataImage, @NonNull RobotoTextView noDataText) {
    this.rootView = rootView;
    this.noDataContainer = noDataContainer;
    this.noDataImage = noDataImage;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is always added to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_no_data, parent);
    // Binds the parent, not the inflated view, because inflate with a parent returns the parent;
    // the lookups then run over the parent's children.
    return bind(parent);
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A break leaves the block at the first missing view, so id names that view in the exception.
    missingId: {
      id = R.id.noDataContainer;
      LinearLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.noDataImage;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.noDataText;
      RobotoTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // rootView is kept as given, and after inflate it is the parent.
      return new ViewNoDataBinding(rootView, noDataContainer, noDataImage, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
