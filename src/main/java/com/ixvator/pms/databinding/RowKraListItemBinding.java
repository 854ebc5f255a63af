/*
 * Declares the data-binding base for the row_kra_list_item layout. It has the same bindable
 * variables as the KPI row (item, position, listner) but only five views: an add icon, an edit
 * icon, and heading, status and sub-heading text. The setters are abstract, so the concrete
 * subclass handles dirty tracking and rebinding. The static inflate and bind overloads create
 * instances from the layout resource or from an existing view, using DataBindingUtil's default
 * component unless one is given.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.KraListRowsItem;

public abstract class RowKraListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * Row data shown in the heading, status and sub-heading views; it is null by default.
   */
  @Bindable
  protected KraListRowsItem mItem;

  /**
   * Boxed and nullable; it is only passed to the click listener and is not shown in any view.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClick mListner;

  /**
   * The views are stored exactly as the subclass passes them; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected RowKraListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivEdit, RobotoBoldTextView tvHeading, TextView tvStatus,
      RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Abstract so the concrete class can flag the change and schedule a rebind; writing mItem
   * directly would not refresh the views.
   */
  public abstract void setItem(@Nullable KraListRowsItem item);

  @Nullable
  public KraListRowsItem getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListner(@Nullable OnItemClick listner);

  @Nullable
  public OnItemClick getListner() {
    return mListner;
  }

  /**
   * root provides layout params, and attachToRoot controls whether the row is added to it.
   */
  @NonNull
  public static RowKraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowKraListItemBinding>inflateInternal(inflater, R.layout.row_kra_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is detached and has no parent layout params.
   */
  @NonNull
  public static RowKraListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowKraListItemBinding>inflateInternal(inflater, R.layout.row_kra_list_item, null, false, component);
  }

  /**
   * The view must have been inflated from row_kra_list_item; the cast in the overload below throws
   * ClassCastException if the binding found for the view is of another type.
   */
  public static RowKraListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowKraListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowKraListItemBinding)bind(component, view, R.layout.row_kra_list_item);
  }
}
