/*
 * Binds the three children of the row_report_download layout, two bold text views and one semibold
 * text view, to final fields under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind finds each child by id in a fixed order, then either builds the instance through
 * the private constructor or throws, naming the first missing id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public final class RowReportDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view is a RobotoBoldTextView, not an ImageView, and bind looks it up with that type, so it
   * is driven through TextView methods.
   */
  @NonNull
  public final RobotoBoldTextView ivDownload;

  @NonNull
  public final RobotoBoldTextView tvIcon;

  @NonNull
  public final RobotoSemiboldTextView tvReportName;

  private RowReportDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoBoldTextView ivDownload, @NonNull RobotoBoldTextView tvIcon,
      @NonNull RobotoSemiboldTextView tvReportName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvIcon = tvIcon;
    this.tvReportName = tvReportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReportDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReportDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only on request. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_report_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReportDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // id is updated before each lookup, so after a break it names the absent view. With all three
    // found, the block returns and the throw below is never reached.
    missingId: {
      id = R.id.ivDownload;
      RobotoBoldTextView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      RobotoBoldTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvReportName;
      RobotoSemiboldTextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      return new RowReportDownloadBinding((ConstraintLayout) rootView, ivDownload, tvIcon,
          tvReportName);
    }
    // getResourceName turns the integer id into a package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
