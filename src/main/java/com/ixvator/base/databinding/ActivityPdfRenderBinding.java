/*
 * Binds the activity_pdf_render layout, exposing its app bar, a CustomPdfRender view, a toolbar
 * and a bold heading under a ConstraintLayout root. inflate produces a detached root and adds it
 * to the parent only on request, then hands it to bind. bind resolves the four children in a fixed
 * order: app bar, PDF view, toolbar, heading. The first one that is missing stops the search and
 * is named in a NullPointerException, so a layout edit that drops an id fails at inflation rather
 * than later.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.common.CustomPdfRender;

public final class ActivityPdfRenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomPdfRender pdfRenderer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  private ActivityPdfRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomPdfRender pdfRenderer,
      @NonNull Toolbar toolbar, @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pdfRenderer = pdfRenderer;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is unattached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate's return value equal to the layout root; bind depends on
    // that.
    View root = inflater.inflate(R.layout.activity_pdf_render, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfRenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, and id still holds that view's
    // resource id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pdfRenderer;
      CustomPdfRender pdfRenderer = ViewBindings.findChildViewById(rootView, id);
      if (pdfRenderer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout file, or this cast throws
      // ClassCastException.
      return new ActivityPdfRenderBinding((ConstraintLayout) rootView, appBar, pdfRenderer,
          toolbar, tvHeading);
    }
    // The resource name of the failed id, such as "package:id/pdfRenderer", goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
