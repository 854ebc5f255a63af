/*
 * Wraps the views of the row_short_leave layout in one typed holder for a single short-leave row.
 * It exposes the row's delete button, checkbox, date container, tab strip, error text and
 * start-date text, and it holds the ApplyShortLeaveRequest that the row shows. The static inflate
 * and bind helpers pass the layout resource to the data binding library, which builds the concrete
 * subclass. Callers then hand a request to setData, and the subclass writes its values onto the
 * views on the next rebind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

@SuppressWarnings("unused")
public abstract class RowShortLeaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CheckBox cbLeave;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoBoldTextView tvStartDate;

  /**
   * Assigned only by the subclass's setData and read again when it rebinds; getData returns it
   * unchanged, so it is null until setData runs.
   */
  @Bindable
  protected ApplyShortLeaveRequest mData;

  protected RowShortLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, CheckBox cbLeave, ConstraintLayout clDate, TabLayout tabLayout,
      RobotoTextView tvErrorMessage, RobotoBoldTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbLeave = cbLeave;
    this.clDate = clDate;
    this.tabLayout = tabLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setData(@Nullable ApplyShortLeaveRequest Data);

  @Nullable
  public ApplyShortLeaveRequest getData() {
    return mData;
  }

  @NonNull
  public static RowShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates row_short_leave and builds the binding from it, so the
    // returned object is the concrete subclass.
    return ViewDataBinding.<RowShortLeaveBinding>inflateInternal(inflater, R.layout.row_short_leave, root, attachToRoot, component);
  }

  @NonNull
  public static RowShortLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RowShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the row view is returned on its own for the
    // caller to place.
    return ViewDataBinding.<RowShortLeaveBinding>inflateInternal(inflater, R.layout.row_short_leave, null, false, component);
  }

  public static RowShortLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowShortLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from row_short_leave.
    return (RowShortLeaveBinding)bind(component, view, R.layout.row_short_leave);
  }
}
