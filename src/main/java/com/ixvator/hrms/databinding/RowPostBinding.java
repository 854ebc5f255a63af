/*
 * Declares the data-binding holder for the row_post layout, exposing its views as public final
 * fields that a generated subclass fills through the protected constructor. The static inflate and
 * bind methods go through ViewDataBinding with R.layout.row_post, which creates that subclass;
 * overloads without a component use DataBindingUtil's default. The fields closely mirror
 * RowPollBinding's, but this row has no survey list or survey title. Here btnLike is a plain
 * CheckBox and ivEdit an ImageView, the feed title is a RobotoTextView and the description an
 * ExpandableTextView.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.base.utils.ExpandableTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComment;

  @NonNull
  public final CheckBox btnLike;

  @NonNull
  public final FrameLayout flPager;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPostType;

  @NonNull
  public final ImageView ivSeperatorDot;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageButton leftNav;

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
  public final ExpandableTextView tvFeedDescription;

  @NonNull
  public final RobotoTextView tvFeedTitle;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final PoppinsTextView tvName;

  @NonNull
  public final PoppinsTextView tvTime;

  @NonNull
  public final View vwSeparator;

  /**
   * Arguments must arrive in exactly this order, because RowPostBindingImpl supplies each one from
   * a fixed slot of its mapped view array.
   */
  protected RowPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComment, CheckBox btnLike, FrameLayout flPager, ImageView ivEdit,
      ImageView ivPostType, ImageView ivSeperatorDot, ShapeableImageView ivUserImage,
      ImageButton leftNav, ViewPager pager, ImageButton rightNav, RecyclerView rvFiles,
      TextView tvCommentCount, PoppinsTextView tvDesignation,
      ExpandableTextView tvFeedDescription, RobotoTextView tvFeedTitle, TextView tvLikesCount,
      PoppinsTextView tvName, PoppinsTextView tvTime, View vwSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.flPager = flPager;
    this.ivEdit = ivEdit;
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
    this.vwSeparator = vwSeparator;
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_post into root, attaching it when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<RowPostBinding>inflateInternal(inflater, R.layout.row_post, root, attachToRoot, component);
  }

  @NonNull
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row with no parent layout params.
    return ViewDataBinding.<RowPostBinding>inflateInternal(inflater, R.layout.row_post, null, false, component);
  }

  public static RowPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_post rather than inflating one, and casts the
    // inherited bind result to this type.
    return (RowPostBinding)bind(component, view, R.layout.row_post);
  }
}
