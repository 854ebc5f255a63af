/*
 * Binds the bottomsheet_breaks layout, whose LinearLayout root holds a single RecyclerView.
 * inflate creates the view detached, optionally adds it to a parent, and passes it to bind. bind
 * looks up the RecyclerView and throws a NullPointerException naming its id when it is absent.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class BottomsheetBreaksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBreaks;

  private BottomsheetBreaksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewBreaks) {
    this.rootView = rootView;
    this.recyclerViewBreaks = recyclerViewBreaks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBreaksBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, and the caller must place it, for instance as a bottom
    // sheet's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view; attachment is
    // handled just below.
    View root = inflater.inflate(R.layout.bottomsheet_breaks, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBreaksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only one lookup happens here; if it fails, the break reaches the throw with id set to the
    // list's id.
    missingId: {
      id = R.id.recyclerViewBreaks;
      RecyclerView recyclerViewBreaks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBreaks == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast.
      return new BottomsheetBreaksBinding((LinearLayout) rootView, recyclerViewBreaks);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
