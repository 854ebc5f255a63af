/*
 * Binds the employee-detail block: a photo, a name and a designation. It works either on a freshly
 * inflated common_employee_detail_view layout or on an existing subtree, such as the one
 * ActivityScheduleOneToOneBinding passes for its commonEmployeeLayout include. inflate only loads
 * the layout and defers to bind, which fails on the first missing id before the private
 * constructor runs.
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonEmployeeDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivEmployeeImage;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvEmployeeName;

  private CommonEmployeeDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivEmployeeImage, @NonNull RobotoTextView tvDesignation,
      @NonNull RobotoTextView tvEmployeeName) {
    this.rootView = rootView;
    this.ivEmployeeImage = ivEmployeeImage;
    this.tvDesignation = tvDesignation;
    this.tvEmployeeName = tvEmployeeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmployeeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmployeeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false keeps the root detached until the check
    // below.
    View root = inflater.inflate(R.layout.common_employee_detail_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmployeeDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order image, designation, name; the first absent view is the id reported.
      id = R.id.ivEmployeeImage;
      CircleImageView ivEmployeeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeImage == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      RobotoTextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      // The cast requires the block's root to be a ConstraintLayout; when reached through
      // ActivityScheduleOneToOneBinding, that root is the view found for commonEmployeeLayout.
      return new CommonEmployeeDetailViewBinding((ConstraintLayout) rootView, ivEmployeeImage,
          tvDesignation, tvEmployeeName);
    }
    // id is the one whose lookup just failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
