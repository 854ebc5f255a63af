/*
 * Holds typed references to the views of the fullscreen list layout: cancel and submit buttons, a
 * consent checkbox, text and group, the action row, two scroll containers, a progress bar and the
 * list. It also holds one bindable Boolean, isAgree. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand this
 * layout's id to ViewDataBinding. The concrete subclass implements setIsAgree and the rebinding,
 * while this class only stores the value and returns it from getIsAgree.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.hrms.R;

public abstract class FragmentFullscreenRecylerViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final Group grpConsent;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvConsent;

  /**
   * Backing value for the isAgree variable. It stays null until setIsAgree runs, and getIsAgree
   * returns it as is, so callers must handle null themselves.
   */
  @Bindable
  protected Boolean mIsAgree;

  /**
   * Receives views that the subclass has already located and stores each one in a final field.
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding watches.
   */
  protected FragmentFullscreenRecylerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmit, CheckBox cbAgree, Group grpConsent,
      LinearLayout llAction, NestedScrollView nsvDataView, ProgressBar progressBar,
      RecyclerView rvContainer, ScrollView scrollView, TextView tvConsent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.grpConsent = grpConsent;
    this.llAction = llAction;
    this.nsvDataView = nsvDataView;
    this.progressBar = progressBar;
    this.rvContainer = rvContainer;
    this.scrollView = scrollView;
    this.tvConsent = tvConsent;
  }

  /**
   * Implementations must store the value in mIsAgree and schedule a rebind so the views follow it.
   */
  public abstract void setIsAgree(@Nullable Boolean IsAgree);

  @Nullable
  public Boolean getIsAgree() {
    return mIsAgree;
  }

  @NonNull
  public static FragmentFullscreenRecylerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullscreenRecylerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentFullscreenRecylerViewBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_recyler_view, null, false, component);
  }

  @NonNull
  public static FragmentFullscreenRecylerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullscreenRecylerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<FragmentFullscreenRecylerViewBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_recyler_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullscreenRecylerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullscreenRecylerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout. bind looks the binding up by layout id.
    return (FragmentFullscreenRecylerViewBinding)bind(component, view, R.layout.fragment_fullscreen_recyler_view);
  }
}
