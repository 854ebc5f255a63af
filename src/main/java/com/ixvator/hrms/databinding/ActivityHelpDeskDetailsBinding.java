/*
 * Binds the help desk details screen layout to typed, non-null view references that stay fixed for
 * the object's lifetime. A caller obtains an instance through inflate, which inflates
 * R.layout.activity_help_desk_details and passes the resulting root to bind. bind looks up every
 * child by id beneath that root, takes the root itself by a cast, and hands all references to the
 * private constructor in one positional call. getRoot then returns the same top view that bind
 * received. If any id is absent, bind throws instead of returning an object with some references
 * unset.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose contract is getRoot; the private constructor means instances come
 * only from inflate or bind.
 */
public final class ActivityHelpDeskDetailsBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is the same object as clRootView, because bind passes the one cast
   * root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. It is non-null because bind
   * rejects any missing view before construction, so callers can read these without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayout2;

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
   * An alias of the root rather than a separate child: clRootView == getRoot() holds for every
   * instance built by bind.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final RobotoTextView clTicketClosed;

  @NonNull
  public final CoordinatorLayout clTicketDetails;

  @NonNull
  public final ConstraintLayout clTicketView;

  @NonNull
  public final CardView commentLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayoutCompat llPlaceholder;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvAttachment;

  @NonNull
  public final RobotoTextView tvAttachmentLabel;

  @NonNull
  public final RobotoTextView tvCategory;

  @NonNull
  public final RobotoTextView tvCategoryLabel;

  @NonNull
  public final RobotoTextView tvChangeStatus;

  @NonNull
  public final RobotoTextView tvCreatedBy;

  @NonNull
  public final RobotoTextView tvCreatedByLabel;

  @NonNull
  public final RobotoTextView tvDescription;

  @NonNull
  public final RobotoTextView tvDescriptionLabel;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final RobotoTextView tvPlaceholderText;

  @NonNull
  public final RobotoTextView tvPlaceholderTitle;

  @NonNull
  public final RobotoTextView tvPriority;

  @NonNull
  public final RobotoTextView tvPriorityLabel;

  @NonNull
  public final RobotoTextView tvRaisedDate;

  @NonNull
  public final RobotoTextView tvRaisedDateLabel;

  @NonNull
  public final RobotoTextView tvTicketID;

  @NonNull
  public final RobotoTextView tvTicketIDLabel;

  @NonNull
  public final RobotoTextView tvTicketTitle;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw2;

  private ActivityHelpDeskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appBarLayout2,
      @NonNull ImageView btnAtRate, @NonNull ImageView btnAttachment, @NonNull ImageView btnChart,
      @NonNull ImageView btnEdit, @NonNull ImageView btnSend, @NonNull ImageView btnSmiley,
      @NonNull ConstraintLayout clRootView, @NonNull RobotoTextView clTicketClosed,
      @NonNull CoordinatorLayout clTicketDetails, @NonNull ConstraintLayout clTicketView,
      @NonNull CardView commentLayout, @NonNull EditText etMessage, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivMyLogo,
      @NonNull ImageView ivPlaceholder, @NonNull RelativeLayout llChooseFile,
      @NonNull LinearLayoutCompat llPlaceholder, @NonNull RecyclerView rvConversation,
      @NonNull Toolbar toolbar, @NonNull RobotoTextView tvAttachment,
      @NonNull RobotoTextView tvAttachmentLabel, @NonNull RobotoTextView tvCategory,
      @NonNull RobotoTextView tvCategoryLabel, @NonNull RobotoTextView tvChangeStatus,
      @NonNull RobotoTextView tvCreatedBy, @NonNull RobotoTextView tvCreatedByLabel,
      @NonNull RobotoTextView tvDescription, @NonNull RobotoTextView tvDescriptionLabel,
      @NonNull TextView tvFileErrorMessage, @NonNull TextView tvFilename,
      @NonNull RobotoTextView tvPlaceholderText, @NonNull RobotoTextView tvPlaceholderTitle,
      @NonNull RobotoTextView tvPriority, @NonNull RobotoTextView tvPriorityLabel,
      @NonNull RobotoTextView tvRaisedDate, @NonNull RobotoTextView tvRaisedDateLabel,
      @NonNull RobotoTextView tvTicketID, @NonNull RobotoTextView tvTicketIDLabel,
      @NonNull RobotoTextView tvTicketTitle, @NonNull View vw1, @NonNull View vw2) {
    // Plain field assignment only; the instance keeps references into the inflated tree and does
    // not copy any view state.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayout2 = appBarLayout2;
    this.btnAtRate = btnAtRate;
    this.btnAttachment = btnAttachment;
    this.btnChart = btnChart;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.btnSmiley = btnSmiley;
    this.clRootView = clRootView;
    this.clTicketClosed = clTicketClosed;
    this.clTicketDetails = clTicketDetails;
    this.clTicketView = clTicketView;
    this.commentLayout = commentLayout;
    this.etMessage = etMessage;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivMyLogo = ivMyLogo;
    this.ivPlaceholder = ivPlaceholder;
    this.llChooseFile = llChooseFile;
    this.llPlaceholder = llPlaceholder;
    this.rvConversation = rvConversation;
    this.toolbar = toolbar;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentLabel = tvAttachmentLabel;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedByLabel = tvCreatedByLabel;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvPlaceholderText = tvPlaceholderText;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
    this.tvPriority = tvPriority;
    this.tvPriorityLabel = tvPriorityLabel;
    this.tvRaisedDate = tvRaisedDate;
    this.tvRaisedDateLabel = tvRaisedDateLabel;
    this.tvTicketID = tvTicketID;
    this.tvTicketIDLabel = tvTicketIDLabel;
    this.tvTicketTitle = tvTicketTitle;
    this.vw1 = vw1;
    this.vw2 = vw2;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, since bind only builds an instance
   * after casting the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, so after either inflate overload this is the layout root,
    // never the parent group.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes in the XML produce no LayoutParams
   * and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHelpDeskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The false flag matters here: with a null parent, a true value would reach parent.addView and
    // throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent for layout parameters with or without attaching. Precondition:
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityHelpDeskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. With false,
    // LayoutInflater returns the layout's own root. Passing true would make it return the parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_help_desk_details, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before any binding
    // happens.
    if (attachToParent) {
      // Appends the root as the parent's last child, using the layout parameters the parent
      // generated during inflation.
      parent.addView(root);
    }
    // Binding after attaching changes nothing for the lookups, which search only beneath root.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, including one inflated elsewhere.
   * The root must also be a ConstraintLayout. That cast runs only after the first eight lookups
   * succeed. A layout missing btn_send therefore reports the missing id, not a ClassCastException,
   * even if its root has the wrong type.
   */
  @NonNull
  public static ActivityHelpDeskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path on the first missing view.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the failing one. For
    // example, if btn_chart is absent, id equals R.id.btn_chart when control leaves the block, and
    // none of the later lookups run.
    missingId: {
      id = R.id.appBarLayout;
      // The result type is inferred from the variable, so an element with this id but an
      // incompatible class fails with a ClassCastException at the assignment rather than returning
      // null. Only a truly absent id takes the break path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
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

      // The root is taken by cast rather than by id lookup, because the search looks only at views
      // beneath rootView.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clTicketClosed;
      RobotoTextView clTicketClosed = ViewBindings.findChildViewById(rootView, id);
      if (clTicketClosed == null) {
        break missingId;
      }

      id = R.id.clTicketDetails;
      CoordinatorLayout clTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTicketDetails == null) {
        break missingId;
      }

      id = R.id.clTicketView;
      ConstraintLayout clTicketView = ViewBindings.findChildViewById(rootView, id);
      if (clTicketView == null) {
        break missingId;
      }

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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_my_logo;
      CircleImageView ivMyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogo == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_choose_file;
      RelativeLayout llChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFile == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayoutCompat llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      RobotoTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentLabel;
      RobotoTextView tvAttachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      RobotoTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      RobotoTextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvChangeStatus;
      RobotoTextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      RobotoTextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvCreatedByLabel;
      RobotoTextView tvCreatedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedByLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      RobotoTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      RobotoTextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      // Declared as plain TextView, unlike most labels here. The variable, field and constructor
      // parameter types must change together if the layout element's class changes.
      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderText;
      RobotoTextView tvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderText == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderTitle;
      RobotoTextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      RobotoTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tvPriorityLabel;
      RobotoTextView tvPriorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityLabel == null) {
        break missingId;
      }

      id = R.id.tvRaisedDate;
      RobotoTextView tvRaisedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedDate == null) {
        break missingId;
      }

      id = R.id.tvRaisedDateLabel;
      RobotoTextView tvRaisedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTicketID;
      RobotoTextView tvTicketID = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketID == null) {
        break missingId;
      }

      id = R.id.tvTicketIDLabel;
      RobotoTextView tvTicketIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketIDLabel == null) {
        break missingId;
      }

      id = R.id.tvTicketTitle;
      RobotoTextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // Typed as View, so any element carrying this id satisfies the assignment; only its absence
      // fails.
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

      // rootView is cast a second time for the first argument, and clRootView, the same object, is
      // passed again in its own slot. Both constructor slots therefore receive one view.
      return new ActivityHelpDeskDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          appBarLayout2, btnAtRate, btnAttachment, btnChart, btnEdit, btnSend, btnSmiley,
          clRootView, clTicketClosed, clTicketDetails, clTicketView, commentLayout, etMessage,
          guideline, ivClose, ivMyLogo, ivPlaceholder, llChooseFile, llPlaceholder, rvConversation,
          toolbar, tvAttachment, tvAttachmentLabel, tvCategory, tvCategoryLabel, tvChangeStatus,
          tvCreatedBy, tvCreatedByLabel, tvDescription, tvDescriptionLabel, tvFileErrorMessage,
          tvFilename, tvPlaceholderText, tvPlaceholderTitle, tvPriority, tvPriorityLabel,
          tvRaisedDate, tvRaisedDateLabel, tvTicketID, tvTicketIDLabel, tvTicketTitle, vw1, vw2);
    }
    // getResourceName returns the qualified form package:type/entry. For example, a missing
    // etMessage yields "com.ixvator.hrms:id/etMessage", so the message names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return contract: callers never receive a half-built binding
    // or null. This happens whichever of the required lookups failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
