/*
 * Holds typed references to the views of a policies bottom sheet layout: the root frame, a notch
 * image, a heading, a selector container, and a ViewPager2. The selector holds decrement and
 * increment images on either side of a policy name. Static factories inflate the layout or bind an
 * existing view, each passing the same layout resource to the data binding library. The fields are
 * final and fixed once the constructor has run.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class PoliciesAckBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCategorySelector;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivDecrement;

  @NonNull
  public final ImageView ivIncrement;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final PoppinsSemiBoldTextView tvPolicyName;

  @NonNull
  public final ViewPager2 vpSalaryDetail;

  /**
   * Receives the views in the order the subclass casts them from its bindings array. Each one is
   * assigned to its final field after the superclass is set up.
   */
  protected PoliciesAckBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCategorySelector, FrameLayout fragmentHistoryMenuBottom,
      ImageView ivDecrement, ImageView ivIncrement, ImageView ivNotch,
      PoppinsSemiBoldTextView tvHeading, PoppinsSemiBoldTextView tvPolicyName,
      ViewPager2 vpSalaryDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategorySelector = clCategorySelector;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivDecrement = ivDecrement;
    this.ivIncrement = ivIncrement;
    this.ivNotch = ivNotch;
    this.tvHeading = tvHeading;
    this.tvPolicyName = tvPolicyName;
    this.vpSalaryDetail = vpSalaryDetail;
  }

  /**
   * Uses the library's default component. attachToRoot follows LayoutInflater, so passing false
   * leaves it to the caller to add the root to a parent.
   */
  @NonNull
  public static PoliciesAckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoliciesAckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoliciesAckBottomSheetBinding>inflateInternal(inflater, R.layout.policies_ack_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachment, so nothing is added to a view tree.
   */
  @NonNull
  public static PoliciesAckBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PoliciesAckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PoliciesAckBottomSheetBinding>inflateInternal(inflater, R.layout.policies_ack_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, and casts the
   * result to this type.
   */
  public static PoliciesAckBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PoliciesAckBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (PoliciesAckBottomSheetBinding)bind(component, view, R.layout.policies_ack_bottom_sheet);
  }
}
