/*
 * Declares the typed views and the single bindable AppreciationsItem of an appreciation row. It
 * also provides static factories that inflate row_appreciations or attach to an existing view
 * through ViewDataBinding. Callers get an instance from inflate or bind and then call setResponse,
 * which the subclass implements, to push an item into the views. Each overload without a component
 * delegates to one that passes DataBindingUtil's default component, so every path ends in
 * inflateInternal or the base bind.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.engage.AppreciationsItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowAppreciationsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGivenBy;

  /**
   * Typed only as View because the subclass hands it to AppreciationsAdapter.expand rather than
   * setting text or an image on it.
   */
  @NonNull
  public final View downArrow;

  @NonNull
  public final ImageView ivBadge;

  /**
   * The subclass fills ivCreatedBy and ivCreatedFor through setProfilePicture, using the giver's
   * and the receiver's name and image.
   */
  @NonNull
  public final CircleImageView ivCreatedBy;

  @NonNull
  public final CircleImageView ivCreatedFor;

  @NonNull
  public final RobotoTextView tvBadgeTitle;

  @NonNull
  public final RobotoTextView tvCreatedBy;

  @NonNull
  public final RobotoTextView tvCreatedFor;

  @NonNull
  public final RobotoTextView tvCreatedOn;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvRemarks;

  /**
   * Protected so that the subclass setter can write it directly. getResponse returns it, and
   * executeBindings reads it once per pass.
   */
  @Bindable
  protected AppreciationsItem mResponse;

  /**
   * The views arrive already found by the subclass. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected RowAppreciationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGivenBy, View downArrow, ImageView ivBadge, CircleImageView ivCreatedBy,
      CircleImageView ivCreatedFor, RobotoTextView tvBadgeTitle, RobotoTextView tvCreatedBy,
      RobotoTextView tvCreatedFor, RobotoTextView tvCreatedOn, RobotoTextView tvDesignation,
      RobotoTextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGivenBy = clGivenBy;
    this.downArrow = downArrow;
    this.ivBadge = ivBadge;
    this.ivCreatedBy = ivCreatedBy;
    this.ivCreatedFor = ivCreatedFor;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedFor = tvCreatedFor;
    this.tvCreatedOn = tvCreatedOn;
    this.tvDesignation = tvDesignation;
    this.tvRemarks = tvRemarks;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the views change on a
   * later pass, not during this call.
   */
  public abstract void setResponse(@Nullable AppreciationsItem response);

  @Nullable
  public AppreciationsItem getResponse() {
    // Returns the last value given to setResponse, or null if none has been set.
    return mResponse;
  }

  @NonNull
  public static RowAppreciationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppreciationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. A non-null root also supplies
    // the layout params.
    return ViewDataBinding.<RowAppreciationsBinding>inflateInternal(inflater, R.layout.row_appreciations, root, attachToRoot, component);
  }

  @NonNull
  public static RowAppreciationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppreciationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container until it is added
    // to one.
    return ViewDataBinding.<RowAppreciationsBinding>inflateInternal(inflater, R.layout.row_appreciations, null, false, component);
  }

  public static RowAppreciationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAppreciationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view tree, which must have been inflated from
    // row_appreciations.
    return (RowAppreciationsBinding)bind(component, view, R.layout.row_appreciations);
  }
}
