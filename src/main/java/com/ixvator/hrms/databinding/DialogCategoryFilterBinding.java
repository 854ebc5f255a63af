/*
 * Declares the data-binding type for the dialog_category_filter layout: ten view fields set once
 * through the constructor, plus static inflate and bind factories. Every factory funnels into the
 * ViewDataBinding helpers with this layout's ID, passing either a component given by the caller or
 * the default one from DataBindingUtil. The class is abstract, so instances come from those
 * helpers, which build a concrete subclass that fills the fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public abstract class DialogCategoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView subcategoryRecyclerView;

  @NonNull
  public final PoppinsTextView tvFilterByLabel;

  @NonNull
  public final RobotoSemiboldTextView tvFilterLabel;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is the
   * number of observable fields the base class must track.
   */
  protected DialogCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFilter, ImageView btnClose, Button btnSubmit,
      RecyclerView categoryRecyclerView, Guideline guideline, ImageView ivNotch,
      LinearLayout llAction, RecyclerView subcategoryRecyclerView, PoppinsTextView tvFilterByLabel,
      RobotoSemiboldTextView tvFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFilter = btnClearFilter;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.categoryRecyclerView = categoryRecyclerView;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.subcategoryRecyclerView = subcategoryRecyclerView;
    this.tvFilterByLabel = tvFilterByLabel;
    this.tvFilterLabel = tvFilterLabel;
  }

  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, so callers who never
    // pass one still get any default that was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, root and attachToRoot go straight to the
    // inflation helper, which does any attaching.
    return ViewDataBinding.<DialogCategoryFilterBinding>inflateInternal(inflater, R.layout.dialog_category_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DialogCategoryFilterBinding>inflateInternal(inflater, R.layout.dialog_category_filter, null, false, component);
  }

  public static DialogCategoryFilterBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_category_filter, because the lookup behind bind
    // is keyed by this layout's ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategoryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCategoryFilterBinding)bind(component, view, R.layout.dialog_category_filter);
  }
}
