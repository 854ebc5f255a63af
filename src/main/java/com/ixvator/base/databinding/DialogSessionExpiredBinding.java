/*
 * Binds the session-expired dialog layout, whose CardView root holds cancel and OK buttons and a
 * message label. The inflate overloads inflate R.layout.dialog_session_expired and send the root
 * to bind. bind also serves views inflated elsewhere. bind checks the three children in order and
 * throws naming the first missing one. Otherwise it returns a binding whose fields stay fixed to
 * that tree.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class DialogSessionExpiredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * btCancel and btOk are distinct buttons found under separate ids, so the layout must define
   * both even if a caller hides one.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btOk;

  @NonNull
  public final TextView tvDialogMessage;

  private DialogSessionExpiredBinding(@NonNull CardView rootView, @NonNull Button btCancel,
      @NonNull Button btOk, @NonNull TextView tvDialogMessage) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attach, a common form when the view is given to a dialog
    // builder that attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to produce layout params. The explicit addView below
    // attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_session_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionExpiredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If bt_ok is absent while bt_cancel exists, the check breaks at the second lookup and the
    // message names bt_ok.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The cast ties this binding to a CardView root, matching the return type of getRoot.
      return new DialogSessionExpiredBinding((CardView) rootView, btCancel, btOk, tvDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
