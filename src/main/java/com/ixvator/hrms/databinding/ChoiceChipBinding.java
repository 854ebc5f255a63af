/*
 * Wraps a choice chip layout whose root is a single Material Chip; both inflate overloads end in
 * bind, which wraps the view and exposes it through getRoot.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ixvator.hrms.R;

public final class ChoiceChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChoiceChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added to parent only afterwards, and a
    // null parent with attachToParent set throws NullPointerException.
    View root = inflater.inflate(R.layout.choice_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any class other than Chip fails this cast with ClassCastException.
    return new ChoiceChipBinding((Chip) rootView);
  }
}
