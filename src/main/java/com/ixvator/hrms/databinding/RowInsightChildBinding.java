/*
 * Holds typed references to the three child views of the row_insight_child layout: a circular
 * image and two semibold text views under a LinearLayout root. Both inflate overloads build the
 * view tree and then call bind. bind looks up each child by id and returns a binding only if every
 * one is found; otherwise it throws with the resource name of the first id it could not resolve.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowInsightChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivRow;

  @NonNull
  public final RobotoSemiboldTextView tvDate;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  private RowInsightChildBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivRow,
      @NonNull RobotoSemiboldTextView tvDate, @NonNull RobotoSemiboldTextView tvName) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInsightChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated detached, and the root's layout_ attributes have
    // no parent to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInsightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params but attach is false, so inflate returns the row
    // itself; addView then attaches it when asked, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.row_insight_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInsightChildBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, leaving id set to the id that failed,
    // which the message below then names.
    missingId: {
      id = R.id.iv_row;
      CircleImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RobotoSemiboldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RowInsightChildBinding((LinearLayout) rootView, ivRow, tvDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
