/*
 * Holds typed references to every view the activity_feed_comment layout must contain, so callers
 * reach its buttons, lists, pager and text views without their own lookups. Callers either inflate
 * the layout through an inflate method or pass an already inflated tree to bind, and both paths
 * end in bind. bind looks up each required child by id and builds the holder only when all of them
 * are present. A missing view stops construction with a NullPointerException naming that view's
 * resource, so any instance handed out has every field filled in.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, and each public view field is
 * final and set once there.
 */
public final class ActivityFeedCommentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in clRootView too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnAtRate;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnChart;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSmiley;

  /**
   * Not a separate child but the root view itself, which bind fills by casting the root.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CardView commentLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flPager;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final ImageView ivPostType;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvSurvey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvDesignation;

  @NonNull
  public final PoppinsTextView tvFeedDescription;

  @NonNull
  public final PoppinsTextView tvFeedTitle;

  @NonNull
  public final PoppinsTextView tvName;

  @NonNull
  public final PoppinsTextView tvSurveyTitle;

  @NonNull
  public final PoppinsTextView tvTime;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw2;

  private ActivityFeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnAtRate,
      @NonNull ImageView btnAttachment, @NonNull ImageView btnChart, @NonNull ImageView btnEdit,
      @NonNull ImageView btnSend, @NonNull ImageView btnSmiley,
      @NonNull ConstraintLayout clRootView, @NonNull CardView commentLayout,
      @NonNull EditText etMessage, @NonNull FrameLayout flPager,
      @NonNull CircleImageView ivMyLogo, @NonNull ImageView ivPostType,
      @NonNull CircleImageView ivUserImage, @NonNull ImageButton leftNav, @NonNull ViewPager pager,
      @NonNull ImageButton rightNav, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvSurvey, @NonNull Toolbar toolbar,
      @NonNull PoppinsTextView tvDesignation, @NonNull PoppinsTextView tvFeedDescription,
      @NonNull PoppinsTextView tvFeedTitle, @NonNull PoppinsTextView tvName,
      @NonNull PoppinsTextView tvSurveyTitle, @NonNull PoppinsTextView tvTime, @NonNull View vw1,
      @NonNull View vw2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAtRate = btnAtRate;
    this.btnAttachment = btnAttachment;
    this.btnChart = btnChart;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.btnSmiley = btnSmiley;
    this.clRootView = clRootView;
    this.commentLayout = commentLayout;
    this.etMessage = etMessage;
    this.flPager = flPager;
    this.ivMyLogo = ivMyLogo;
    this.ivPostType = ivPostType;
    this.ivUserImage = ivUserImage;
    this.leftNav = leftNav;
    this.pager = pager;
    this.rightNav = rightNav;
    this.rvComment = rvComment;
    this.rvFiles = rvFiles;
    this.rvSurvey = rvSurvey;
    this.toolbar = toolbar;
    this.tvDesignation = tvDesignation;
    this.tvFeedDescription = tvFeedDescription;
    this.tvFeedTitle = tvFeedTitle;
    this.tvName = tvName;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvTime = tvTime;
    this.vw1 = vw1;
    this.vw2 = vw2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, and the root is then added to parent here when
   * attachToParent is true. In that case parent must be non-null, because addView is called on it
   * directly. bind runs on the root the same way whether or not it was attached.
   */
  @NonNull
  public static ActivityFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, from appBarLayout through vw2. The first null
   * result ends the search, so if both tv_name and vw2 are absent, the error names tv_name only.
   * rootView must be a ConstraintLayout, or the cast for clRootView throws a ClassCastException
   * once the seven button lookups have passed.
   */
  @NonNull
  public static ActivityFeedCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Labelled block: leaving it by break skips the constructor call and reaches the throw below,
    // with id still holding the id last tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_at_rate;
      ImageView btnAtRate = ViewBindings.findChildViewById(rootView, id);
      if (btnAtRate == null) {
        break missingId;
      }

      id = R.id.btn_attachment;
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btn_chart;
      ImageView btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_smiley;
      ImageView btnSmiley = ViewBindings.findChildViewById(rootView, id);
      if (btnSmiley == null) {
        break missingId;
      }

      // The root is used directly here rather than looked up by id, since findChildViewById
      // searches among the views below the given one, not the view itself.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.comment_layout;
      CardView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.flPager;
      FrameLayout flPager = ViewBindings.findChildViewById(rootView, id);
      if (flPager == null) {
        break missingId;
      }

      id = R.id.iv_my_logo;
      CircleImageView ivMyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogo == null) {
        break missingId;
      }

      id = R.id.iv_post_type;
      ImageView ivPostType = ViewBindings.findChildViewById(rootView, id);
      if (ivPostType == null) {
        break missingId;
      }

      id = R.id.ivUserImage;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNav = ViewBindings.findChildViewById(rootView, id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = ViewBindings.findChildViewById(rootView, id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.rvSurvey;
      RecyclerView rvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvSurvey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      PoppinsTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_feed_description;
      PoppinsTextView tvFeedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedDescription == null) {
        break missingId;
      }

      id = R.id.tv_feed_title;
      PoppinsTextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PoppinsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      PoppinsTextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PoppinsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vw1;
      View vw1 = ViewBindings.findChildViewById(rootView, id);
      if (vw1 == null) {
        break missingId;
      }

      id = R.id.vw2;
      View vw2 = ViewBindings.findChildViewById(rootView, id);
      if (vw2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object already held in clRootView.
      return new ActivityFeedCommentBinding((ConstraintLayout) rootView, appBarLayout, btnAtRate,
          btnAttachment, btnChart, btnEdit, btnSend, btnSmiley, clRootView, commentLayout,
          etMessage, flPager, ivMyLogo, ivPostType, ivUserImage, leftNav, pager, rightNav,
          rvComment, rvFiles, rvSurvey, toolbar, tvDesignation, tvFeedDescription, tvFeedTitle,
          tvName, tvSurveyTitle, tvTime, vw1, vw2);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
