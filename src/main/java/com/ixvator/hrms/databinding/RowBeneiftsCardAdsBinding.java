/*
 * Declares the typed holder for the row_beneifts_card_ads data-binding layout, exposing a card, an
 * image and a heading and subheading text view. The inflate overloads all reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind with this
 * layout id. Callers that omit a component get DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowBeneiftsCardAdsBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdRow;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  protected RowBeneiftsCardAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdRow, ImageView ivRow, TextView tvHeading, TextView tvSubHeading) {
    // A subclass must pass the views in this order; tvHeading and tvSubHeading share a type, so
    // swapping them would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.crdRow = crdRow;
    this.ivRow = ivRow;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static RowBeneiftsCardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBeneiftsCardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached and no parent layout params are applied, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBeneiftsCardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowBeneiftsCardAdsBinding>inflateInternal(inflater, R.layout.row_beneifts_card_ads, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowBeneiftsCardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowBeneiftsCardAdsBinding>inflateInternal(inflater, R.layout.row_beneifts_card_ads, null, false, component);
  }

  public static RowBeneiftsCardAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBeneiftsCardAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for this layout id to this type.
    return (RowBeneiftsCardAdsBinding)bind(component, view, R.layout.row_beneifts_card_ads);
  }
}
