/*
 * Gives typed access to the thirteen views of the sub_expense_bottom_sheet layout, among them two
 * RecyclerViews, an approval Group, two text input layouts and an approve button. The static
 * inflate and bind overloads route through ViewDataBinding with either the default component or
 * one supplied by the caller. The library builds the layout's concrete subclass, which passes each
 * view into the protected constructor. Here the root field fragmentHistoryMenuBottom is a
 * ConstraintLayout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class SubExpenseBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final IxvatorTextInputLayout etApprovedAmount;

  @NonNull
  public final IxvatorTextInputLayout etRemarks;

  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group grpAprroval;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llApproveButton;

  @NonNull
  public final LinearLayout llApprover;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RecyclerView rvDynamicData;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwApproval;

  /**
   * Parameters arrive in the same alphabetical order as the fields. Several share a type, such as
   * the two RecyclerViews and two input layouts, so a subclass that swapped them would still
   * compile but bind the wrong views.
   */
  protected SubExpenseBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApprove, IxvatorTextInputLayout etApprovedAmount,
      IxvatorTextInputLayout etRemarks, ConstraintLayout fragmentHistoryMenuBottom, Group grpAprroval,
      ImageView ivClose, ImageView ivNotch, LinearLayout llApproveButton, LinearLayout llApprover,
      RecyclerView rvApprover, RecyclerView rvDynamicData, PoppinsTextView tvHeading,
      View vwApproval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.etApprovedAmount = etApprovedAmount;
    this.etRemarks = etRemarks;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.grpAprroval = grpAprroval;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.llApproveButton = llApproveButton;
    this.llApprover = llApprover;
    this.rvApprover = rvApprover;
    this.rvDynamicData = rvDynamicData;
    this.tvHeading = tvHeading;
    this.vwApproval = vwApproval;
  }

  @NonNull
  public static SubExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the sheet's root is returned detached.
    return ViewDataBinding.<SubExpenseBottomSheetBinding>inflateInternal(inflater, R.layout.sub_expense_bottom_sheet, null, false, component);
  }

  @NonNull
  public static SubExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubExpenseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete class the library creates; with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<SubExpenseBottomSheetBinding>inflateInternal(inflater, R.layout.sub_expense_bottom_sheet, root, attachToRoot, component);
  }

  public static SubExpenseBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubExpenseBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as this layout and casts the library's result back to this type.
    return (SubExpenseBottomSheetBinding)bind(component, view, R.layout.sub_expense_bottom_sheet);
  }
}
