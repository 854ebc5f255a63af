package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * View binding for R.layout.activity_threads, the chat threads screen: toolbar, thread list and empty placeholder.
 */
public final class ActivityThreadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvThreads;

  @NonNull
  public final Toolbar toolbar;

  private ActivityThreadsBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvThreads, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvThreads = rvThreads;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_placeholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvThreads;
      RecyclerView rvThreads = ViewBindings.findChildViewById(rootView, id);
      if (rvThreads == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityThreadsBinding((ConstraintLayout) rootView, llPlaceholder, rvThreads, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
