/*
 * Binds the common_bottomsheet_with_close layout to seven typed child views, among them a toolbar
 * and a single done button. The layout is inflated, or an existing root is passed in, and bind
 * resolves each child by ID in a fixed order. The first ID not found ends the search and is
 * reported by name in a NullPointerException. Otherwise the views and the ConstraintLayout root
 * are stored in final fields and returned as one object.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class CommonBottomsheetWithCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final Toolbar toolbar;

  private CommonBottomsheetWithCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnDone, @NonNull EditText etSearch,
      @NonNull ImageView ivNotch, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.etSearch = etSearch;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with attachToParent false: the root comes back
    // detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetWithCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater, so the return value
    // is always the layout root, which bind then needs.
    View root = inflater.inflate(R.layout.common_bottomsheet_with_close, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true together with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetWithCloseBinding bind(@NonNull View rootView) {
    // id keeps the last ID that was tried, so that the code after the labelled block can name the
    // view that was not found.
    int id;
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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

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
      // The toolbar is checked last, so if it is the only absent view, the six earlier lookups
      // have already run before the exception.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView needs a ConstraintLayout at the root; a root of another type fails
      // here with ClassCastException.
      return new CommonBottomsheetWithCloseBinding((ConstraintLayout) rootView, appBar, btnDone,
          etSearch, ivNotch, llPlaceholder, rvContainer, toolbar);
    }
    // This runs only after a break, with id naming the first view, in the order above, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
