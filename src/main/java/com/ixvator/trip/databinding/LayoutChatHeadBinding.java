/*
 * Wraps the layout_chat_head view tree, whose root is a RelativeLayout holding a profile
 * ImageView. bind looks the image up by id and throws NullPointerException, naming the id, if it
 * is absent. The inflate overloads always inflate without attaching, add the root to the parent
 * themselves when asked, and then call bind.
 */
package com.ixvator.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.trip.R;

public final class LayoutChatHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatHeadProfileIv;

  @NonNull
  public final RelativeLayout chatHeadRoot;

  private LayoutChatHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatHeadProfileIv, @NonNull RelativeLayout chatHeadRoot) {
    this.rootView = rootView;
    this.chatHeadProfileIv = chatHeadProfileIv;
    this.chatHeadRoot = chatHeadRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout instance as chatHeadRoot.
    return rootView;
  }

  @NonNull
  public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_chat_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // The labeled block lets the null check break out of it; the id variable then tells the error
    // which view was missing.
    missingId: {
      id = R.id.chat_head_profile_iv;
      ImageView chatHeadProfileIv = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (chatHeadProfileIv == null) {
        break missingId;
      }

      // The root is the chat head container itself. If rootView is not a RelativeLayout, the cast
      // throws ClassCastException.
      RelativeLayout chatHeadRoot = (RelativeLayout) rootView;

      return new LayoutChatHeadBinding((RelativeLayout) rootView, chatHeadProfileIv, chatHeadRoot);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
