/*
 * Binds the common_employee_detail_view layout, exposing a circular employee image and two Roboto
 * text views (designation and name) under a ConstraintLayout root. inflate builds the root
 * detached, adds it to the parent only when asked, and then calls bind. bind resolves image,
 * designation and name in that order and builds the binding only when all three exist. The first
 * missing view is named in a NullPointerException, so a renamed id fails as soon as the layout is
 * bound.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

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
    // The root is returned unattached, and the caller chooses its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmployeeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent; bind relies on
    // this.
    View root = inflater.inflate(R.layout.common_employee_detail_view, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmployeeDetailViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block reaches the throw, and id holds the lookup that returned null.
    missingId: {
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

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommonEmployeeDetailViewBinding((ConstraintLayout) rootView, ivEmployeeImage,
          tvDesignation, tvEmployeeName);
    }
    // The failed id is converted to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
