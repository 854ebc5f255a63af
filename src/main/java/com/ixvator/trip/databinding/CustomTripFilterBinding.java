/*
 * Typed view holder for the custom_trip_filter layout. It exposes close, clear and submit buttons,
 * a search field, two lists, a guideline, labels, a notch image and the layout's root container.
 * The static inflate overloads create the view tree from custom_trip_filter, and the bind
 * overloads attach to a view that is already inflated. Any overload without a component
 * substitutes DataBindingUtil.getDefaultComponent(), so every path meets ViewDataBinding with one
 * layout id. That library call returns the concrete subclass for this layout, which finds the
 * views and passes them to the protected constructor. The constructor fixes each reference in a
 * final field.
 */
package com.ixvator.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.trip.R;

public abstract class CustomTripFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Refers to the layout's root; the concrete subclass takes it from slot 0, the same view as the
   * binding's root.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvEntities;

  @NonNull
  public final RecyclerView rvFilterTypes;

  @NonNull
  public final PoppinsTextView tvFilterByLabel;

  @NonNull
  public final RobotoSemiboldTextView tvFilterLabel;

  /**
   * The base constructor receives the component, the root and the number of observed local fields.
   * Each view then goes into its matching final field, one assignment each.
   */
  protected CustomTripFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFilter, ImageView btnClose, Button btnSubmit, ConstraintLayout clRootView,
      EditText etSearch, Guideline guideline, ImageView ivNotch, LinearLayout llAction,
      RecyclerView rvEntities, RecyclerView rvFilterTypes, PoppinsTextView tvFilterByLabel,
      RobotoSemiboldTextView tvFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFilter = btnClearFilter;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.clRootView = clRootView;
    this.etSearch = etSearch;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvEntities = rvEntities;
    this.rvFilterTypes = rvFilterTypes;
    this.tvFilterByLabel = tvFilterByLabel;
    this.tvFilterLabel = tvFilterLabel;
  }

  @NonNull
  public static CustomTripFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomTripFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater.inflate, root gives layout params, and the view joins root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTripFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four- and two-argument forms reduce to inflateInternal with custom_trip_filter.
    return ViewDataBinding.<CustomTripFilterBinding>inflateInternal(inflater, R.layout.custom_trip_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomTripFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree for the caller to place.
    return ViewDataBinding.<CustomTripFilterBinding>inflateInternal(inflater, R.layout.custom_trip_filter, null, false, component);
  }

  public static CustomTripFilterBinding bind(@NonNull View view) {
    // Expects the root view of a custom_trip_filter tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTripFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result can be cast because resolution goes by the custom_trip_filter layout id.
    return (CustomTripFilterBinding)bind(component, view, R.layout.custom_trip_filter);
  }
}
