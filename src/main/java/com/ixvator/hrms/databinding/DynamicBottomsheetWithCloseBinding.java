/*
 * Holds typed references to the views of the dynamic_bottomsheet_with_close layout, whose root is
 * a ConstraintLayout. The layout contains an app bar with a toolbar and a heading, a notch image,
 * a RecyclerView container, a no-data placeholder and a done button. inflate creates the view
 * unattached, optionally adds it to the parent, and then calls bind. bind resolves the seven
 * children in field order and either constructs the binding or throws, naming the first id it
 * failed to find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class DynamicBottomsheetWithCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvHeading;

  private DynamicBottomsheetWithCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnDone, @NonNull ImageView ivNotch,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvContainer,
      @NonNull Toolbar toolbar, @NonNull PoppinsTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBottomsheetWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBottomsheetWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root rather than the parent, so bind and getRoot
    // both work on the layout's own root.
    View root = inflater.inflate(R.layout.dynamic_bottomsheet_with_close, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBottomsheetWithCloseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup exit with id still holding the id it tried. For
    // example, if appBar is found but btn_done is not, the message names btn_done.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

      // The lookup result is typed as NoDataView, so the view with this id in the XML must be a
      // NoDataView or a subclass of it.
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DynamicBottomsheetWithCloseBinding((ConstraintLayout) rootView, appBar, btnDone,
          ivNotch, llPlaceholder, rvContainer, toolbar, tvHeading);
    }
    // getResourceName maps the numeric id back to its name so the exception identifies which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
