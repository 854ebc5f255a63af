/*
 * Holds direct references to the three views of row_petty_cash_amounts and rejects a layout that
 * lacks any of them. Both inflate overloads inflate without attaching, attach by hand if asked,
 * and then call bind. bind looks up each id under the given root in a fixed order and builds the
 * holder only when all three views exist.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowPettyCashAmountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final RobotoTextView tvAmount;

  @NonNull
  public final RobotoSemiboldTextView tvTitle;

  private RowPettyCashAmountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIcon, @NonNull RobotoTextView tvAmount,
      @NonNull RobotoSemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPettyCashAmountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPettyCashAmountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
    // layout's own root rather than the parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_petty_cash_amounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPettyCashAmountsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the exception
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and leaves id set to
    // the missing view; for example, a layout without tvAmount reaches the throw with id equal to
    // R.id.tvAmount.
    missingId: {
      id = R.id.icIcon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      RobotoTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoSemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowPettyCashAmountsBinding((ConstraintLayout) rootView, icIcon, tvAmount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
