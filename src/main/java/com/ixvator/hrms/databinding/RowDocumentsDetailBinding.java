/*
 * Gives typed access to the children of the row_documents_detail layout under a RelativeLayout
 * root: a close icon, a download icon, a file-type icon, an actions container and a file name
 * text. inflate builds the layout and passes its root to bind. bind looks up each child by id and
 * throws for the first one that is absent. The resulting object exposes the root through getRoot
 * and keeps the five children as final fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowDocumentsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView tvFilename;

  private RowDocumentsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFileType, @NonNull LinearLayout llActions,
      @NonNull TextView tvFilename) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivFileType = ivFileType;
    this.llActions = llActions;
    this.tvFilename = tvFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false return a detached row, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the layout root, not the parent, is returned and passed to
    // bind, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.row_documents_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id. Lookups run in field order,
    // so ivClose is reported before iv_download if both are missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws a
      // ClassCastException.
      return new RowDocumentsDetailBinding((RelativeLayout) rootView, ivClose, ivDownload,
          ivFileType, llActions, tvFilename);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing file name text is
    // reported with a name ending in "id/tvFilename".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
