/*
 * Connects the offline screen layout to typed view references, with a LinearLayoutCompat as the
 * root. inflate builds the tree from activity_offline and hands its root to bind. bind looks up
 * the clock-in and retry buttons, the toolbar container, the logo and profile images, and the date
 * and last-punch text views. It does so in a fixed order and stores them in final fields. The
 * first absent view stops the lookup and is reported by its resource name, so no partly filled
 * instance is ever returned.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityOfflineBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat, unlike the ConstraintLayout roots elsewhere;
   * returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnClockin;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ShapeableImageView ivLogo;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must declare iv_profile as
   * that class.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoSemiboldTextView tvDate;

  @NonNull
  public final RobotoTextView tvLastPunch;

  /**
   * Private; every argument has already been null-checked by bind, which is the only caller.
   */
  private ActivityOfflineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnClockin, @NonNull Button btnRetry, @NonNull ConstraintLayout clToolbar,
      @NonNull ShapeableImageView ivLogo, @NonNull CircleImageView ivProfile,
      @NonNull RobotoSemiboldTextView tvDate, @NonNull RobotoTextView tvLastPunch) {
    this.rootView = rootView;
    this.btnClockin = btnClockin;
    this.btnRetry = btnRetry;
    this.clToolbar = clToolbar;
    this.ivLogo = ivLogo;
    this.ivProfile = ivProfile;
    this.tvDate = tvDate;
    this.tvLastPunch = tvLastPunch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout root rather than parent;
    // attaching, if asked for, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent, only the earliest one
      // in this sequence is reported.
      id = R.id.btn_clockin;
      Button btnClockin = ViewBindings.findChildViewById(rootView, id);
      if (btnClockin == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoSemiboldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLastPunch;
      RobotoTextView tvLastPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPunch == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new ActivityOfflineBinding((LinearLayoutCompat) rootView, btnClockin, btnRetry,
          clToolbar, ivLogo, ivProfile, tvDate, tvLastPunch);
    }
    // id holds whichever ID failed last. For example, if tvDate is absent, the later tvLastPunch
    // lookup never runs and the message names tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
