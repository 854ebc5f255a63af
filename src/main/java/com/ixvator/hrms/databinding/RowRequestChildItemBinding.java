/*
 * Declares the data-binding contract for the row_request_child_item layout: seven typed child
 * views and a bindable RequestsResponsePojo held in mData. The class is abstract. inflate and bind
 * hand the layout id to ViewDataBinding, which supplies the concrete binding, and setData is left
 * to that subclass. In RowRequestChildItemBindingImpl, setData marks the data dirty and schedules
 * a rebind. The non-deprecated overloads use the default DataBindingComponent; the deprecated ones
 * take it as an Object.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixvator.base.pojo.request.RequestsResponsePojo;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowRequestChildItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written by the subclass's setData and returned as is by getData, so it is null until a row
   * item has been set.
   */
  @Bindable
  protected RequestsResponsePojo mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already resolved and cast from the inflated tree.
   */
  protected RowRequestChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbCheck, Guideline guideline, ImageView ivMore, CircleImageView ivProfile,
      RobotoTextView tvContent, RobotoTextView tvHeading, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.guideline = guideline;
    this.ivMore = ivMore;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
  }

  /**
   * Null is accepted. In RowRequestChildItemBindingImpl, null data leaves the checkbox unchecked
   * on the next binding pass.
   */
  public abstract void setData(@Nullable RequestsResponsePojo data);

  @Nullable
  public RequestsResponsePojo getData() {
    return mData;
  }

  @NonNull
  public static RowRequestChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component was set, and
    // null is a valid component here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the binding registered for it. The cast
    // depends on that binding extending this class.
    return (RowRequestChildItemBinding)ViewDataBinding.<RowRequestChildItemBinding>inflateInternal(inflater, R.layout.row_request_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowRequestChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowRequestChildItemBinding)ViewDataBinding.<RowRequestChildItemBinding>inflateInternal(inflater, R.layout.row_request_child_item, null, false, component);
  }

  @NonNull
  public static RowRequestChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding from this layout id, so view must be the root of an
    // inflated row_request_child_item.
    return (RowRequestChildItemBinding)bind(component, view, R.layout.row_request_child_item);
  }
}
