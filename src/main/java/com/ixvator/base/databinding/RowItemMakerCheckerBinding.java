/*
 * Declares the typed binding for row_item_maker_checker, with a LinearLayoutCompat container and
 * two RobotoTextViews, tvlabel and tvValue. No bindable variable is declared, so callers set text
 * on the exposed views directly. Each inflate and bind route passes the layout id to
 * ViewDataBinding, which creates the concrete subclass, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public abstract class RowItemMakerCheckerBinding extends ViewDataBinding {
  /**
   * The root of the row; the concrete subclass receives it in slot 0.
   */
  @NonNull
  public final LinearLayoutCompat llMyGeneric;

  @NonNull
  public final RobotoTextView tvValue;

  @NonNull
  public final RobotoTextView tvlabel;

  /**
   * The view arguments arrive as tvValue followed by tvlabel. The subclass casts the matching
   * slots in that same order.
   */
  protected RowItemMakerCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llMyGeneric, RobotoTextView tvValue, RobotoTextView tvlabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.tvValue = tvValue;
    this.tvlabel = tvlabel;
  }

  @NonNull
  public static RowItemMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on the library mapping row_item_maker_checker to this type; any other
    // layout would fail it.
    return (RowItemMakerCheckerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_maker_checker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemMakerCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root and supply layout
    // params.
    return (RowItemMakerCheckerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_maker_checker, null, false, bindingComponent);
  }

  public static RowItemMakerCheckerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemMakerCheckerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated from row_item_maker_checker.
    return (RowItemMakerCheckerBinding)bind(bindingComponent, view, R.layout.row_item_maker_checker);
  }
}
