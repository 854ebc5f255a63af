/*
 * Binds the row_survey_emojis layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * tick image, a circular emoji image and a name label. inflate produces the view and delegates to
 * bind, which looks up the four children in a fixed order and builds the binding only when all are
 * present. The public fields are final, so a binding keeps pointing at the views it was built
 * with.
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSurveyEmojisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clEmoji is a nested ConstraintLayout located by ID, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clEmoji;

  @NonNull
  public final ImageView ivBlueTick;

  @NonNull
  public final CircleImageView ivEmoji;

  @NonNull
  public final RobotoTextView tvEmojiName;

  private RowSurveyEmojisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmoji, @NonNull ImageView ivBlueTick,
      @NonNull CircleImageView ivEmoji, @NonNull RobotoTextView tvEmojiName) {
    this.rootView = rootView;
    this.clEmoji = clEmoji;
    this.ivBlueTick = ivBlueTick;
    this.ivEmoji = ivEmoji;
    this.tvEmojiName = tvEmojiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // relying on parent being non-null in that case.
    View root = inflater.inflate(R.layout.row_survey_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyEmojisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order only affects the error: clEmoji, ivBlueTick, ivEmoji, tvEmojiName, and the
    // first null breaks out with id still naming that view; for instance a missing ivEmoji is
    // reported even if tvEmojiName is also absent.
    missingId: {
      id = R.id.clEmoji;
      ConstraintLayout clEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clEmoji == null) {
        break missingId;
      }

      id = R.id.ivBlueTick;
      ImageView ivBlueTick = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueTick == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      CircleImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tvEmojiName;
      RobotoTextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new RowSurveyEmojisBinding((ConstraintLayout) rootView, clEmoji, ivBlueTick, ivEmoji,
          tvEmojiName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
