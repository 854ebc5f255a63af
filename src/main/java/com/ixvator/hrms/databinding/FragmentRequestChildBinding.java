/*
 * Typed holder for the views of the fragment_request_child layout, built on the data binding
 * library's ViewDataBinding. Every inflate and bind overload ends in one of two library calls,
 * inflateInternal or bind, each given R.layout.fragment_request_child and a binding component. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The class is abstract
 * and its constructor protected, so callers get instances only through these static factories,
 * which return whatever binding the library maps to that layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class FragmentRequestChildBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final ConstraintLayout clGroupSelect;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvApprovals;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PoppinsTextView tvCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * variables from it; the seven view references are set once here and never reassigned.
   */
  protected FragmentRequestChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSelectAll, ConstraintLayout clGroupSelect, NoDataView llPlaceholder,
      RecyclerView rvApprovals, SwipeRefreshLayout swipeRefresh, PoppinsTextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelectAll = btnSelectAll;
    this.clGroupSelect = clGroupSelect;
    this.llPlaceholder = llPlaceholder;
    this.rvApprovals = rvApprovals;
    this.swipeRefresh = swipeRefresh;
    this.tvCount = tvCount;
  }

  @NonNull
  public static FragmentRequestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The attachToParent flag is forwarded to the library, so when it is true the inflated root is
    // added to parent before the binding is returned.
    return ViewDataBinding.<FragmentRequestChildBinding>inflateInternal(inflater, R.layout.fragment_request_child, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false the root is inflated detached, and the caller must place
    // getRoot() in a container itself.
    return ViewDataBinding.<FragmentRequestChildBinding>inflateInternal(inflater, R.layout.fragment_request_child, null, false, component);
  }

  @NonNull
  public static FragmentRequestChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is forwarded unchanged, and the result of the library lookup for this layout
    // ID is cast to this type.
    return (FragmentRequestChildBinding)bind(component, view, R.layout.fragment_request_child);
  }
}
