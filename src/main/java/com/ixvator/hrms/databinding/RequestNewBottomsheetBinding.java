/*
 * Gives typed access to the newer request bottom sheet: approve and reject buttons in a row, a
 * notch, a Toolbar, a heading, and a RecyclerView for the content, all under the root FrameLayout.
 * Compared with the request_bottomsheet binding, it adds a Toolbar and has no back image. The
 * static inflate and bind methods route through the data binding library with the
 * request_new_bottomsheet resource, and a subclass constructor supplies each final field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

/**
 * Abstract; callers hold this type while a subclass finds the views and runs the rebind cycle.
 */
public abstract class RequestNewBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llApproveButton;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvHeading;

  protected RequestNewBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApprove, Button btnReject, FrameLayout fragmentHistoryMenuBottom,
      ImageView ivNotch, LinearLayout llApproveButton, RecyclerView rvContainer, Toolbar toolbar,
      PoppinsTextView tvHeading) {
    // The base class gets the root and local field count first; the view fields are then set once
    // and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llApproveButton = llApproveButton;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RequestNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands off to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RequestNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates request_new_bottomsheet; attachToRoot chooses between adding the view to root and
    // only borrowing root's layout parameters.
    return ViewDataBinding.<RequestNewBottomsheetBinding>inflateInternal(inflater, R.layout.request_new_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RequestNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and the default component; the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RequestNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves placing the returned root view to the caller.
    return ViewDataBinding.<RequestNewBottomsheetBinding>inflateInternal(inflater, R.layout.request_new_bottomsheet, null, false, component);
  }

  public static RequestNewBottomsheetBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static RequestNewBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the request_new_bottomsheet id so the library builds the matching binding for this
    // view, then casts the result to this type.
    return (RequestNewBottomsheetBinding)bind(component, view, R.layout.request_new_bottomsheet);
  }
}
