/*
 * Binds the attachment picker layout, whose ConstraintLayout root holds an add-proof button, a
 * close icon, a choose-file container, a filename label, an error message label, a title and a
 * Group over several of these. The inflate overloads create the tree and pass its root to bind.
 * bind can also wrap a tree built elsewhere. bind resolves all seven children, stopping at the
 * first that is missing, and only then creates the binding. Callers then toggle or fill these
 * views through the public fields rather than searching by id again.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public final class CustomAttachmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProof;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation settings apply to the
   * views it references, so changing this one field can show or hide several siblings together.
   */
  @NonNull
  public final Group grpChooseFile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChooseFileAttachment;

  /**
   * tvFileErrorMessage and tvFilename are both plain TextViews while tvTitle is a RobotoTextView,
   * so only the title lookup insists on that subclass.
   */
  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final RobotoTextView tvTitle;

  private CustomAttachmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProof, @NonNull Group grpChooseFile, @NonNull ImageView ivClose,
      @NonNull LinearLayout llChooseFileAttachment, @NonNull TextView tvFileErrorMessage,
      @NonNull TextView tvFilename, @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddProof = btnAddProof;
    this.grpChooseFile = grpChooseFile;
    this.ivClose = ivClose;
    this.llChooseFileAttachment = llChooseFileAttachment;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no layout params until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the parent only shapes the layout
    // params. It is added afterwards only when the caller asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_attachment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAttachmentPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in field order: btn_add_proof, grp_choose_file, iv_close,
    // ll_choose_file_attachment, tv_file_error_message, tvFilename, tv_title. The first absent id
    // breaks out, so a layout lacking both iv_close and tv_title reports iv_close.
    missingId: {
      id = R.id.btn_add_proof;
      Button btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
        break missingId;
      }

      // The Group is looked up like any child view, so it must carry this id inside the root for
      // bind to succeed.
      id = R.id.grp_choose_file;
      Group grpChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (grpChooseFile == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_choose_file_attachment;
      LinearLayout llChooseFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFileAttachment == null) {
        break missingId;
      }

      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new CustomAttachmentPickerBinding((ConstraintLayout) rootView, btnAddProof,
          grpChooseFile, ivClose, llChooseFileAttachment, tvFileErrorMessage, tvFilename, tvTitle);
    }
    // Runs only after a break, when id still holds the id that failed, and reports it by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
