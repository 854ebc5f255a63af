/*
 * Binds the common_bottomsheet_with_back layout without data binding. inflate builds the tree, and
 * bind looks up each required child by id and hands them all to the private constructor. bind is
 * the only place views are located, and it fails with a NullPointerException naming the first id
 * it cannot find, so a returned binding always has every field set. getRoot gives back the
 * ConstraintLayout that bind received.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class CommonBottomsheetWithBackBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ConstraintLayout clHeading;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Private, so bind is the only way in, and only after every view has been found.
   */
  private CommonBottomsheetWithBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnDone, @NonNull ConstraintLayout clHeading,
      @NonNull ImageView ivNotch, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvContainer, @NonNull Toolbar toolbar,
      @NonNull PoppinsTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.clHeading = clHeading;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view separately, so parent can supply layout parameters
    // either way; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_bottomsheet_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetWithBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // reaching the return means all eight views were present.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clHeading;
      ConstraintLayout clHeading = ViewBindings.findChildViewById(rootView, id);
      if (clHeading == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new CommonBottomsheetWithBackBinding((ConstraintLayout) rootView, appBar, btnDone,
          clHeading, ivNotch, llPlaceholder, rvContainer, toolbar, tvHeading);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
