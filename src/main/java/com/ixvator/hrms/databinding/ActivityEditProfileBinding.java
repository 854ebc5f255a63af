/*
 * Holds direct references to the edit profile layout's views, looked up once by id from an
 * inflated root LinearLayout. Both inflate overloads end in bind, which either finds all seven
 * required child views or throws naming the first one missing. As a result, a returned binding
 * never has a null field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCameraOverlay;

  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final PoppinsBoldTextView tvName;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCameraOverlay, @NonNull CircleImageView ivProfilePhoto,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvSections,
      @NonNull Toolbar toolbar, @NonNull RobotoTextView tvDesignation,
      @NonNull PoppinsBoldTextView tvName) {
    this.rootView = rootView;
    this.ivCameraOverlay = ivCameraOverlay;
    this.ivProfilePhoto = ivProfilePhoto;
    this.nsvContainer = nsvContainer;
    this.rvSections = rvSections;
    this.toolbar = toolbar;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Breaking out of this block skips the return and goes straight to the error below.
    missingId: {
      id = R.id.iv_camera_overlay;
      // findChildViewById searches rootView's descendants for the id and returns null if none
      // matches.
      ImageView ivCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOverlay == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PoppinsBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, ivCameraOverlay,
          ivProfilePhoto, nsvContainer, rvSections, toolbar, tvDesignation, tvName);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
