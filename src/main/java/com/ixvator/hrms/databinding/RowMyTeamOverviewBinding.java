/*
 * Holds typed references to the card and text views of the row_my_team_overview layout and
 * provides the inflate and bind entry points for it. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, filling in the default binding component or
 * a null parent when the caller leaves them out. bind wraps a view that is already inflated. There
 * are no bindable variables, so the icon, name, count and chevron text are set directly on the
 * public fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowMyTeamOverviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvEmployeeCount;

  @NonNull
  public final RobotoBoldTextView tvIcon;

  @NonNull
  public final RobotoSemiboldTextView tvOverviewName;

  @NonNull
  public final RobotoBoldTextView tvRightChevron;

  /**
   * Called from the subclass with views already taken from the mapped array. crdRow is the
   * layout's root card (slot 0), not a child view.
   */
  protected RowMyTeamOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdRow, RobotoTextView tvEmployeeCount, RobotoBoldTextView tvIcon,
      RobotoSemiboldTextView tvOverviewName, RobotoBoldTextView tvRightChevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdRow = crdRow;
    this.tvEmployeeCount = tvEmployeeCount;
    this.tvIcon = tvIcon;
    this.tvOverviewName = tvOverviewName;
    this.tvRightChevron = tvRightChevron;
  }

  @NonNull
  public static RowMyTeamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTeamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowMyTeamOverviewBinding>inflateInternal(inflater, R.layout.row_my_team_overview, parent, attachToParent, component);
  }

  @NonNull
  public static RowMyTeamOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTeamOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the row detached and its root layout params unresolved
    // until a container adds it.
    return ViewDataBinding.<RowMyTeamOverviewBinding>inflateInternal(inflater, R.layout.row_my_team_overview, null, false, component);
  }

  public static RowMyTeamOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyTeamOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyTeamOverviewBinding)bind(component, view, R.layout.row_my_team_overview);
  }
}
