/*
 * Holds typed references to the interview-list fragment's root FrameLayout, its no-data
 * placeholder and its RecyclerView. inflate builds the view without attaching, attaches it by hand
 * if asked, and passes it to bind. bind finds both children or throws NullPointerException naming
 * the missing id.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.ats.R;
import com.ixvator.base.utils.components.NoDataView;

public final class FragmentInterviewListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  private FragmentInterviewListBinding(@NonNull FrameLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, and attaching happens below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The placeholder is looked up before the list, so if both are absent the error names
      // llPlaceholder.
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentInterviewListBinding((FrameLayout) rootView, llPlaceholder, rvData);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
