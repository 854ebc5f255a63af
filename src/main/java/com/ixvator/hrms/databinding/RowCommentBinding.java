/*
 * Abstract data-binding holder for the row_comment layout: it exposes the row's two image views
 * and four text views as final fields, and offers static inflate and bind factories. The
 * parameterless overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which do the work through ViewDataBinding.inflateInternal or bind using R.layout.row_comment.
 * Callers use inflate for a new row and bind for a view already inflated from that layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowCommentBinding extends ViewDataBinding {
  public final CircleImageView ivEdit;

  public final CircleImageView ivImage;

  public final RobotoTextView tvComment;

  public final RobotoTextView tvDesignation;

  public final RobotoSemiboldTextView tvName;

  public final RobotoTextView tvTime;

  /**
   * Stores the views passed in by the concrete binding; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivEdit, CircleImageView ivImage, RobotoTextView tvComment,
      RobotoTextView tvDesignation, RobotoSemiboldTextView tvName, RobotoTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.tvComment = tvComment;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; root may be null only when it
    // is false.
    return ViewDataBinding.<RowCommentBinding>inflateInternal(inflater, R.layout.row_comment, root, attachToRoot, component);
  }

  @NonNull
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the row gets no layout params from a
    // container.
    return ViewDataBinding.<RowCommentBinding>inflateInternal(inflater, R.layout.row_comment, null, false, component);
  }

  public static RowCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_comment.
    return (RowCommentBinding)bind(component, view, R.layout.row_comment);
  }
}
