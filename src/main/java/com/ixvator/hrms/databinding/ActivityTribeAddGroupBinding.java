/*
 * Exposes the views of the activity_tribe_add_group layout as an abstract data-binding class. Its
 * inflate and bind entry points follow the same pattern as the direct-message binding. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(), and the rest reach
 * ViewDataBinding with this layout's id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityTribeAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final Button btnCancel;

  /**
   * A CheckBox despite the btn prefix, so it carries a checked state that a plain Button does not.
   */
  @NonNull
  public final CheckBox btnPrivate;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etDescription;

  @NonNull
  public final IxvatorTextInputLayout etGroupName;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Passes the component, root and _localFieldCount to ViewDataBinding first, then only stores the
   * views.
   */
  protected ActivityTribeAddGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout2, Button btnCancel, CheckBox btnPrivate,
      Button btnSubmit, IxvatorTextInputLayout etDescription, IxvatorTextInputLayout etGroupName,
      LinearLayout llAction, PoppinsTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.btnCancel = btnCancel;
    this.btnPrivate = btnPrivate;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.etGroupName = etGroupName;
    this.llAction = llAction;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityTribeAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root during inflation, and the library then
    // binds the newly added layout root rather than the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTribeAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTribeAddGroupBinding>inflateInternal(inflater, R.layout.activity_tribe_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTribeAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTribeAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument inflate but with an explicit component. No parent is used, so the
    // caller attaches the returned root.
    return ViewDataBinding.<ActivityTribeAddGroupBinding>inflateInternal(inflater, R.layout.activity_tribe_add_group, null, false, component);
  }

  public static ActivityTribeAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTribeAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result for this layout id; view is expected to be the root
    // of that layout.
    return (ActivityTribeAddGroupBinding)bind(component, view, R.layout.activity_tribe_add_group);
  }
}
