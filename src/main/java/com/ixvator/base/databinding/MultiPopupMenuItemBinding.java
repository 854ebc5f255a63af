/*
 * Binds multi_popup_menu_item, a RelativeLayout row with a Material checkbox and a title text.
 * inflate builds the row and calls bind, which finds the checkbox and then the title by id. The
 * first absent view ends the lookup, and its resource name goes into the thrown
 * NullPointerException. On success the binding holds all three views in final fields.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixvator.base.R;

public final class MultiPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox popupItemChecked;

  @NonNull
  public final TextView popupItemTitle;

  private MultiPopupMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox popupItemChecked, @NonNull TextView popupItemTitle) {
    this.rootView = rootView;
    this.popupItemChecked = popupItemChecked;
    this.popupItemTitle = popupItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the row root, not the parent; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.multi_popup_menu_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPopupMenuItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.popup_item_checked;
      // The checkbox is looked up first, so when both views are absent the error names
      // popup_item_checked.
      MaterialCheckBox popupItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (popupItemChecked == null) {
        break missingId;
      }

      id = R.id.popup_item_title;
      TextView popupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupItemTitle == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; the cast runs only after both children are found.
      return new MultiPopupMenuItemBinding((RelativeLayout) rootView, popupItemChecked,
          popupItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
