/*
 * Declares the views of the fragment_create_task_config layout and one CreateTaskRequest variable.
 * The views are seven IxvatorTextInputLayout fields, five AutoCompleteTextView fields, two
 * TextInputEditText fields, a LinearLayout, an app bar and a heading. A subclass builds the
 * binding by passing every view to the constructor, and it supplies setData; callers then read
 * getData and the view fields. The static inflate and bind overloads each end in ViewDataBinding
 * with this layout's id, and the shorter ones first fill in the default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.task2.CreateTaskRequest;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class FragmentCreateTaskConfigBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * etEndTime and etStartTime are the two TextInputEditText fields, paired by name with tiEndTime
   * and tiStartTime.
   */
  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final LinearLayout llPeriodicity;

  @NonNull
  public final AutoCompleteTextView spAttachment;

  @NonNull
  public final AutoCompleteTextView spPeriodicity;

  @NonNull
  public final AutoCompleteTextView spPriority;

  @NonNull
  public final AutoCompleteTextView spRescheduling;

  @NonNull
  public final AutoCompleteTextView spWorkflow;

  @NonNull
  public final IxvatorTextInputLayout tiAttachment;

  /**
   * tiDate is the one text-input layout with no AutoCompleteTextView or TextInputEditText field
   * matching its name.
   */
  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiEndTime;

  @NonNull
  public final IxvatorTextInputLayout tiPeriodicity;

  @NonNull
  public final IxvatorTextInputLayout tiPriority;

  @NonNull
  public final IxvatorTextInputLayout tiRescheduling;

  @NonNull
  public final IxvatorTextInputLayout tiStartTime;

  @NonNull
  public final IxvatorTextInputLayout tiWorkflow;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Set only through setData in the subclass and returned by getData; it is null until then.
   */
  @Bindable
  protected CreateTaskRequest mData;

  /**
   * Parameters are in field-name order, not layout order. Five are AutoCompleteTextView and seven
   * are IxvatorTextInputLayout, so passing two of them in swapped order still compiles but assigns
   * each field the wrong view.
   */
  protected FragmentCreateTaskConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextInputEditText etEndTime,
      TextInputEditText etStartTime, LinearLayout llPeriodicity, AutoCompleteTextView spAttachment,
      AutoCompleteTextView spPeriodicity, AutoCompleteTextView spPriority,
      AutoCompleteTextView spRescheduling, AutoCompleteTextView spWorkflow,
      IxvatorTextInputLayout tiAttachment, IxvatorTextInputLayout tiDate,
      IxvatorTextInputLayout tiEndTime, IxvatorTextInputLayout tiPeriodicity,
      IxvatorTextInputLayout tiPriority, IxvatorTextInputLayout tiRescheduling,
      IxvatorTextInputLayout tiStartTime, IxvatorTextInputLayout tiWorkflow,
      PoppinsBoldTextView tvHeading) {
    // The subclass passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.llPeriodicity = llPeriodicity;
    this.spAttachment = spAttachment;
    this.spPeriodicity = spPeriodicity;
    this.spPriority = spPriority;
    this.spRescheduling = spRescheduling;
    this.spWorkflow = spWorkflow;
    this.tiAttachment = tiAttachment;
    this.tiDate = tiDate;
    this.tiEndTime = tiEndTime;
    this.tiPeriodicity = tiPeriodicity;
    this.tiPriority = tiPriority;
    this.tiRescheduling = tiRescheduling;
    this.tiStartTime = tiStartTime;
    this.tiWorkflow = tiWorkflow;
    this.tvHeading = tvHeading;
  }

  /**
   * Implementations must keep the value in mData, so getData can return it.
   */
  public abstract void setData(@Nullable CreateTaskRequest data);

  @Nullable
  public CreateTaskRequest getData() {
    return mData;
  }

  @NonNull
  public static FragmentCreateTaskConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTaskConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCreateTaskConfigBinding>inflateInternal(inflater, R.layout.fragment_create_task_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTaskConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTaskConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentCreateTaskConfigBinding>inflateInternal(inflater, R.layout.fragment_create_task_config, null, false, component);
  }

  public static FragmentCreateTaskConfigBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTaskConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts the result to this type.
    return (FragmentCreateTaskConfigBinding)bind(component, view, R.layout.fragment_create_task_config);
  }
}
