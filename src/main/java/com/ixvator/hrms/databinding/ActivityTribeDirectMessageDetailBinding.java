/*
 * Wraps the view tree of the direct-message detail layout so callers reach its children through
 * typed final fields instead of repeated lookups. Callers either use inflate, which builds the
 * tree from the layout resource and passes it to bind, or call bind directly on a tree they
 * already have. bind looks up every required descendant once, in a fixed order, and builds an
 * instance only when all of them exist. Otherwise it throws with the resource name of the first id
 * it could not find. An instance holds only these references, each set once in the private
 * constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.TagEditText;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTribeDirectMessageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to clRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView btnAtRate;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnChart;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSmiley;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to ConstraintLayout, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TagEditText etMessage;

  @NonNull
  public final CircleImageView ivChatLogo;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final ProgressBar pbMessage;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvHeading;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw2;

  @NonNull
  public final ImageView vwOnline;

  /**
   * Private, so instances come only from bind, and only after every looked-up view has come back
   * non-null.
   */
  private ActivityTribeDirectMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView btnAtRate,
      @NonNull ImageView btnAttachment, @NonNull ImageView btnChart, @NonNull ImageView btnExpand,
      @NonNull ImageView btnSend, @NonNull ImageView btnSmiley,
      @NonNull ConstraintLayout clRootView, @NonNull TagEditText etMessage,
      @NonNull CircleImageView ivChatLogo, @NonNull CircleImageView ivMyLogo,
      @NonNull NoDataView llPlaceholder, @NonNull ProgressBar pbMessage,
      @NonNull ConstraintLayout relativeLayout2, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvFiles, @NonNull Toolbar toolbar, @NonNull PoppinsTextView tvHeading,
      @NonNull View vw1, @NonNull View vw2, @NonNull ImageView vwOnline) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.btnAtRate = btnAtRate;
    this.btnAttachment = btnAttachment;
    this.btnChart = btnChart;
    this.btnExpand = btnExpand;
    this.btnSend = btnSend;
    this.btnSmiley = btnSmiley;
    this.clRootView = clRootView;
    this.etMessage = etMessage;
    this.ivChatLogo = ivChatLogo;
    this.ivMyLogo = ivMyLogo;
    this.llPlaceholder = llPlaceholder;
    this.pbMessage = pbMessage;
    this.relativeLayout2 = relativeLayout2;
    this.rvChat = rvChat;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.vw1 = vw1;
    this.vw2 = vw2;
    this.vwOnline = vwOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeDirectMessageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached nowhere; the caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeDirectMessageDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so parent, when given, only supplies layout params;
    // attaching separately keeps root as the inflated layout, since LayoutInflater would return
    // the parent instead when attaching.
    View root = inflater.inflate(R.layout.activity_tribe_direct_message_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeDirectMessageDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView at any depth but not rootView
      // itself, so the root cannot satisfy one of these ids.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        // Breaking out skips all later lookups and the constructor call; id still holds
        // R.id.appBarLayout2 for the error message below.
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

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, after the seven lookups above succeed, instead of reaching
      // the missing-id message.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.etMessage;
      TagEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_chat_logo;
      CircleImageView ivChatLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_logo;
      CircleImageView ivMyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogo == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.pbMessage;
      ProgressBar pbMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbMessage == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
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

      id = R.id.vw_online;
      ImageView vwOnline = ViewBindings.findChildViewById(rootView, id);
      if (vwOnline == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again for the
      // rootView parameter, so rootView and clRootView end up the same object.
      return new ActivityTribeDirectMessageDetailBinding((ConstraintLayout) rootView, appBarLayout2,
          btnAtRate, btnAttachment, btnChart, btnExpand, btnSend, btnSmiley, clRootView, etMessage,
          ivChatLogo, ivMyLogo, llPlaceholder, pbMessage, relativeLayout2, rvChat, rvFiles, toolbar,
          tvHeading, vw1, vw2, vwOnline);
    }
    // Runs only after a break. Example: if appBarLayout2 through btn_smiley exist but etMessage
    // does not, the seven lookups pass, the cast runs, the etMessage check breaks, and
    // getResourceName turns that int id into its full package:id/etMessage name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when later views are missing
    // too, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
