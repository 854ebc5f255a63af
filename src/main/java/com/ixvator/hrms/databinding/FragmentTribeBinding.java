/*
 * Holds the views of the fragment_tribe layout for Android data binding. Each public final field
 * keeps one view from that layout; the protected constructor sets it once and nothing reassigns
 * it. Callers get an instance in one of two ways: the static inflate overloads build a new view
 * tree, and bind wraps a tree that already exists. Every path ends in a ViewDataBinding helper
 * keyed by R.layout.fragment_tribe, and that helper returns the concrete subclass. The
 * non-deprecated overloads only add DataBindingUtil's default component and forward to the
 * deprecated ones, so all real work runs through those two.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class FragmentTribeBinding extends ViewDataBinding {
  @NonNull
  public final Button etSearch;

  @NonNull
  public final FrameLayout flAddDirect;

  @NonNull
  public final FrameLayout flAddGroups;

  @NonNull
  public final Group grpDisha;

  @NonNull
  public final AppCompatImageView ivAddDirect;

  @NonNull
  public final AppCompatImageView ivAddGroup;

  @NonNull
  public final ImageView ivDisha;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final NoDataView llDirectPlaceholder;

  @NonNull
  public final NoDataView llGroupPlaceholder;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final RecyclerView rvDirectMessage;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RobotoTextView tvDisha;

  @NonNull
  public final PoppinsSemiBoldTextView tvThread;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Receives views the subclass has already resolved. The parameter order must match the order in
   * which the subclass passes them. Same-typed neighbours, such as the three RecyclerViews, the
   * two NoDataViews or view1 and view2, would otherwise be swapped silently with no compile error.
   */
  protected FragmentTribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button etSearch, FrameLayout flAddDirect, FrameLayout flAddGroups, Group grpDisha,
      AppCompatImageView ivAddDirect, AppCompatImageView ivAddGroup, ImageView ivDisha, ImageView ivMic,
      LinearLayoutCompat llAction, NoDataView llDirectPlaceholder, NoDataView llGroupPlaceholder,
      RelativeLayout relativeLayout, RecyclerView rvActions, RecyclerView rvDirectMessage,
      RecyclerView rvGroup, SwipeRefreshLayout swipeRefresh, RobotoTextView tvDisha,
      PoppinsSemiBoldTextView tvThread, View view1, View view2) {
    // The local field count is passed through unchanged; it sizes the table of observable fields
    // that the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flAddDirect = flAddDirect;
    this.flAddGroups = flAddGroups;
    this.grpDisha = grpDisha;
    this.ivAddDirect = ivAddDirect;
    this.ivAddGroup = ivAddGroup;
    this.ivDisha = ivDisha;
    this.ivMic = ivMic;
    this.llAction = llAction;
    this.llDirectPlaceholder = llDirectPlaceholder;
    this.llGroupPlaceholder = llGroupPlaceholder;
    this.relativeLayout = relativeLayout;
    this.rvActions = rvActions;
    this.rvDirectMessage = rvDirectMessage;
    this.rvGroup = rvGroup;
    this.swipeRefresh = swipeRefresh;
    this.tvDisha = tvDisha;
    this.tvThread = tvThread;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not pick one; root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_tribe and returns the binding the data binding runtime
    // maps to that layout. The explicit type argument lets the result come back without a cast.
    return ViewDataBinding.<FragmentTribeBinding>inflateInternal(inflater, R.layout.fragment_tribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the new tree gets no layout params from a parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentTribeBinding>inflateInternal(inflater, R.layout.fragment_tribe, null, false, component);
  }

  public static FragmentTribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind maps the view by the fragment_tribe layout id and returns a plain
    // ViewDataBinding, so the cast is needed to get the typed fields.
    return (FragmentTribeBinding)bind(component, view, R.layout.fragment_tribe);
  }
}
