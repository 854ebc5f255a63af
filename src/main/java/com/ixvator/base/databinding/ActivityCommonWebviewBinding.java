/*
 * Gives typed access to the activity_common_webview layout: an app bar, a toolbar, a heading text
 * view and a WebView under a ConstraintLayout root. The inflate overloads inflate the layout
 * detached, optionally add it to the parent, and then pass it to bind. bind finds each child by id
 * and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final WebView wvMaps;

  private ActivityCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvHeading, @NonNull WebView wvMaps) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.wvMaps = wvMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and the caller must attach it, for example with
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand. When attach is true,
    // LayoutInflater.inflate returns the parent instead, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block, skips the return, and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.wv_maps;
      WebView wvMaps = ViewBindings.findChildViewById(rootView, id);
      if (wvMaps == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type fails
      // here with ClassCastException.
      return new ActivityCommonWebviewBinding((ConstraintLayout) rootView, appBar, toolbar,
          tvHeading, wvMaps);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
