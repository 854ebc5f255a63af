/*
 * Binds the group chat detail layout: inflate creates the view tree and hands it to bind, or a
 * caller passes an existing tree to bind. bind resolves every required view by id in a fixed order
 * into final fields and returns an instance only when all are found. Otherwise it throws with the
 * resource name of the first absent id. The layout must contain both the mute and the unmute
 * image, and the member icon and member-count text, because each is checked like any other view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class ActivityTribeGroupChatDetailBinding implements ViewBinding {
  /**
   * Same object as clRootView; both come from the root passed to bind, and getRoot returns it.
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
   * Filled with the root view itself cast to ConstraintLayout rather than found by id, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final TagEditText etMessage;

  @NonNull
  public final CircleImageView ivChatLogo;

  @NonNull
  public final ImageView ivMember;

  /**
   * ivMute and ivUnmute are separate required views; bind fails unless both exist in the tree,
   * whichever one a caller later shows.
   */
  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final ImageView ivUnmute;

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

  /**
   * Typed as a plain TextView, so bind accepts any TextView subclass registered under
   * tv_no_of_member.
   */
  @NonNull
  public final TextView tvNoOfMember;

  @NonNull
  public final View vw1;

  @NonNull
  public final View vw2;

  /**
   * Private; the only caller is bind, which reaches it only after every lookup succeeded, so no
   * field is ever null.
   */
  private ActivityTribeGroupChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView btnAtRate,
      @NonNull ImageView btnAttachment, @NonNull ImageView btnChart, @NonNull ImageView btnExpand,
      @NonNull ImageView btnSend, @NonNull ImageView btnSmiley,
      @NonNull ConstraintLayout clRootView, @NonNull TagEditText etMessage,
      @NonNull CircleImageView ivChatLogo, @NonNull ImageView ivMember, @NonNull ImageView ivMute,
      @NonNull CircleImageView ivMyLogo, @NonNull ImageView ivUnmute,
      @NonNull NoDataView llPlaceholder, @NonNull ProgressBar pbMessage,
      @NonNull ConstraintLayout relativeLayout2, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvFiles, @NonNull Toolbar toolbar, @NonNull PoppinsTextView tvHeading,
      @NonNull TextView tvNoOfMember, @NonNull View vw1, @NonNull View vw2) {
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
    this.ivMember = ivMember;
    this.ivMute = ivMute;
    this.ivMyLogo = ivMyLogo;
    this.ivUnmute = ivUnmute;
    this.llPlaceholder = llPlaceholder;
    this.pbMessage = pbMessage;
    this.relativeLayout2 = relativeLayout2;
    this.rvChat = rvChat;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.tvNoOfMember = tvNoOfMember;
    this.vw1 = vw1;
    this.vw2 = vw2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeGroupChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root has no parent-derived
    // layout params and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeGroupChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated root, not the parent;
    // parent, if non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_tribe_group_chat_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeGroupChatDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      // Each lookup walks the descendants of rootView, excluding rootView itself, and returns null
      // when nothing with that id exists.
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        // Leaves the labeled block at once with id still set, so later views are never looked up.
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

      // Cast of the root itself; a non-ConstraintLayout root throws ClassCastException here, only
      // if the seven earlier lookups all found their views.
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

      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      // Example: with all views up to iv_member present but ivMute absent, id becomes R.id.ivMute,
      // the check breaks, and the message below names ivMute even if ivUnmute is also absent.
      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_my_logo;
      CircleImageView ivMyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogo == null) {
        break missingId;
      }

      id = R.id.ivUnmute;
      ImageView ivUnmute = ViewBindings.findChildViewById(rootView, id);
      if (ivUnmute == null) {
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

      // Last lookup with a distinct type; a view under this id that is not a TextView would fail
      // the assignment with ClassCastException rather than the missing-id message.
      id = R.id.tv_no_of_member;
      TextView tvNoOfMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfMember == null) {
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

      // Reached only after all twenty-three lookups returned non-null; the root is cast once more
      // for rootView, matching clRootView.
      return new ActivityTribeGroupChatDetailBinding((ConstraintLayout) rootView, appBarLayout2,
          btnAtRate, btnAttachment, btnChart, btnExpand, btnSend, btnSmiley, clRootView, etMessage,
          ivChatLogo, ivMember, ivMute, ivMyLogo, ivUnmute, llPlaceholder, pbMessage,
          relativeLayout2, rvChat, rvFiles, toolbar, tvHeading, tvNoOfMember, vw1, vw2);
    }
    // Reached only by a break; getResourceName converts the saved int id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a single id, the first missing in lookup order, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
