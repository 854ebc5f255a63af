/*
 * Declares the typed view holder for the row_okr_percent layout. It keeps final references to
 * seven child views, plus the ObjectiveDataRowsItem bound to the row. Callers get an instance
 * through one of the inflate overloads or through bind. All of these route to ViewDataBinding's
 * inflateInternal or bind with the layout id, using the default binding component when none is
 * passed. The concrete subclass supplies setData and the work of pushing item fields into the
 * views; getData only returns what was last stored in mData.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

public abstract class RowOkrPercentBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RobotoTextView tvCurrentAndTarget;

  @NonNull
  public final RobotoTextView tvOkrTitle;

  @NonNull
  public final CircularProgressIndicator tvProgressBar;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubTitle;

  /**
   * Holds the row's current item. The subclass's setData writes it and getData reads it back; it
   * is null until an item is set.
   */
  @Bindable
  protected ObjectiveDataRowsItem mData;

  /**
   * Receives views already located in the inflated hierarchy; the subclass resolves them and
   * passes them in, so nothing is looked up here.
   */
  protected RowOkrPercentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout, ImageView ivMore, RobotoTextView tvCurrentAndTarget,
      RobotoTextView tvOkrTitle, CircularProgressIndicator tvProgressBar, RobotoTextView tvStatus,
      RobotoTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.ivMore = ivMore;
    this.tvCurrentAndTarget = tvCurrentAndTarget;
    this.tvOkrTitle = tvOkrTitle;
    this.tvProgressBar = tvProgressBar;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setData(@Nullable ObjectiveDataRowsItem data);

  @Nullable
  public ObjectiveDataRowsItem getData() {
    return mData;
  }

  @NonNull
  public static RowOkrPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers need not supply one; with attachToParent true
    // the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOkrPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowOkrPercentBinding>inflateInternal(inflater, R.layout.row_okr_percent, parent, attachToParent, component);
  }

  @NonNull
  public static RowOkrPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOkrPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply and the
    // caller must add the root view to a container itself.
    return ViewDataBinding.<RowOkrPercentBinding>inflateInternal(inflater, R.layout.row_okr_percent, null, false, component);
  }

  public static RowOkrPercentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOkrPercentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_okr_percent, since the lookup is keyed by
    // that layout id.
    return (RowOkrPercentBinding)bind(component, view, R.layout.row_okr_percent);
  }
}
