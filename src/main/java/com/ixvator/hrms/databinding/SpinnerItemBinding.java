/*
 * Wraps the spinner_item layout, whose single view is the root. bind casts that root to
 * RobotoTextView and keeps it as both rootView and text1, one object under two names. The inflate
 * overloads build the view from the resource and route it through bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RobotoTextView rootView;

  @NonNull
  public final RobotoTextView text1;

  private SpinnerItemBinding(@NonNull RobotoTextView rootView, @NonNull RobotoTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RobotoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the text view rather than the parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    RobotoTextView text1 = (RobotoTextView) rootView;

    return new SpinnerItemBinding((RobotoTextView) rootView, text1);
  }
}
