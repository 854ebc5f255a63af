/*
 * Wraps the slider_item layout, whose root is also its only view. bind casts the root to
 * PoppinsSemiBoldTextView and stores it as both rootView and text1, so the two fields are the same
 * object. inflate creates the view from the resource and passes it to bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class SliderItemBinding implements ViewBinding {
  @NonNull
  private final PoppinsSemiBoldTextView rootView;

  @NonNull
  public final PoppinsSemiBoldTextView text1;

  private SliderItemBinding(@NonNull PoppinsSemiBoldTextView rootView,
      @NonNull PoppinsSemiBoldTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public PoppinsSemiBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the text view itself rather than the parent, which keeps the cast
    // in bind valid after the view is added by hand.
    View root = inflater.inflate(R.layout.slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts and produce a binding with null fields, so this
    // check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to the text view type throws ClassCastException if the layout's root is any other
    // kind of view.
    PoppinsSemiBoldTextView text1 = (PoppinsSemiBoldTextView) rootView;

    return new SliderItemBinding((PoppinsSemiBoldTextView) rootView, text1);
  }
}
