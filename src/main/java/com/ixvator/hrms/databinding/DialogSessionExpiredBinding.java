/*
 * View binding for the layout dialog_session_expired: a CardView root with cancel and OK buttons
 * and a message text view. inflate creates the tree and passes it to bind. bind finds the children
 * in the order cancel, OK, message, and throws NullPointerException naming the first one missing.
 * The binding is made only after all three are found.
 */
package com.ixvator.hrms.databinding;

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

import com.ixvator.hrms.R;

public final class DialogSessionExpiredBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so bind gets the card itself rather than
    // parent. It is attached by hand afterwards, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_session_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionExpiredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still holding that view's id.
    missingId: {
      // The order of these checks sets which id is reported when several views are missing.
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

      // The root is cast to CardView, so a root of another type throws ClassCastException.
      return new DialogSessionExpiredBinding((CardView) rootView, btCancel, btOk, tvDialogMessage);
    }
    // The message includes the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
