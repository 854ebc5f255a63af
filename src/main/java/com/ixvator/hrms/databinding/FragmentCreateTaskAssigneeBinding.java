/*
 * Declares the public view fields of the task assignee form and static factory methods for that
 * layout. The views are the employee search box and its input wrapper, the chip group, the type
 * radio group with its domestic button, an error text, a heading and an app bar. Overloads that
 * take no component supply the default one. All of them end in inflateInternal or bind with the
 * fragment_create_task_assignee layout id, which yields the concrete subclass for that layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class FragmentCreateTaskAssigneeBinding extends ViewDataBinding {

  @NonNull
  public final AutoCompleteTextView acEmployee;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup employeeChipGroup;

  @NonNull
  public final RadioButton rbDomestic;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final IxvatorTextInputLayout tiEmployeeSearch;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Each view is assigned once here into a final field, so the references hold for the binding's
   * lifetime; the subclass decides which view fills each parameter.
   */
  protected FragmentCreateTaskAssigneeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView acEmployee, AppBarLayout appBar,
      ChipGroup employeeChipGroup, RadioButton rbDomestic, RadioGroup rgType,
      IxvatorTextInputLayout tiEmployeeSearch, RobotoTextView tvErrorMessage,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acEmployee = acEmployee;
    this.appBar = appBar;
    this.employeeChipGroup = employeeChipGroup;
    this.rbDomestic = rbDomestic;
    this.rgType = rgType;
    this.tiEmployeeSearch = tiEmployeeSearch;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCreateTaskAssigneeBinding>inflateInternal(inflater, R.layout.fragment_create_task_assignee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTaskAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the view, and its root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentCreateTaskAssigneeBinding>inflateInternal(inflater, R.layout.fragment_create_task_assignee, null, false, component);
  }

  public static FragmentCreateTaskAssigneeBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTaskAssigneeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_create_task_assignee.
    return (FragmentCreateTaskAssigneeBinding)bind(component, view, R.layout.fragment_create_task_assignee);
  }
}
