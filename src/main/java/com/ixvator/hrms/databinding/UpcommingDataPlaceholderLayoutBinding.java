/*
 * Binds the upcomming_data_placeholder_layout view tree. The root must be a CardView and must
 * contain one required child with id thumbnail. Both inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class UpcommingDataPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View thumbnail;

  private UpcommingDataPlaceholderLayoutBinding(@NonNull CardView rootView,
      @NonNull View thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcommingDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcommingDataPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attaching is done by
    // hand afterwards, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.upcomming_data_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcommingDataPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return, leaving id holding the lookup that failed
    // for the error message below.
    missingId: {
      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if bind is given a view of another
      // type.
      return new UpcommingDataPlaceholderLayoutBinding((CardView) rootView, thumbnail);
    }
    // getResourceName yields the full package:type/entry name, so the message shows which layout
    // id could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
