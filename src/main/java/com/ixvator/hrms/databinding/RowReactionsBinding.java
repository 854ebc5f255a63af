/*
 * View binding for row_reactions, whose root is a ConstraintLayout holding one AppCompatCheckBox.
 * inflate builds the tree, and bind then looks up the checkbox by ID, wrapping root and checkbox
 * in an immutable holder or throwing if the checkbox is absent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnReactions;

  private RowReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnReactions) {
    this.rootView = rootView;
    this.btnReactions = btnReactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind works on the new root
    // alone; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReactionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and reaches the throw, which names the
    // resource ID whose lookup failed.
    missingId: {
      id = R.id.btn_reactions;
      AppCompatCheckBox btnReactions = ViewBindings.findChildViewById(rootView, id);
      if (btnReactions == null) {
        break missingId;
      }

      return new RowReactionsBinding((ConstraintLayout) rootView, btnReactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
