/*
 * View binding for tags_input_layout: inflate builds the layout and bind finds the chip group and
 * the text input layout by id. bind throws a NullPointerException that names the first view it
 * cannot find. getRoot returns the ConstraintLayout root.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixvator.base.R;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public final class TagsInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup iFlexBox;

  @NonNull
  public final IxvatorTextInputLayout iInputV;

  private TagsInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup iFlexBox, @NonNull IxvatorTextInputLayout iInputV) {
    this.rootView = rootView;
    this.iFlexBox = iFlexBox;
    this.iInputV = iInputV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent, then adds it by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tags_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsInputLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A break leaves the labeled block at the first missing view, so id still holds that view's
    // resource id for the message below.
    missingId: {
      id = R.id.i_flex_box;
      ChipGroup iFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (iFlexBox == null) {
        break missingId;
      }

      id = R.id.i_input_v;
      IxvatorTextInputLayout iInputV = ViewBindings.findChildViewById(rootView, id);
      if (iInputV == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view throws
      // ClassCastException here.
      return new TagsInputLayoutBinding((ConstraintLayout) rootView, iFlexBox, iInputV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
