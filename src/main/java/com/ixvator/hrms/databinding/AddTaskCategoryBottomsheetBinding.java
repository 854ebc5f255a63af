/*
 * Declares the data binding base class for the add task category bottom sheet layout, holding its
 * ten views, among them the category name input, the colors RecyclerView and the cancel and create
 * controls. Every factory method ends in a ViewDataBinding helper tied to
 * R.layout.add_task_category_bottomsheet. Overloads without a component argument use
 * DataBindingUtil's default one. The concrete subclass supplies the view instances through the
 * protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class AddTaskCategoryBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ConstraintLayout clAddCategory;

  @NonNull
  public final IxvatorTextInputLayout etCategoryName;

  @NonNull
  public final FrameLayout flAddCategory;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final PoppinsSemiBoldTextView tvCreateCategory;

  @NonNull
  public final RobotoTextView tvSelectColor;

  /**
   * Protected, so only a subclass creates it; the first three arguments go to ViewDataBinding and
   * each view is stored unchanged in its final field.
   */
  protected AddTaskCategoryBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoSemiboldTextView btnCancel, Button btnCreate,
      ConstraintLayout clAddCategory, IxvatorTextInputLayout etCategoryName,
      FrameLayout flAddCategory, ImageView ivNotch, LinearLayout llAction, RecyclerView rvColors,
      PoppinsSemiBoldTextView tvCreateCategory, RobotoTextView tvSelectColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.clAddCategory = clAddCategory;
    this.etCategoryName = etCategoryName;
    this.flAddCategory = flAddCategory;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvColors = rvColors;
    this.tvCreateCategory = tvCreateCategory;
    this.tvSelectColor = tvSelectColor;
  }

  @NonNull
  public static AddTaskCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTaskCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true;
    // the result is typed as this class.
    return ViewDataBinding.<AddTaskCategoryBottomsheetBinding>inflateInternal(inflater, R.layout.add_task_category_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static AddTaskCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form below, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddTaskCategoryBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddTaskCategoryBottomsheetBinding>inflateInternal(inflater, R.layout.add_task_category_bottomsheet, null, false, component);
  }

  public static AddTaskCategoryBottomsheetBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTaskCategoryBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the view and the layout id; the cast assumes the view was inflated
    // from add_task_category_bottomsheet.
    return (AddTaskCategoryBottomsheetBinding)bind(component, view, R.layout.add_task_category_bottomsheet);
  }
}
