/*
 * Declares the data binding base class for the announcement bottom sheet layout, exposing nineteen
 * views as public final fields. Among them are a ViewPager with left and right ImageButtons, a
 * files RecyclerView, a CircleImageView for the user image, and text views for name, designation,
 * time, title, description and counts. Every factory method ends in a ViewDataBinding helper tied
 * to R.layout.announcement_bottomsheet, and a subclass fills the fields through the protected
 * constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AnnouncementBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout flPager;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivPostType;

  @NonNull
  public final ImageView ivSeperatorDot;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library rather than the platform.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final ImageButton leftNav;

  /**
   * pager is the older androidx ViewPager, not the ViewPager2 that the trip summary binding uses.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final PoppinsTextView tvDesignation;

  @NonNull
  public final PoppinsTextView tvFeedDescription;

  @NonNull
  public final PoppinsTextView tvFeedTitle;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final PoppinsTextView tvName;

  @NonNull
  public final PoppinsTextView tvTime;

  /**
   * Protected, so only a subclass creates it; the first three arguments go to ViewDataBinding, and
   * the remaining nineteen views are stored unchanged in the same order as the parameters.
   */
  protected AnnouncementBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, FrameLayout flPager,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivEdit, ImageView ivNotch,
      ImageView ivPostType, ImageView ivSeperatorDot, CircleImageView ivUserImage,
      ImageButton leftNav, ViewPager pager, ImageButton rightNav, RecyclerView rvFiles,
      TextView tvCommentCount, PoppinsTextView tvDesignation, PoppinsTextView tvFeedDescription,
      PoppinsTextView tvFeedTitle, TextView tvLikesCount, PoppinsTextView tvName,
      PoppinsTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flPager = flPager;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivEdit = ivEdit;
    this.ivNotch = ivNotch;
    this.ivPostType = ivPostType;
    this.ivSeperatorDot = ivSeperatorDot;
    this.ivUserImage = ivUserImage;
    this.leftNav = leftNav;
    this.pager = pager;
    this.rightNav = rightNav;
    this.rvFiles = rvFiles;
    this.tvCommentCount = tvCommentCount;
    this.tvDesignation = tvDesignation;
    this.tvFeedDescription = tvFeedDescription;
    this.tvFeedTitle = tvFeedTitle;
    this.tvLikesCount = tvLikesCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AnnouncementBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true;
    // the result is typed as this class.
    return ViewDataBinding.<AnnouncementBottomsheetBinding>inflateInternal(inflater, R.layout.announcement_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static AnnouncementBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnnouncementBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<AnnouncementBottomsheetBinding>inflateInternal(inflater, R.layout.announcement_bottomsheet, null, false, component);
  }

  public static AnnouncementBottomsheetBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the view and layout id; the cast assumes the view was inflated from
    // announcement_bottomsheet.
    return (AnnouncementBottomsheetBinding)bind(component, view, R.layout.announcement_bottomsheet);
  }
}
