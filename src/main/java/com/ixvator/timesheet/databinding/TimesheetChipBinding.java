/*
 * Wraps a layout whose root is itself a Chip and exposes it through getRoot. inflate creates
 * R.layout.timesheet_chip, and bind wraps an existing view.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.ixvator.timesheet.R;

public final class TimesheetChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private TimesheetChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout parameters. Passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.timesheet_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetChipBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with the parameter name as the message. A view that is not a
    // Chip fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimesheetChipBinding((Chip) rootView);
  }
}
