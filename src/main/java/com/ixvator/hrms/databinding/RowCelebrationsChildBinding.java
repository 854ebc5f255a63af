/*
 * Holds direct references to the four child views of the row_celebrations_child layout: a circular
 * image, a type icon, a date text and a name text, under a ConstraintLayout root. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each child by id and throws
 * a NullPointerException naming the first id it cannot find. No data is bound here; callers set
 * the views' contents through the public fields.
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

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCelebrationsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivRow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  private RowCelebrationsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivRow, @NonNull ImageView ivType, @NonNull RobotoTextView tvDate,
      @NonNull RobotoSemiboldTextView tvName) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCelebrationsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCelebrationsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout's own root; when
    // attaching is requested, the root is added afterwards, with parent still supplying layout
    // params.
    View root = inflater.inflate(R.layout.row_celebrations_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCelebrationsChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the failing id, so
    // the code after the block reports exactly that one.
    missingId: {
      id = R.id.iv_row;
      CircleImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new RowCelebrationsChildBinding((ConstraintLayout) rootView, ivRow, ivType, tvDate,
          tvName);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
