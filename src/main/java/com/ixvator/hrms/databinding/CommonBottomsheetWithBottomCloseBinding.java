/*
 * Gives typed access to eight child views of the common_bottomsheet_with_bottom_close layout,
 * whose root must be a ConstraintLayout. Both inflate overloads inflate that layout and then pass
 * the root to bind, and bind can also be called directly on a root that already exists. bind looks
 * up each child by ID in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does the private
 * constructor store the views in the public final fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class CommonBottomsheetWithBottomCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  private CommonBottomsheetWithBottomCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull EditText etSearch, @NonNull ImageView ivNotch, @NonNull LinearLayout llAction,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etSearch = etSearch;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetWithBottomCloseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetWithBottomCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the inflater returns the new root
    // itself and not the parent. Passing parent still lets the root take its layout params from
    // it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.common_bottomsheet_with_bottom_close, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException; the one-argument inflate avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetWithBottomCloseBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, if
      // both appBar and rv_container are missing, only appBar is named, because the block exits at
      // the first null.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      // The cast needs the root view itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new CommonBottomsheetWithBottomCloseBinding((ConstraintLayout) rootView, appBar,
          btnCancel, btnSubmit, etSearch, ivNotch, llAction, llPlaceholder, rvContainer);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
