/*
 * Holds the five child views of row_notification under its ConstraintLayout root. The inflate
 * overloads inflate the layout without attaching it and optionally add the root to the given
 * parent. Both overloads then call bind, which resolves the children one by one and stops at the
 * first that is absent. A missing child ends in a NullPointerException whose message carries that
 * child's resource name. No binding object is ever built with a null field.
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

/**
 * Immutable holder: the root is reached only through getRoot, and the children are public final
 * fields.
 */
public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnreadNotification;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoBoldTextView tvIcon;

  @NonNull
  public final RobotoTextView tvNotificationMesaage;

  @NonNull
  public final RobotoTextView tvRequestType;

  private RowNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnreadNotification, @NonNull RobotoTextView tvDate,
      @NonNull RobotoBoldTextView tvIcon, @NonNull RobotoTextView tvNotificationMesaage,
      @NonNull RobotoTextView tvRequestType) {
    this.rootView = rootView;
    this.ivUnreadNotification = ivUnreadNotification;
    this.tvDate = tvDate;
    this.tvIcon = tvIcon;
    this.tvNotificationMesaage = tvNotificationMesaage;
    this.tvRequestType = tvRequestType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row stands alone until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the row root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, with
    // both tvDate and tvIcon missing, the message names tvDate, because the check breaks before
    // tvIcon is looked up.
    missingId: {
      id = R.id.ivUnreadNotification;
      ImageView ivUnreadNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadNotification == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      RobotoBoldTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationMesaage;
      RobotoTextView tvNotificationMesaage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMesaage == null) {
        break missingId;
      }

      id = R.id.tvRequestType;
      RobotoTextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new RowNotificationBinding((ConstraintLayout) rootView, ivUnreadNotification, tvDate,
          tvIcon, tvNotificationMesaage, tvRequestType);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
