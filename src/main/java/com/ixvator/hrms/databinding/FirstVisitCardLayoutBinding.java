/*
 * Binds the first-visit card layout without data binding. inflate creates the layout's view, and
 * bind finds its one image child by id, throwing with the resource name if that child is absent.
 * The root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class FirstVisitCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirstVisit;

  private FirstVisitCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFirstVisit) {
    this.rootView = rootView;
    this.imageFirstVisit = imageFirstVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstVisitCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstVisitCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the parent's layout params
    // still apply. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.first_visit_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstVisitCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a found view returns from inside it, while break skips to the error path with
    // id still holding the id that was not found.
    missingId: {
      id = R.id.image_first_visit;
      ImageView imageFirstVisit = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstVisit == null) {
        break missingId;
      }

      return new FirstVisitCardLayoutBinding((ConstraintLayout) rootView, imageFirstVisit);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
