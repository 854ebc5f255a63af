/*
 * Binds the create-post screen layout to one object that holds a public final field per widget.
 * Both inflate overloads build the tree from R.layout.activity_create_post and pass its root to
 * bind. bind resolves twenty-seven ids in a fixed order and returns the binding only when all of
 * them are found. The first missing id stops the chain and throws a NullPointerException naming
 * it, so a partly filled binding is never returned.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAnnouncement;

  @NonNull
  public final Button btnArrow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFileSelection;

  @NonNull
  public final Button btnImageSelection;

  @NonNull
  public final Button btnMedal;

  /**
   * Declared as ImageView, unlike the Button fields around it, so the view with this id must be an
   * ImageView or subclass; a view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnPollOption;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSurvey;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final EditText etPostDescription;

  @NonNull
  public final EditText etPostTitle;

  /**
   * A ConstraintLayout Group holds no children of its own but applies visibility changes to the
   * views it references, so changing it shows or hides those views together.
   */
  @NonNull
  public final Group grpQuestion;

  /**
   * Circular ImageView from the imported circleimageview library.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatSpinner spPublishLevel;

  /**
   * Typed as CheckBox, so it carries a checked state as well as text.
   */
  @NonNull
  public final CheckBox tbTitle;

  /**
   * MaterialButtonToggleGroup manages which of its child MaterialButtons are checked.
   */
  @NonNull
  public final MaterialButtonToggleGroup tgPostType;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Typed only as View, so callers get base View methods and must cast for anything more specific.
   */
  @NonNull
  public final View vwQuestion;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAnnouncement, @NonNull Button btnArrow,
      @NonNull Button btnCancel, @NonNull Button btnFileSelection, @NonNull Button btnImageSelection,
      @NonNull Button btnMedal, @NonNull ImageView btnPollOption, @NonNull Button btnPost,
      @NonNull Button btnSubmit, @NonNull Button btnSurvey,
      @NonNull ConstraintLayout clBottomLayout, @NonNull EditText etPostDescription,
      @NonNull EditText etPostTitle, @NonNull Group grpQuestion, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout llAction, @NonNull NestedScrollView nsvDataView,
      @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvOptions, @NonNull AppCompatSpinner spPublishLevel,
      @NonNull CheckBox tbTitle, @NonNull MaterialButtonToggleGroup tgPostType,
      @NonNull PoppinsBoldTextView tvHeading, @NonNull TextView tvQuestion, @NonNull View vwQuestion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAnnouncement = btnAnnouncement;
    this.btnArrow = btnArrow;
    this.btnCancel = btnCancel;
    this.btnFileSelection = btnFileSelection;
    this.btnImageSelection = btnImageSelection;
    this.btnMedal = btnMedal;
    this.btnPollOption = btnPollOption;
    this.btnPost = btnPost;
    this.btnSubmit = btnSubmit;
    this.btnSurvey = btnSurvey;
    this.clBottomLayout = clBottomLayout;
    this.etPostDescription = etPostDescription;
    this.etPostTitle = etPostTitle;
    this.grpQuestion = grpQuestion;
    this.ivUser = ivUser;
    this.llAction = llAction;
    this.nsvDataView = nsvDataView;
    this.rvFiles = rvFiles;
    this.rvImages = rvImages;
    this.rvOptions = rvOptions;
    this.spPublishLevel = spPublishLevel;
    this.tbTitle = tbTitle;
    this.tgPostType = tgPostType;
    this.tvHeading = tvHeading;
    this.tvQuestion = tvQuestion;
    this.vwQuestion = vwQuestion;
  }

  /**
   * Returns the same root bind received, narrowed to ConstraintLayout; under the ViewBinding
   * contract this is the view callers pass to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than parent;
    // attaching, if asked, happens next through addView, and bind receives the layout root either
    // way.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the view that failed.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below, and only a complete
    // set of views reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both btn_post and
      // tvQuestion were absent, only btn_post would be reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_announcement;
      Button btnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncement == null) {
        break missingId;
      }

      id = R.id.btn_arrow;
      Button btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_file_selection;
      Button btnFileSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSelection == null) {
        break missingId;
      }

      id = R.id.btn_image_selection;
      Button btnImageSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSelection == null) {
        break missingId;
      }

      id = R.id.btn_medal;
      Button btnMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnMedal == null) {
        break missingId;
      }

      id = R.id.btn_poll_option;
      ImageView btnPollOption = ViewBindings.findChildViewById(rootView, id);
      if (btnPollOption == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_survey;
      Button btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.etPostDescription;
      EditText etPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPostDescription == null) {
        break missingId;
      }

      id = R.id.etPostTitle;
      EditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.grp_question;
      Group grpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (grpQuestion == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.nsv_data_view;
      NestedScrollView nsvDataView = ViewBindings.findChildViewById(rootView, id);
      if (nsvDataView == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.spPublishLevel;
      AppCompatSpinner spPublishLevel = ViewBindings.findChildViewById(rootView, id);
      if (spPublishLevel == null) {
        break missingId;
      }

      id = R.id.tb_title;
      CheckBox tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tg_post_type;
      MaterialButtonToggleGroup tgPostType = ViewBindings.findChildViewById(rootView, id);
      if (tgPostType == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vw_question;
      View vwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vwQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; another root type
      // would throw ClassCastException here rather than the missing-view error.
      return new ActivityCreatePostBinding((ConstraintLayout) rootView, appBar, btnAnnouncement,
          btnArrow, btnCancel, btnFileSelection, btnImageSelection, btnMedal, btnPollOption,
          btnPost, btnSubmit, btnSurvey, clBottomLayout, etPostDescription, etPostTitle,
          grpQuestion, ivUser, llAction, nsvDataView, rvFiles, rvImages, rvOptions, spPublishLevel,
          tbTitle, tgPostType, tvHeading, tvQuestion, vwQuestion);
    }
    // getResourceName gives the full name, so a missing etPostTitle yields a message ending in
    // <package>:id/etPostTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
