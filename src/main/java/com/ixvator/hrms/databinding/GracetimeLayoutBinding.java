/*
 * Declares the typed view fields and static factory methods for the grace-time layout under the
 * data binding library, while a generated subclass that the library creates does the concrete
 * wiring. Three of the fields are nested bindings of the same row type, and the date input is a
 * plain view. Every inflate and bind overload passes R.layout.gracetime_layout to the library and
 * uses the default binding component when none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class GracetimeLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding for an included row; it keeps its own views and pending work, and the enclosing
   * binding drives both.
   */
  @NonNull
  public final RowGraceCountBinding llGraceAdded;

  @NonNull
  public final RowGraceCountBinding llGraceRemaining;

  @NonNull
  public final RowGraceCountBinding llGraceUsed;

  @NonNull
  public final IxvatorTextInputLayout tiDateGrace;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields that the subclass tracks for change notices.
   */
  protected GracetimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowGraceCountBinding llGraceAdded, RowGraceCountBinding llGraceRemaining,
      RowGraceCountBinding llGraceUsed, IxvatorTextInputLayout tiDateGrace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGraceAdded = llGraceAdded;
    this.llGraceRemaining = llGraceRemaining;
    this.llGraceUsed = llGraceUsed;
    this.tiDateGrace = tiDateGrace;
  }

  @NonNull
  public static GracetimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, resId, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GracetimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the generated implementation, which the type
    // argument returns as this abstract type.
    return ViewDataBinding.<GracetimeLayoutBinding>inflateInternal(inflater, R.layout.gracetime_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GracetimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, resId, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GracetimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but always detached: no parent and no attaching.
    return ViewDataBinding.<GracetimeLayoutBinding>inflateInternal(inflater, R.layout.gracetime_layout, null, false, component);
  }

  public static GracetimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GracetimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the grace-time layout, because the library picks the
    // implementation by this layout id.
    return (GracetimeLayoutBinding)bind(component, view, R.layout.gracetime_layout);
  }
}
