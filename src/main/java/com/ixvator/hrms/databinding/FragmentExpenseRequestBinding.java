package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * View binding for R.layout.fragment_expense_request, the expense requests tab: status filter, list and empty placeholder.
 */
public final class FragmentExpenseRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvApprovals;

  @NonNull
  public final Spinner spRequestStatus;

  private FragmentExpenseRequestBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvApprovals, @NonNull Spinner spRequestStatus) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvApprovals = rvApprovals;
    this.spRequestStatus = spRequestStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expense_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_placeholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_approvals;
      RecyclerView rvApprovals = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovals == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      Spinner spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      return new FragmentExpenseRequestBinding((ConstraintLayout) rootView, llPlaceholder, rvApprovals, spRequestStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
