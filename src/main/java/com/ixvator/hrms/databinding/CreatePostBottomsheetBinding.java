/*
 * Binds the create_post_bottomsheet layout by inflating it, or by taking a root that was already
 * inflated, and then looking up 22 child views by ID and keeping them as fields beside the root.
 * Both inflate methods end in bind. It checks each view in a fixed order and builds the object
 * only when every one is found; otherwise it throws with the name of the first absent ID. The
 * resulting object holds no other state, so a caller inflates once and reaches every view through
 * its fields with no further lookups.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CreatePostBottomsheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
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
  public final Button btnDone;

  @NonNull
  public final Button btnFileSelection;

  @NonNull
  public final Button btnImageSelection;

  @NonNull
  public final Button btnMedal;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnSurvey;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final EditText etPostDescription;

  @NonNull
  public final EditText etPostTitle;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatSpinner spPublishLevel;

  @NonNull
  public final CheckBox tbTitle;

  @NonNull
  public final MaterialButtonToggleGroup tgPostType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  private CreatePostBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAnnouncement, @NonNull Button btnArrow,
      @NonNull Button btnDone, @NonNull Button btnFileSelection, @NonNull Button btnImageSelection,
      @NonNull Button btnMedal, @NonNull Button btnPost, @NonNull Button btnSurvey,
      @NonNull ConstraintLayout clBottomLayout, @NonNull EditText etPostDescription,
      @NonNull EditText etPostTitle, @NonNull ImageView ivNotch, @NonNull CircleImageView ivUser,
      @NonNull NestedScrollView nsvDataView, @NonNull RecyclerView rvFiles,
      @NonNull RecyclerView rvImages, @NonNull AppCompatSpinner spPublishLevel,
      @NonNull CheckBox tbTitle, @NonNull MaterialButtonToggleGroup tgPostType,
      @NonNull Toolbar toolbar, @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAnnouncement = btnAnnouncement;
    this.btnArrow = btnArrow;
    this.btnDone = btnDone;
    this.btnFileSelection = btnFileSelection;
    this.btnImageSelection = btnImageSelection;
    this.btnMedal = btnMedal;
    this.btnPost = btnPost;
    this.btnSurvey = btnSurvey;
    this.clBottomLayout = clBottomLayout;
    this.etPostDescription = etPostDescription;
    this.etPostTitle = etPostTitle;
    this.ivNotch = ivNotch;
    this.ivUser = ivUser;
    this.nsvDataView = nsvDataView;
    this.rvFiles = rvFiles;
    this.rvImages = rvImages;
    this.spPublishLevel = spPublishLevel;
    this.tbTitle = tbTitle;
    this.tgPostType = tgPostType;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that bind received, so the caller can add it to whatever hosts the
    // layout.
    return rootView;
  }

  @NonNull
  public static CreatePostBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is not attached. The caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePostBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params suited to
    // it. Attaching is always left false here and done by hand below, so bind receives the layout
    // root itself rather than the parent, which its cast depends on.
    View root = inflater.inflate(R.layout.create_post_bottomsheet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when a lookup fails and control leaves the
    // block, the message below names that view.
    int id;
    // Each break jumps past the return to the throw below. The lookups run in a fixed order, so if
    // both btn_done and toolbar are absent, the error reports btn_done because it is checked
    // first.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none carries the ID. Its result takes the variable's type, so a view of the wrong
      // class fails with a ClassCastException here rather than yielding null.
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

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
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

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded. The cast of rootView to ConstraintLayout is
      // the one check not covered by the null tests above.
      return new CreatePostBottomsheetBinding((ConstraintLayout) rootView, appBar, btnAnnouncement,
          btnArrow, btnDone, btnFileSelection, btnImageSelection, btnMedal, btnPost, btnSurvey,
          clBottomLayout, etPostDescription, etPostTitle, ivNotch, ivUser, nsvDataView, rvFiles,
          rvImages, spPublishLevel, tbTitle, tgPostType, toolbar, tvHeading);
    }
    // Turns the int ID of the failed lookup into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.ixvator.hrms:id/appBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
