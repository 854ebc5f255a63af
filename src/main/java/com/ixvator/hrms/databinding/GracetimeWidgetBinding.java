/*
 * Declares the typed views and factory methods for the grace-time widget layout, and a generated
 * subclass that the data binding library creates does the concrete wiring. It holds two nested
 * count-row bindings of type RowNewGraceCountBinding next to plain text, image, card, guideline
 * and placeholder views. Unlike the grace-time layout binding, the used count is not a nested row
 * here; it is exposed as separate label and count text views. Each inflate and bind overload
 * passes R.layout.gracetime_widget to the library and uses the default binding component when none
 * is passed.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class GracetimeWidgetBinding extends ViewDataBinding {
  /**
   * The generated subclass assigns every field once from its mapped slots, so the fields never
   * change after construction.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A second card, separate from cardView; the subclass reads it from its own slot.
   */
  @NonNull
  public final CardView graceShimmerViewContainer;

  /**
   * A ConstraintLayout guideline, exposed as a view; it positions siblings and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  /**
   * Nested binding rather than a view; the subclass fills llGraceAdded and llGraceRemaining from
   * different include slots.
   */
  @NonNull
  public final RowNewGraceCountBinding llGraceAdded;

  @NonNull
  public final RowNewGraceCountBinding llGraceRemaining;

  /**
   * Typed only as View, so callers need a cast for any subclass behaviour.
   */
  @NonNull
  public final View thumbnail;

  /**
   * Here tiDateGrace is a TextView, but in GracetimeLayoutBinding the same name is a
   * IxvatorTextInputLayout. Code handling both bindings cannot treat the field the same way.
   */
  @NonNull
  public final TextView tiDateGrace;

  @NonNull
  public final PoppinsSemiBoldTextView tvGraceUsedCount;

  @NonNull
  public final RobotoTextView tvGraceUsedLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * fields, which is two in the implementation.
   */
  protected GracetimeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView graceShimmerViewContainer, Guideline guideline, ImageView ivRow,
      LinearLayoutCompat linearLayoutCompat2, RowNewGraceCountBinding llGraceAdded,
      RowNewGraceCountBinding llGraceRemaining, View thumbnail, TextView tiDateGrace,
      PoppinsSemiBoldTextView tvGraceUsedCount, RobotoTextView tvGraceUsedLabel,
      PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.graceShimmerViewContainer = graceShimmerViewContainer;
    this.guideline = guideline;
    this.ivRow = ivRow;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.llGraceAdded = llGraceAdded;
    this.llGraceRemaining = llGraceRemaining;
    this.thumbnail = thumbnail;
    this.tiDateGrace = tiDateGrace;
    this.tvGraceUsedCount = tvGraceUsedCount;
    this.tvGraceUsedLabel = tvGraceUsedLabel;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static GracetimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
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
  public static GracetimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the generated implementation, which the type
    // argument returns as this abstract type.
    return ViewDataBinding.<GracetimeWidgetBinding>inflateInternal(inflater, R.layout.gracetime_widget, root, attachToRoot, component);
  }

  @NonNull
  public static GracetimeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, resId, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GracetimeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: no parent and no attaching.
    return ViewDataBinding.<GracetimeWidgetBinding>inflateInternal(inflater, R.layout.gracetime_widget, null, false, component);
  }

  public static GracetimeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GracetimeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the widget layout, because the library picks the
    // implementation by this layout id.
    return (GracetimeWidgetBinding)bind(component, view, R.layout.gracetime_widget);
  }
}
