/*
 * Declares the data-binding holder for the row_poll layout, with a public final field for each
 * id-tagged view in a poll row. A concrete subclass fills these fields once through the protected
 * constructor. The static inflate and bind methods never name that subclass; they pass
 * R.layout.row_poll to ViewDataBinding, which creates the matching binding. The overloads without
 * a component argument supply DataBindingUtil's default component, and the deprecated overloads
 * take one explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.base.utils.ExpandableTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowPollBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComment;

  @NonNull
  public final AppCompatCheckBox btnLike;

  @NonNull
  public final FrameLayout flPager;

  @NonNull
  public final ImageButton ivEdit;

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
  public final RecyclerView rvSurvey;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final PoppinsTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvFeedDescription;

  @NonNull
  public final PoppinsTextView tvFeedTitle;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final PoppinsTextView tvName;

  @NonNull
  public final ExpandableTextView tvSurveyTitle;

  @NonNull
  public final PoppinsTextView tvTime;

  @NonNull
  public final View vwSeparator;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks.
   * The constructor only stores the view references it is given and performs no lookups of its
   * own.
   */
  protected RowPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComment, AppCompatCheckBox btnLike, FrameLayout flPager, ImageButton ivEdit,
      ImageView ivPostType, ImageView ivSeperatorDot, ShapeableImageView ivUserImage,
      ImageButton leftNav, ViewPager pager, ImageButton rightNav, RecyclerView rvFiles,
      RecyclerView rvSurvey, TextView tvCommentCount, PoppinsTextView tvDesignation,
      RobotoTextView tvFeedDescription, PoppinsTextView tvFeedTitle, TextView tvLikesCount,
      PoppinsTextView tvName, ExpandableTextView tvSurveyTitle, PoppinsTextView tvTime,
      View vwSeparator) {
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
    this.rvSurvey = rvSurvey;
    this.tvCommentCount = tvCommentCount;
    this.tvDesignation = tvDesignation;
    this.tvFeedDescription = tvFeedDescription;
    this.tvFeedTitle = tvFeedTitle;
    this.tvLikesCount = tvLikesCount;
    this.tvName = tvName;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvTime = tvTime;
    this.vwSeparator = vwSeparator;
  }

  @NonNull
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.row_poll into root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPollBinding>inflateInternal(inflater, R.layout.row_poll, root, attachToRoot, component);
  }

  @NonNull
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is inflated detached, without parent layout params, for
    // the caller to place later.
    return ViewDataBinding.<RowPollBinding>inflateInternal(inflater, R.layout.row_poll, null, false, component);
  }

  public static RowPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPollBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_poll instead of inflating a new one, and casts the
    // inherited bind result to this type.
    return (RowPollBinding)bind(component, view, R.layout.row_poll);
  }
}
