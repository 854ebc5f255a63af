/*
 * Binds the row_share_view layout, whose root is a LinearLayoutCompat holding a files RecyclerView
 * and two text views. The inflate overloads inflate the layout detached, attach the root to the
 * parent when asked, and hand it to bind. bind finds the three children by id, or throws an
 * exception that names the first one absent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RobotoTextView tvShareMessage;

  /**
   * Declared as a plain TextView, unlike tvShareMessage, so only TextView methods apply to it
   * without a cast.
   */
  @NonNull
  public final TextView tvShareTitle;

  private RowShareViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvFiles,
      @NonNull RobotoTextView tvShareMessage, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvShareMessage = tvShareMessage;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view parent layout params while root stays
    // the inflated layout root.
    View root = inflater.inflate(R.layout.row_share_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShareViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order rvFiles, tv_share_message, tv_share_title; a break
    // leaves id set to the first one not found, and nothing after it is searched.
    missingId: {
      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_share_message;
      RobotoTextView tvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessage == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind fails with ClassCastException for a root
      // of any other type.
      return new RowShareViewBinding((LinearLayoutCompat) rootView, rvFiles, tvShareMessage,
          tvShareTitle);
    }
    // id here always holds the id whose lookup failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
