/*
 * Declares the employee profile binding as twenty final view references, including an
 * AppBarLayout, a Toolbar, a CircleImageView, two LinearLayouts, several ImageViews and text views
 * in three Roboto variants. Static inflate and bind methods create instances for
 * R.layout.tribe_employee_profile through ViewDataBinding.inflateInternal and the library's bind.
 * They use DataBindingUtil.getDefaultComponent() whenever no component is passed. The protected
 * constructor assigns each view exactly once.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TribeEmployeeProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnPhone;

  /**
   * The layout's root view. The concrete subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ImageView ivNotch;

  /**
   * The only field typed with a class from de.hdodenhof.circleimageview. A subclass must pass a
   * view of that exact type.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout profileCard;

  @NonNull
  public final LinearLayout reportsToCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoSemiboldTextView tvEmailLabel;

  @NonNull
  public final RobotoTextView tvEmailValue;

  @NonNull
  public final RobotoTextView tvEmpCode;

  @NonNull
  public final RobotoSemiboldTextView tvLocationLabel;

  @NonNull
  public final RobotoTextView tvLocationValue;

  @NonNull
  public final RobotoBoldTextView tvManagerName;

  @NonNull
  public final RobotoBoldTextView tvName;

  @NonNull
  public final RobotoSemiboldTextView tvPhoneLabel;

  @NonNull
  public final RobotoTextView tvPhoneValue;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass views in this
   * order rather than in layout order.
   */
  protected TribeEmployeeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView btnEmail, ImageView btnPhone,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivManager, ImageView ivNotch,
      CircleImageView ivProfile, LinearLayout profileCard, LinearLayout reportsToCard,
      Toolbar toolbar, RobotoTextView tvDesignation, RobotoSemiboldTextView tvEmailLabel,
      RobotoTextView tvEmailValue, RobotoTextView tvEmpCode, RobotoSemiboldTextView tvLocationLabel,
      RobotoTextView tvLocationValue, RobotoBoldTextView tvManagerName, RobotoBoldTextView tvName,
      RobotoSemiboldTextView tvPhoneLabel, RobotoTextView tvPhoneValue) {
    // _localFieldCount tells the parent how many observed fields to track. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnEmail = btnEmail;
    this.btnPhone = btnPhone;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivManager = ivManager;
    this.ivNotch = ivNotch;
    this.ivProfile = ivProfile;
    this.profileCard = profileCard;
    this.reportsToCard = reportsToCard;
    this.toolbar = toolbar;
    this.tvDesignation = tvDesignation;
    this.tvEmailLabel = tvEmailLabel;
    this.tvEmailValue = tvEmailValue;
    this.tvEmpCode = tvEmpCode;
    this.tvLocationLabel = tvLocationLabel;
    this.tvLocationValue = tvLocationValue;
    this.tvManagerName = tvManagerName;
    this.tvName = tvName;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneValue = tvPhoneValue;
  }

  @NonNull
  public static TribeEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static TribeEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<TribeEmployeeProfileBinding>inflateInternal(inflater, R.layout.tribe_employee_profile, root, attachToRoot, component);
  }

  @NonNull
  public static TribeEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so only an inflater is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static TribeEmployeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<TribeEmployeeProfileBinding>inflateInternal(inflater, R.layout.tribe_employee_profile, null, false, component);
  }

  public static TribeEmployeeProfileBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TribeEmployeeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tribe_employee_profile layout.
    return (TribeEmployeeProfileBinding)bind(component, view, R.layout.tribe_employee_profile);
  }
}
