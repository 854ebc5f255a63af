/*
 * Holds the views of one row_asset_list item: asset name and code text, a status icon, an expand
 * icon, an acknowledge button, a flexbox header, a details container with its own RecyclerView,
 * and a plain View for breakup detail. The inflate methods create the row and pass it to bind.
 * Bind resolves all nine children before the private constructor runs, so a row holder is either
 * complete or not created at all. Holders do not change after construction, and this class sets no
 * text, images or visibility itself.
 */
package com.ixvator.asset.databinding;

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

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.asset.R;
import com.ixvator.base.utils.RobotoTextView;

public final class RowAssetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcknowledge;

  @NonNull
  public final FlexboxLayout flHeader;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RobotoTextView tvAssetCode;

  @NonNull
  public final RobotoTextView tvAssetName;

  /**
   * This field is typed as View, so any widget with this id passes the lookup and no narrower type
   * is checked.
   */
  @NonNull
  public final View vwBreakupDetail;

  private RowAssetListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAcknowledge,
      @NonNull FlexboxLayout flHeader, @NonNull ImageView ivExpand, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDetails, @NonNull RecyclerView rvDetails,
      @NonNull RobotoTextView tvAssetCode, @NonNull RobotoTextView tvAssetName,
      @NonNull View vwBreakupDetail) {
    this.rootView = rootView;
    this.btnAcknowledge = btnAcknowledge;
    this.flHeader = flHeader;
    this.ivExpand = ivExpand;
    this.ivStatus = ivStatus;
    this.llDetails = llDetails;
    this.rvDetails = rvDetails;
    this.tvAssetCode = tvAssetCode;
    this.tvAssetName = tvAssetName;
    this.vwBreakupDetail = vwBreakupDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the row root are ignored. Sizes set there are
    // honoured only through the three-argument form with a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_asset_list, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssetListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the first one here is named. For
      // example, if iv_expand and tvAssetName are both missing, the exception reports iv_expand.
      id = R.id.btn_acknowledge;
      Button btnAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FlexboxLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      // Both image views are fetched by their own ids. Swapping the ids in the layout would swap
      // which field each view fills, and no error would be raised.
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tvAssetCode;
      RobotoTextView tvAssetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCode == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      RobotoTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.vw_breakup_detail;
      View vwBreakupDetail = ViewBindings.findChildViewById(rootView, id);
      if (vwBreakupDetail == null) {
        break missingId;
      }

      return new RowAssetListBinding((ConstraintLayout) rootView, btnAcknowledge, flHeader, ivExpand,
          ivStatus, llDetails, rvDetails, tvAssetCode, tvAssetName, vwBreakupDetail);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. This
    // makes the failure readable instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
