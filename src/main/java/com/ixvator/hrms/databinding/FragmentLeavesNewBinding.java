package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvator.hrms.R;

/**
 * The type Fragment leaves new binding.
 */
public final class FragmentLeavesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLeaveBalance;

  @NonNull
  public final Chip chipLeaveSummary;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Private: instances come only from bind, after every view has been checked non-null.
   */
  private FragmentLeavesNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipLeaveBalance,
      @NonNull Chip chipLeaveSummary, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipLeaveBalance = chipLeaveBalance;
    this.chipLeaveSummary = chipLeaveSummary;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment leaves new binding.
   *
   * @param inflater the inflater
   * @return the fragment leaves new binding
   */
  @NonNull
  public static FragmentLeavesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment leaves new binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment leaves new binding
   */
  @NonNull
  public static FragmentLeavesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching, so bind
    // always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_leaves_new, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment leaves new binding.
   *
   * @param rootView the root view
   * @return the fragment leaves new binding
   */
  @NonNull
  public static FragmentLeavesNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Any missing view breaks out to the throw. Reaching the return means all four views were
    // found.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_leave_balance;
      Chip chipLeaveBalance = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaveBalance == null) {
        break missingId;
      }

      id = R.id.chip_leave_summary;
      Chip chipLeaveSummary = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaveSummary == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentLeavesNewBinding((ConstraintLayout) rootView, chipGroup, chipLeaveBalance,
          chipLeaveSummary, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.ixvator.hrms:id/chipGroup, to identify
    // which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
