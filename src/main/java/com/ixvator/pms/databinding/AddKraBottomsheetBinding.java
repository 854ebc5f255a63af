/*
 * Declares the fields of the add-KRA bottom sheet as an abstract data-binding class; a subclass's
 * constructor call fills them once, in parameter order. The static inflate and bind methods have
 * ViewDataBinding build the binding for R.layout.add_kra_bottomsheet and cast it to this type.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(), and the ones that
 * take a component are deprecated. The sheet has three input layouts, for the KRA name, the KRA
 * weight and the description.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public abstract class AddKraBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ConstraintLayout clAddCategory;

  /**
   * Declared with the other views, but not a child looked up by id in the same way; the subclass
   * decides which slot fills it.
   */
  @NonNull
  public final FrameLayout flAddCategory;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final IxvatorTextInputLayout tiDescription;

  @NonNull
  public final IxvatorTextInputLayout tiKraName;

  @NonNull
  public final IxvatorTextInputLayout tiKraWeight;

  @NonNull
  public final RobotoBoldTextView tvCreateCategory;

  /**
   * The parameter order must match the concrete subclass's bindings[] order. Swapping the
   * same-typed IxvatorTextInputLayout arguments would compile and silently mis-wire the fields.
   */
  protected AddKraBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView btnCancel, Button btnCreate, ConstraintLayout clAddCategory,
      FrameLayout flAddCategory, ImageView ivNotch, LinearLayout llAction,
      IxvatorTextInputLayout tiDescription, IxvatorTextInputLayout tiKraName,
      IxvatorTextInputLayout tiKraWeight, RobotoBoldTextView tvCreateCategory) {
    // The parent receives the component, the root and the count of observed local fields before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.clAddCategory = clAddCategory;
    this.flAddCategory = flAddCategory;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.tiDescription = tiDescription;
    this.tiKraName = tiKraName;
    this.tiKraWeight = tiKraWeight;
    this.tvCreateCategory = tvCreateCategory;
  }

  @NonNull
  public static AddKraBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so callers need not touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKraBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked when compiled; a binding of another type returned for this layout
    // fails here with ClassCastException.
    return (AddKraBottomsheetBinding)ViewDataBinding.<AddKraBottomsheetBinding>inflateInternal(inflater, R.layout.add_kra_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static AddKraBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKraBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false give a root without layout params from a parent.
    return (AddKraBottomsheetBinding)ViewDataBinding.<AddKraBottomsheetBinding>inflateInternal(inflater, R.layout.add_kra_bottomsheet, null, false, component);
  }

  @NonNull
  public static AddKraBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKraBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses add_kra_bottomsheet as the layout id, so view should be the root of that layout.
    return (AddKraBottomsheetBinding)bind(component, view, R.layout.add_kra_bottomsheet);
  }
}
