/*
 * Gives typed access to the activity_raise_asset_request layout: its app bar and toolbar, a
 * RecyclerView for asset fields, and a LinearLayout with cancel and submit buttons. The inflate
 * overloads create the view tree and pass it to bind. Bind checks the six required children in a
 * fixed order and builds the holder through the private constructor, so a holder exists only when
 * every view was found.
 */
package com.ixvator.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.asset.R;

public final class ActivityRaiseAssetRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvAssetFields;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRaiseAssetRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull LinearLayout llAction, @NonNull RecyclerView rvAssetFields,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llAction = llAction;
    this.rvAssetFields = rvAssetFields;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaiseAssetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaiseAssetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the inflated root as
    // the return value. With attach set to true, LayoutInflater would return the parent instead,
    // and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_raise_asset_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaiseAssetRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The order of these lookups decides which id is reported when several are missing. With both
    // btn_submit and rvAssetFields absent, the break at btn_submit fires first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // findChildViewById returns a generic type inferred from the variable. A view with this id
      // that is not a Button therefore fails with ClassCastException at this assignment rather
      // than yielding null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rvAssetFields;
      RecyclerView rvAssetFields = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetFields == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRaiseAssetRequestBinding((ConstraintLayout) rootView, appBarLayout,
          btnCancel, btnSubmit, llAction, rvAssetFields, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
