/*
 * Binds the tribe search layout, a root holding two result lists with their headings and
 * placeholders. inflate builds the tree from the layout resource and passes it to bind. bind
 * resolves eight required views by id in a fixed order into final fields, and throws with the
 * first absent id's resource name if any lookup returns null.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class ActivityTribeSearchBinding implements ViewBinding {
  /**
   * Set from the root passed to bind and returned by getRoot; unlike the chat bindings, no
   * separate field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final LinearLayoutCompat llDirectPlaceholder;

  @NonNull
  public final LinearLayoutCompat llGroupPlaceholder;

  @NonNull
  public final RecyclerView rvDirectMessage;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvDirectMessage;

  @NonNull
  public final PoppinsSemiBoldTextView tvGroup;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private ActivityTribeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull LinearLayoutCompat llDirectPlaceholder,
      @NonNull LinearLayoutCompat llGroupPlaceholder, @NonNull RecyclerView rvDirectMessage,
      @NonNull RecyclerView rvGroup, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvDirectMessage, @NonNull PoppinsSemiBoldTextView tvGroup) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.llDirectPlaceholder = llDirectPlaceholder;
    this.llGroupPlaceholder = llGroupPlaceholder;
    this.rvDirectMessage = rvDirectMessage;
    this.rvGroup = rvGroup;
    this.toolbar = toolbar;
    this.tvDirectMessage = tvDirectMessage;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTribeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTribeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root stays the layout's own root; attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.activity_tribe_search, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTribeSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      // findChildViewById searches rootView's descendants, not rootView itself, returning null
      // when the id is absent.
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        // Breaks out with id still holding the missing view's id, skipping the remaining lookups.
        break missingId;
      }

      id = R.id.llDirectPlaceholder;
      LinearLayoutCompat llDirectPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llDirectPlaceholder == null) {
        break missingId;
      }

      id = R.id.llGroupPlaceholder;
      LinearLayoutCompat llGroupPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llGroupPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_direct_message;
      RecyclerView rvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectMessage == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDirectMessage;
      PoppinsSemiBoldTextView tvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMessage == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      PoppinsSemiBoldTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // Here the root is cast only after all eight lookups pass, so a non-ConstraintLayout root
      // with every view present fails with ClassCastException at this call.
      return new ActivityTribeSearchBinding((ConstraintLayout) rootView, appBarLayout2,
          llDirectPlaceholder, llGroupPlaceholder, rvDirectMessage, rvGroup, toolbar,
          tvDirectMessage, tvGroup);
    }
    // Example: if rv_group is absent, the four earlier lookups pass, id is R.id.rv_group, and
    // getResourceName yields its full package:id/rv_group name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
