/*
 * Gives typed access to the request bottom sheet's views: approve and reject buttons inside their
 * row, a back image, a notch, a heading, and a RecyclerView for the content list, all under the
 * root FrameLayout. The static inflate methods either attach the view to a parent or create a
 * free-standing one, and bind wraps a view that is already inflated. Each path ends in the data
 * binding library with the request_bottomsheet resource, and a subclass supplies the constructor's
 * view arguments.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

/**
 * Abstract; a subclass maps the inflated views to these fields and handles rebinding.
 */
public abstract class RequestBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llApproveButton;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  protected RequestBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApprove, Button btnReject, FrameLayout fragmentHistoryMenuBottom, ImageView ivBack,
      ImageView ivNotch, LinearLayout llApproveButton, RecyclerView rvContainer,
      PoppinsBoldTextView tvHeading) {
    // The fields are final, so each view reference stays fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.llApproveButton = llApproveButton;
    this.rvContainer = rvContainer;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; if false, root only provides
    // layout parameters.
    return ViewDataBinding.<RequestBottomsheetBinding>inflateInternal(inflater, R.layout.request_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RequestBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is left unattached for the
    // caller to place.
    return ViewDataBinding.<RequestBottomsheetBinding>inflateInternal(inflater, R.layout.request_bottomsheet, null, false, component);
  }

  public static RequestBottomsheetBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static RequestBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the request_bottomsheet binding of this view and casts it to this type.
    return (RequestBottomsheetBinding)bind(component, view, R.layout.request_bottomsheet);
  }
}
