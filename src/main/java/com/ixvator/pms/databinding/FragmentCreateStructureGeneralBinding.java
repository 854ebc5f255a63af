/*
 * Binds the fragment_create_structure_general layout, a ConstraintLayout root holding four
 * IxvatorTextInputLayout children, to typed final fields. The layout ids are snake case (ti_cycle,
 * ti_structure_name, ti_tenure, ti_year) while the fields are camel case. bind maps them one to
 * one in that order. Both inflate overloads call bind. bind returns an instance only when all four
 * inputs are found, and otherwise throws a NullPointerException naming the first id it could not
 * find.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public final class FragmentCreateStructureGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IxvatorTextInputLayout tiCycle;

  @NonNull
  public final IxvatorTextInputLayout tiStructureName;

  @NonNull
  public final IxvatorTextInputLayout tiTenure;

  @NonNull
  public final IxvatorTextInputLayout tiYear;

  private FragmentCreateStructureGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxvatorTextInputLayout tiCycle, @NonNull IxvatorTextInputLayout tiStructureName,
      @NonNull IxvatorTextInputLayout tiTenure, @NonNull IxvatorTextInputLayout tiYear) {
    this.rootView = rootView;
    this.tiCycle = tiCycle;
    this.tiStructureName = tiStructureName;
    this.tiTenure = tiTenure;
    this.tiYear = tiYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateStructureGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateStructureGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that bind always sees the layout root; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_create_structure_general, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateStructureGeneralBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before its null check, so a break leaves id pointing at the
    // failing input, e.g. ti_tenure when cycle and structure name were found but tenure was not.
    missingId: {
      id = R.id.ti_cycle;
      IxvatorTextInputLayout tiCycle = ViewBindings.findChildViewById(rootView, id);
      if (tiCycle == null) {
        break missingId;
      }

      id = R.id.ti_structure_name;
      IxvatorTextInputLayout tiStructureName = ViewBindings.findChildViewById(rootView, id);
      if (tiStructureName == null) {
        break missingId;
      }

      id = R.id.ti_tenure;
      IxvatorTextInputLayout tiTenure = ViewBindings.findChildViewById(rootView, id);
      if (tiTenure == null) {
        break missingId;
      }

      id = R.id.ti_year;
      IxvatorTextInputLayout tiYear = ViewBindings.findChildViewById(rootView, id);
      if (tiYear == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCreateStructureGeneralBinding((ConstraintLayout) rootView, tiCycle,
          tiStructureName, tiTenure, tiYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
