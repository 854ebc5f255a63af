/*
 * Binds the views of the dialog_tagging_details layout under a ConstraintLayout root: a circular
 * user image, a bold username, and department and designation texts, each paired with an icon.
 * inflate builds the view without attaching it, adds it to the parent only when attachToParent is
 * true, and then calls bind. bind finds the six children by id in a fixed order and returns a
 * binding only if all of them exist; otherwise it throws with the missing id's name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTaggingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final ImageView ivDesignation;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RobotoTextView tvDepartment;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoBoldTextView tvUsername;

  private DialogTaggingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDepartment, @NonNull ImageView ivDesignation,
      @NonNull CircleImageView ivUser, @NonNull RobotoTextView tvDepartment,
      @NonNull RobotoTextView tvDesignation, @NonNull RobotoBoldTextView tvUsername) {
    this.rootView = rootView;
    this.ivDepartment = ivDepartment;
    this.ivDesignation = ivDesignation;
    this.ivUser = ivUser;
    this.tvDepartment = tvDepartment;
    this.tvDesignation = tvDesignation;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaggingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaggingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which is
    // what bind expects; attachment happens separately below.
    View root = inflater.inflate(R.layout.dialog_tagging_details, parent, false);
    // A true flag with a null parent causes a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaggingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the view being searched for,
    // which lets the message after the block name that view.
    missingId: {
      id = R.id.ivDepartment;
      ImageView ivDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartment == null) {
        break missingId;
      }

      id = R.id.ivDesignation;
      ImageView ivDesignation = ViewBindings.findChildViewById(rootView, id);
      if (ivDesignation == null) {
        break missingId;
      }

      // This is the only id in this layout written with an underscore (iv_user), even though the
      // field is ivUser.
      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      RobotoTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      RobotoBoldTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a view with a different root throws
      // ClassCastException.
      return new DialogTaggingDetailsBinding((ConstraintLayout) rootView, ivDepartment,
          ivDesignation, ivUser, tvDepartment, tvDesignation, tvUsername);
    }
    // The resource name is used instead of the raw number, so the failure points to a specific
    // view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
