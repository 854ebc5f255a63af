/*
 * Binds the row_perf_file layout: a LinearLayout with a label, a file icon, a bold file name and
 * an inner ll_file container. The inflate overloads create the tree, and bind finds the four
 * children in a fixed order. It either builds the holder or throws NullPointerException with the
 * resource name of the first missing id. getRoot returns the outer LinearLayout, not ll_file.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class RowPerfFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  /**
   * Distinct from the root, which is also a LinearLayout; this is the child with id ll_file.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RobotoBoldTextView tvFileName;

  @NonNull
  public final RobotoTextView tvLabel;

  private RowPerfFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llFile, @NonNull RobotoBoldTextView tvFileName,
      @NonNull RobotoTextView tvLabel) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.llFile = llFile;
    this.tvFileName = tvFileName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPerfFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPerfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the row, not the parent. The manual
    // addView below runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_perf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPerfFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run iv_file_icon, ll_file, tv_file_name, tv_label. If, say, ll_file and tv_label
    // are both missing, only ll_file is reported, because the first break ends the block.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      RobotoBoldTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RobotoTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new RowPerfFileBinding((LinearLayout) rootView, ivFileIcon, llFile, tvFileName,
          tvLabel);
    }
    // getResourceName expands the failed id into its full resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
