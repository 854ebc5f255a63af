/*
 * Abstract data binding for fragment_self. It holds that layout's views, the binding of an
 * included common_manager_details layout, and one bindable variable: the current
 * ObjectiveDataRowsItem. Every static inflate and bind overload passes through ViewDataBinding
 * with the fragment_self layout id and a binding component, which is the default one unless a
 * caller supplies it. ViewDataBinding picks the concrete binding for that layout id. That concrete
 * class implements setCurrentNode so that a new node is pushed into the views on the next binding
 * pass.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

public abstract class FragmentSelfBinding extends ViewDataBinding {
  @NonNull
  public final CardView clFilters;

  /**
   * This is the binding of the included common_manager_details layout, not a View. Views inside
   * the include are reached through this object, and its pending bindings run together with this
   * binding's.
   */
  @NonNull
  public final CommonManagerDetailsBinding employeeView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llCommonDetails;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * Despite the sp prefix, these three filter fields are RobotoTextView instances, not Spinners.
   */
  @NonNull
  public final RobotoTextView spCycle;

  @NonNull
  public final RobotoTextView spPeriodicity;

  @NonNull
  public final RobotoTextView spYear;

  /**
   * Bindable, so changes are reported under BR.currentNode. A null value means no node is
   * selected, and the implementation hides the details section in that case.
   */
  @Bindable
  protected ObjectiveDataRowsItem mCurrentNode;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   * The implementation passes 1, for the included employee view binding.
   */
  protected FragmentSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView clFilters, CommonManagerDetailsBinding employeeView, Guideline guideline1,
      Guideline guideline2, LinearLayout llCommonDetails, NoDataView llPlaceholder,
      RecyclerView rvLevels, RecyclerView rvMembers, RobotoTextView spCycle,
      RobotoTextView spPeriodicity, RobotoTextView spYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilters = clFilters;
    this.employeeView = employeeView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.llCommonDetails = llCommonDetails;
    this.llPlaceholder = llPlaceholder;
    this.rvLevels = rvLevels;
    this.rvMembers = rvMembers;
    this.spCycle = spCycle;
    this.spPeriodicity = spPeriodicity;
    this.spYear = spYear;
  }

  /**
   * Implementations store the node, mark it dirty and request a rebind. The views change when
   * pending bindings execute, not inside this call.
   */
  public abstract void setCurrentNode(@Nullable ObjectiveDataRowsItem currentNode);

  @Nullable
  public ObjectiveDataRowsItem getCurrentNode() {
    return mCurrentNode;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_self and adds it to root only when attachToRoot is true.
    // Either way, it returns the binding for the layout's own root view.
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached; the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, null, false, component);
  }

  @NonNull
  public static FragmentSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The cast holds because
    // the lookup is keyed on the fragment_self layout id.
    return (FragmentSelfBinding)bind(component, view, R.layout.fragment_self);
  }
}
