/*
 * Declares the data-binding type for the row_structure_list_item layout: five view references and
 * a bindable StructureListItem. The concrete subclass implements setItem and pushes the item into
 * the views. Every inflate and bind overload without a component argument passes the default
 * component from DataBindingUtil. All overloads then go through ViewDataBinding by the row
 * layout's resource id.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.StructureListItem;

public abstract class RowStructureListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * Written only by the subclass's setItem; getItem returns whatever was last set, null before
   * that.
   */
  @Bindable
  protected StructureListItem mItem;

  /**
   * The subclass passes the views it found in the inflated layout, in this parameter order.
   */
  protected RowStructureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RobotoTextView tvContent, RobotoBoldTextView tvHeading, TextView tvStatus,
      RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  public abstract void setItem(@Nullable StructureListItem item);

  @Nullable
  public StructureListItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowStructureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStructureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_structure_list_item and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RowStructureListItemBinding>inflateInternal(inflater, R.layout.row_structure_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowStructureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStructureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is inflated detached and its layout params are not taken from a
    // container.
    return ViewDataBinding.<RowStructureListItemBinding>inflateInternal(inflater, R.layout.row_structure_list_item, null, false, component);
  }

  public static RowStructureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowStructureListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast holds only if the view came from
    // row_structure_list_item.
    return (RowStructureListItemBinding)bind(component, view, R.layout.row_structure_list_item);
  }
}
