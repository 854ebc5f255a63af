/*
 * Declares the data-binding base for the row_kpi_list_item layout. It holds final references to
 * the row's views and three bindable variables: item, position and listner. The setters for these
 * variables are abstract, so a concrete subclass decides how a new value marks the row for
 * refresh. The static inflate overloads build an instance by inflating the layout resource, and
 * the bind overloads build one from a view already inflated. The overloads without a component
 * pass DataBindingUtil's default component, and the getters only return the stored fields.
 */
package com.ixvator.pms.databinding;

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

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.KpiListRowsItem;

public abstract class RowKpiListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * Row data shown by the text views; it is null by default, and the getter returns whatever the
   * last setItem stored.
   */
  @Bindable
  protected KpiListRowsItem mItem;

  /**
   * Boxed, so it may be null; it is handed to the click listener along with the item rather than
   * used for display.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClick mListner;

  /**
   * The views arrive already cast by the subclass and are stored as given, with no null checks;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected RowKpiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivDelete, ImageView ivEdit, RobotoTextView tvContent,
      RobotoBoldTextView tvHeading, TextView tvStatus, RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * Abstract so the concrete class can mark its dirty state and request a rebind; assigning mItem
   * directly would leave the views showing old text.
   */
  public abstract void setItem(@Nullable KpiListRowsItem item);

  @Nullable
  public KpiListRowsItem getItem() {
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
   * root supplies layout params, and attachToRoot decides whether the inflated row is added to it.
   */
  @NonNull
  public static RowKpiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_kpi_list_item through ViewDataBinding.inflateInternal, using the given
   * component for binding adapters.
   */
  @NonNull
  @Deprecated
  public static RowKpiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowKpiListItemBinding>inflateInternal(inflater, R.layout.row_kpi_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no parent layout params and is not attached.
   */
  @NonNull
  public static RowKpiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKpiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowKpiListItemBinding>inflateInternal(inflater, R.layout.row_kpi_list_item, null, false, component);
  }

  /**
   * The view must come from row_kpi_list_item; the cast in the two-argument overload throws
   * ClassCastException if the binding found for the view is of another type.
   */
  public static RowKpiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowKpiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowKpiListItemBinding)bind(component, view, R.layout.row_kpi_list_item);
  }
}
