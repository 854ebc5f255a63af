/*
 * Binds the common_bottomsheet_with_bottom_back layout, which has cancel and submit buttons in an
 * action row instead of a toolbar and done button. inflate builds the tree, and bind resolves the
 * seven required children in turn and passes them to the private constructor. A missing child ends
 * binding with a NullPointerException naming its id, so every field of a returned instance is
 * non-null.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class CommonBottomsheetWithBottomBackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Reached only from bind, once all seven views have been found.
   */
  private CommonBottomsheetWithBottomBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull ImageView ivNotch,
      @NonNull LinearLayout llAction, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvContainer, @NonNull PoppinsTextView tvHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetWithBottomBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetWithBottomBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw a NullPointerException;
    // otherwise, inflating with false and adding by hand still lets parent set layout parameters.
    View root = inflater.inflate(R.layout.common_bottomsheet_with_bottom_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetWithBottomBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // For example, if both btn_cancel and btn_submit are absent, id still holds btn_cancel when
    // the break happens, so only that id is named.
    missingId: {
      id = R.id.btn_cancel;
      // Searches the children of rootView and their descendants, not rootView itself.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a ConstraintLayout.
      return new CommonBottomsheetWithBottomBackBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, ivNotch, llAction, llPlaceholder, rvContainer, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so catch blocks must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
