/*
 * Gives typed access to four views of the activity_common_webview layout: an app bar, a toolbar, a
 * heading text and a WebView. inflate builds the layout and passes its root to bind. bind looks up
 * each view by id and throws if any is missing, so a returned binding always has every field set.
 */
package com.ixvator.hrms.databinding;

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
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterward. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order appBar, toolbar, tvHeading, wv_maps. If tvHeading is absent, for
    // example, id still holds R.id.tvHeading when the block is left, and wv_maps is never
    // searched.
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

      // The root passed to bind must itself be a ConstraintLayout, or this cast raises
      // ClassCastException.
      return new ActivityCommonWebviewBinding((ConstraintLayout) rootView, appBar, toolbar,
          tvHeading, wvMaps);
    }
    // Reached only through a break. The message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
