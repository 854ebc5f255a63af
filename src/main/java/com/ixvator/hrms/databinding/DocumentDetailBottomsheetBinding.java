/*
 * Abstract data-binding class for the document_detail_bottomsheet layout. It exposes an app bar
 * with a toolbar and a heading, a notch image, a frame container, a member RecyclerView and a
 * no-data placeholder. Each static inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind for R.layout.document_detail_bottomsheet. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The class is abstract and its
 * constructor is protected, so instances come only from these factories.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class DocumentDetailBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  protected DocumentDetailBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout fragmentHistoryMenuBottom,
      ImageView ivNotch, NoDataView llPlaceholder, RecyclerView rvMembers, Toolbar toolbar,
      PoppinsBoldTextView tvHeading) {
    // The base constructor runs first with the component, root and local field count; only after
    // that are the seven view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvMembers = rvMembers;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static DocumentDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is deprecated; the undeprecated three-argument inflate forwards here with the
    // default component.
    return ViewDataBinding.<DocumentDetailBottomsheetBinding>inflateInternal(inflater, R.layout.document_detail_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static DocumentDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false creates the view detached, so the XML root's layout
    // params are not applied against any parent.
    return ViewDataBinding.<DocumentDetailBottomsheetBinding>inflateInternal(inflater, R.layout.document_detail_bottomsheet, null, false, component);
  }

  @NonNull
  public static DocumentDetailBottomsheetBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentDetailBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from document_detail_bottomsheet, because the layout id
    // passed to bind determines which binding is produced.
    return (DocumentDetailBottomsheetBinding)bind(component, view, R.layout.document_detail_bottomsheet);
  }
}
