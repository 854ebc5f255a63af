/*
 * Binds the view_approve_button layout, whose LinearLayout root must contain a Button with id
 * btn_approve. Inflation goes through inflate, which adds the root to the parent only on request
 * and then calls bind. bind locates the button under the root and builds the binding, or throws a
 * NullPointerException naming the id it could not find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class ViewApproveButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  private ViewApproveButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApproveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still lends its layout
    // parameters and is used again only if attachToParent asks for addView.
    View root = inflater.inflate(R.layout.view_approve_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveButtonBinding bind(@NonNull View rootView) {
    int id;
    // Searching from rootView means the button must be a descendant of the given root. A button
    // elsewhere in the window is not found.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a view inflated from this layout or
      // one with the same root type.
      return new ViewApproveButtonBinding((LinearLayout) rootView, btnApprove);
    }
    // Reached only through the break above; the resource name of btn_approve goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
