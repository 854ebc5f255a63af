/*
 * Declares the binding for the row_kra_selection_item layout. It holds the checkbox, the guideline
 * and three text views found in the inflated row, plus three bindable variables: item, position
 * and listner. A subclass turns those variables into view state. Callers get an instance from the
 * static inflate or bind factories, which pass the layout id to ViewDataBinding and use
 * DataBindingUtil's default component when none is given. They then call the abstract setters, and
 * each getter returns whatever its setter last stored.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.ixvator.pms.pojo.review.KraListRowsItem;

public abstract class RowKraSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * Row model whose fields fill the views; getItem returns null until setItem stores a non-null
   * value.
   */
  @Bindable
  protected KraListRowsItem mItem;

  /**
   * Row index that is handed back with click events; it is null until setPosition is called.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receiver for checkbox clicks; while it is null the implementation drops those clicks.
   */
  @Bindable
  protected OnItemClick mListner;

  /**
   * The subclass resolves these views from the inflated layout and passes them in;
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected RowKraSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, Guideline guideline, RobotoBoldTextView tvHeading, TextView tvStatus,
      RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.guideline = guideline;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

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
   * Inflates a new row with the default component; it is attached to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static RowKraSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKraSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.row_kra_selection_item and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<RowKraSelectionItemBinding>inflateInternal(inflater, R.layout.row_kra_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowKraSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowKraSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is not attached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<RowKraSelectionItemBinding>inflateInternal(inflater, R.layout.row_kra_selection_item, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated instead of inflating a new one.
   */
  public static RowKraSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowKraSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_kra_selection_item; the layout id is passed so the
    // binding can be matched to that layout.
    return (RowKraSelectionItemBinding)bind(component, view, R.layout.row_kra_selection_item);
  }
}
