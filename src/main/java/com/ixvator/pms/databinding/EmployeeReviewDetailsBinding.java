/*
 * Declares the view fields and the bindable data item for the employee review details layout. The
 * concrete subclass assigns the fields and writes the item into them. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's id. The
 * non-deprecated overloads supply DataBindingUtil's default component. setData is abstract so the
 * subclass can flag the change and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.ReviewDetailsResultItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EmployeeReviewDetailsBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final RecyclerView rvDynamicData;

  @NonNull
  public final RobotoSemiboldTextView tvDesignation;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  /**
   * This is null until setData is called. The subclass reads it during the rebind to fill the
   * name, designation and image.
   */
  @Bindable
  protected ReviewDetailsResultItem mData;

  protected EmployeeReviewDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivMemberImage,
      RecyclerView rvDynamicData, RobotoSemiboldTextView tvDesignation,
      RobotoSemiboldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberImage = ivMemberImage;
    this.rvDynamicData = rvDynamicData;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  /**
   * Storing an item does not update the views immediately; the subclass schedules a rebind for
   * that.
   */
  public abstract void setData(@Nullable ReviewDetailsResultItem data);

  @Nullable
  public ReviewDetailsResultItem getData() {
    return mData;
  }

  @NonNull
  public static EmployeeReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the default component from DataBindingUtil, so the app-wide binding adapters
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmployeeReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id, honouring
    // attachToRoot.
    return ViewDataBinding.<EmployeeReviewDetailsBinding>inflateInternal(inflater, R.layout.employee_review_details, root, attachToRoot, component);
  }

  @NonNull
  public static EmployeeReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmployeeReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<EmployeeReviewDetailsBinding>inflateInternal(inflater, R.layout.employee_review_details, null, false, component);
  }

  @NonNull
  public static EmployeeReviewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmployeeReviewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view that is already inflated. The cast relies on the view belonging to this
    // layout.
    return (EmployeeReviewDetailsBinding)bind(component, view, R.layout.employee_review_details);
  }
}
