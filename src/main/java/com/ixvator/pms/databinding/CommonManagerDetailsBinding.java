/*
 * Declares the view fields and the bindable data item for the manager details row layout. The
 * concrete subclass fills these fields and applies the item to them. All the static inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with this layout's id. The
 * non-deprecated ones pass DataBindingUtil's default component. setData is left abstract so the
 * subclass can mark itself dirty and schedule a rebind when the item changes.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommonManagerDetailsBinding extends ViewDataBinding {

  /**
   * This is typed as a plain View, so code using it can rely only on View methods.
   */
  @NonNull
  public final View downArrow;

  @NonNull
  public final View ivAdd;

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final RobotoSemiboldTextView tvDesignation;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final LinearProgressIndicator tvProgressBar;

  @NonNull
  public final RobotoTextView tvProgressPercent;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTimeLeft;

  @NonNull
  public final RobotoSemiboldTextView tvTitle;

  /**
   * This holds the item most recently passed to setData. It is null until then, and the subclass
   * reads it when rebinding.
   */
  @Bindable
  protected ObjectiveDataRowsItem mData;

  protected CommonManagerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View downArrow, View ivAdd,
      CircleImageView ivMemberImage,
      RobotoSemiboldTextView tvDesignation, RobotoSemiboldTextView tvName,
      LinearProgressIndicator tvProgressBar, RobotoTextView tvProgressPercent,
      RobotoTextView tvStatus, RobotoTextView tvTimeLeft, RobotoSemiboldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downArrow = downArrow;
    this.ivAdd = ivAdd;
    this.ivMemberImage = ivMemberImage;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvProgressBar = tvProgressBar;
    this.tvProgressPercent = tvProgressPercent;
    this.tvStatus = tvStatus;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; the views do not change until the rebind
   * runs.
   */
  public abstract void setData(@Nullable ObjectiveDataRowsItem data);

  @Nullable
  public ObjectiveDataRowsItem getData() {
    return mData;
  }

  @NonNull
  public static CommonManagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters come from the app-wide
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonManagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id.
    // attachToRoot is passed straight through to the inflater.
    return ViewDataBinding.<CommonManagerDetailsBinding>inflateInternal(inflater, R.layout.common_manager_details, root, attachToRoot, component);
  }

  @NonNull
  public static CommonManagerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonManagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<CommonManagerDetailsBinding>inflateInternal(inflater, R.layout.common_manager_details, null, false, component);
  }

  @NonNull
  public static CommonManagerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonManagerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated view of this layout. The cast assumes the view's tag maps to
    // this binding type.
    return (CommonManagerDetailsBinding)bind(component, view, R.layout.common_manager_details);
  }
}
