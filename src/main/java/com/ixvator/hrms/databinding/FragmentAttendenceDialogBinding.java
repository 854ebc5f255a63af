/*
 * Exposes the views of the attendance dialog layout as public final fields: the outer frame, the
 * notch image, the heading texts, the tab strip, a divider view and the pager. Also offers static
 * inflate and bind methods for that layout. Every overload ends in either inflateInternal or the
 * library's bind with the fragment_attendence_dialog layout id, so callers receive the concrete
 * subclass that the binding library maps to that layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class FragmentAttendenceDialogBinding extends ViewDataBinding {

  /**
   * Holds the layout's root view, because the subclass passes slot 0 here.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvSubHeading;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vwTabs;

  /**
   * Stores each passed view in its field; the subclass decides which view goes to which parameter.
   */
  protected FragmentAttendenceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      TabLayout tabs, PoppinsBoldTextView tvHeading, RobotoTextView tvSubHeading,
      ViewPager2 viewPager, View vwTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.tabs = tabs;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.viewPager = viewPager;
    this.vwTabs = vwTabs;
  }

  @NonNull
  public static FragmentAttendenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component set through DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttendenceDialogBinding>inflateInternal(inflater, R.layout.fragment_attendence_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttendenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and its layout params are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentAttendenceDialogBinding>inflateInternal(inflater, R.layout.fragment_attendence_dialog, null, false, component);
  }

  public static FragmentAttendenceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendenceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_attendence_dialog.
    return (FragmentAttendenceDialogBinding)bind(component, view, R.layout.fragment_attendence_dialog);
  }
}
