/*
 * Binds fifteen child views of the activity_task_details layout, whose root is a ConstraintLayout,
 * to typed final fields. The views include a header block of task, project and client labels, an
 * image, tabs and a ViewPager2. Callers get an instance from either inflate overload, which both
 * funnel into bind, or call bind on an existing root. bind resolves every child in a fixed order
 * and constructs the binding only if all are found, so no public field is ever null. Only
 * references are stored here: nothing connects tabs to viewPager, fills a label or loads the
 * image.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.timesheet.R;

public final class ActivityTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clDetails;

  /**
   * Field name differs from its resource ID, which is R.id.iv_file_type in bind.
   */
  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llProjectAndClientName;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvClientName;

  @NonNull
  public final RobotoTextView tvPriority;

  @NonNull
  public final RobotoTextView tvProjectName;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTaskAdditionalDetails;

  @NonNull
  public final RobotoTextView tvTaskID;

  @NonNull
  public final RobotoSemiboldTextView tvTaskName;

  @NonNull
  public final RobotoTextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to build an instance is through bind after all fifteen lookups
   * passed.
   */
  private ActivityTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clDetails,
      @NonNull ImageView ivFileType, @NonNull LinearLayout llProjectAndClientName,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull RobotoTextView tvClientName,
      @NonNull RobotoTextView tvPriority, @NonNull RobotoTextView tvProjectName,
      @NonNull RobotoTextView tvStatus, @NonNull RobotoTextView tvTaskAdditionalDetails,
      @NonNull RobotoTextView tvTaskID, @NonNull RobotoSemiboldTextView tvTaskName,
      @NonNull RobotoTextView tvType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clDetails = clDetails;
    this.ivFileType = ivFileType;
    this.llProjectAndClientName = llProjectAndClientName;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvClientName = tvClientName;
    this.tvPriority = tvPriority;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvTaskAdditionalDetails = tvTaskAdditionalDetails;
    this.tvTaskID = tvTaskID;
    this.tvTaskName = tvTaskName;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only provides layout params. Attachment happens
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Lookups run in the listed order and stop at the first missing view. For instance, if
    // tvPriority and viewPager are both absent, only tvPriority is reported. findChildViewById
    // searches descendants of rootView, so clDetails and the views nested in it are found wherever
    // they sit in the tree.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      // The lookup uses the snake-case ID while the field and local use ivFileType, so an error
      // message would show iv_file_type.
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.llProjectAndClientName;
      LinearLayout llProjectAndClientName = ViewBindings.findChildViewById(rootView, id);
      if (llProjectAndClientName == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      RobotoTextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      RobotoTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      RobotoTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskAdditionalDetails;
      RobotoTextView tvTaskAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.tvTaskID;
      RobotoTextView tvTaskID = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskID == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      RobotoSemiboldTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvType;
      RobotoTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The ConstraintLayout cast can still throw
      // ClassCastException if bind is given a root of another type.
      return new ActivityTaskDetailsBinding((ConstraintLayout) rootView, appBarLayout, clDetails,
          ivFileType, llProjectAndClientName, tabs, toolbar, tvClientName, tvPriority, tvProjectName,
          tvStatus, tvTaskAdditionalDetails, tvTaskID, tvTaskName, tvType, viewPager);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
