/*
 * Binds the view_add_logs layout: a LinearLayout root holding a required Button with id btn_add.
 * inflate builds the tree, attaches it only when asked, and delegates to bind. bind looks up the
 * button by id and either returns a binding holding the root and the button, or throws naming the
 * missing id.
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

public final class ViewAddLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  private ViewAddLogsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView below does it instead. A null parent combined
    // with attachToParent true would therefore fail at addView.
    View root = inflater.inflate(R.layout.view_add_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddLogsBinding bind(@NonNull View rootView) {
    int id;
    // If btn_add is not found, the break skips construction and reaches the throw with id still
    // set to R.id.btn_add.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type fails this cast.
      return new ViewAddLogsBinding((LinearLayout) rootView, btnAdd);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
