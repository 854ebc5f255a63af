/*
 * Binds the fragment_pending layout, a ConstraintLayout root with a RecyclerView and a
 * RobotoTextView, to typed final fields. Both inflate overloads pass the inflated root to bind.
 * bind resolves both children by id before constructing the binding, and throws a
 * NullPointerException naming the first missing id if either is absent.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class FragmentPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPending;

  @NonNull
  public final RobotoTextView tvPlaceholderText;

  private FragmentPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPending, @NonNull RobotoTextView tvPlaceholderText) {
    this.rootView = rootView;
    this.rvPending = rvPending;
    this.tvPlaceholderText = tvPlaceholderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so bind receives the layout root; parent is passed only so layout
    // params can be built.
    View root = inflater.inflate(R.layout.fragment_pending, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvPending;
      RecyclerView rvPending = ViewBindings.findChildViewById(rootView, id);
      if (rvPending == null) {
        break missingId;
      }

      id = R.id.tvPlaceholderText;
      RobotoTextView tvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentPendingBinding((ConstraintLayout) rootView, rvPending, tvPlaceholderText);
    }
    // id is rvPending if that lookup broke out, otherwise tvPlaceholderText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
