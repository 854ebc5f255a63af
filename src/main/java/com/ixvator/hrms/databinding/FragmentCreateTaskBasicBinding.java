/*
 * Declares the views and the CreateTaskRequest variable of the fragment_create_task_basic layout,
 * and leaves setData to a subclass. Every static inflate and bind method ends in ViewDataBinding
 * with this layout's id, and that call builds the concrete binding. The shorter overloads first
 * fill in the default component. Callers then read the three view fields, each set once in the
 * constructor, and read the variable back through getData.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.pojo.task2.CreateTaskRequest;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public abstract class FragmentCreateTaskBasicBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Holds the last value passed to setData, which getData returns; it stays null until setData is
   * called.
   */
  @Bindable
  protected CreateTaskRequest mData;

  protected FragmentCreateTaskBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView rvContainer, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rvContainer = rvContainer;
    this.tvHeading = tvHeading;
  }

  /**
   * Implementations must store the value in mData, since getData reads only that field.
   */
  public abstract void setData(@Nullable CreateTaskRequest data);

  @Nullable
  public CreateTaskRequest getData() {
    return mData;
  }

  @NonNull
  public static FragmentCreateTaskBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTaskBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot true adds the inflated layout to that parent.
    return ViewDataBinding.<FragmentCreateTaskBasicBinding>inflateInternal(inflater, R.layout.fragment_create_task_basic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTaskBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTaskBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentCreateTaskBasicBinding>inflateInternal(inflater, R.layout.fragment_create_task_basic, null, false, component);
  }

  public static FragmentCreateTaskBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTaskBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, and the returned binding is cast to this type.
    return (FragmentCreateTaskBasicBinding)bind(component, view, R.layout.fragment_create_task_basic);
  }
}
