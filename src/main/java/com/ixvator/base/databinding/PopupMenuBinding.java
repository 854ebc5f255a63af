/*
 * Binds popup_menu, a LinearLayout holding a clear-selection image, a RecyclerView and a search
 * EditText. Both inflate overloads create the tree and pass its root to bind. bind resolves the
 * three children in order and returns a binding only if each is found; otherwise it throws with
 * the resource name of the first missing id. Callers get final references, so any change of view
 * needs a new binding.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSelection;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchField;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearSelection,
      @NonNull RecyclerView recyclerview, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.clearSelection = clearSelection;
    this.recyclerview = recyclerview;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, which bind needs; a given parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.clear_selection;
      // The lookup order clear_selection, recyclerview, search_field decides which id the error
      // reports when several are missing.
      ImageView clearSelection = ViewBindings.findChildViewById(rootView, id);
      if (clearSelection == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupMenuBinding((LinearLayout) rootView, clearSelection, recyclerview,
          searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
