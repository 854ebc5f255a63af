/*
 * Holds typed references to the views of the fragment_pdf_renderer layout: a RelativeLayout root
 * with two floating action buttons, a nested RelativeLayout and a zoomable image view. Both
 * inflate overloads end in bind. bind looks up each child by resource id in a fixed order and
 * stops at the first one that is absent, so an instance exists only when all four views were
 * found.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jsibbold.zoomage.ZoomageView;
import com.ixvator.base.R;

public final class FragmentPdfRendererBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonNextDoc;

  @NonNull
  public final FloatingActionButton buttonPreDoc;

  @NonNull
  public final RelativeLayout groupButton;

  /**
   * The view's class comes from the layout file; bind's generic lookup casts to it on assignment,
   * so a different class at pdf_image throws ClassCastException.
   */
  @NonNull
  public final ZoomageView pdfImage;

  private FragmentPdfRendererBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonNextDoc, @NonNull FloatingActionButton buttonPreDoc,
      @NonNull RelativeLayout groupButton, @NonNull ZoomageView pdfImage) {
    this.rootView = rootView;
    this.buttonNextDoc = buttonNextDoc;
    this.buttonPreDoc = buttonPreDoc;
    this.groupButton = groupButton;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the root in XML are not applied, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent, which is the view bind needs; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pdf_renderer, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; a true attachToParent requires a non-null
      // parent or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfRendererBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.button_next_doc;
      // findChildViewById searches rootView's descendants by id and returns null when none
      // matches, which ends the block through the labelled break.
      FloatingActionButton buttonNextDoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextDoc == null) {
        break missingId;
      }

      id = R.id.button_pre_doc;
      FloatingActionButton buttonPreDoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreDoc == null) {
        break missingId;
      }

      id = R.id.group_button;
      RelativeLayout groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ZoomageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; binding an unrelated view throws
      // ClassCastException here, after all four lookups succeed.
      return new FragmentPdfRendererBinding((RelativeLayout) rootView, buttonNextDoc, buttonPreDoc,
          groupButton, pdfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only button_pre_doc is absent, id was last set to R.id.button_pre_doc, so the
    // message ends with that entry's full resource name, package and type included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
