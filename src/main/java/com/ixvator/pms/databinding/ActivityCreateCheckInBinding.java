/*
 * Declares typed fields for the views of the create-check-in layout. Unlike the ViewBinding
 * classes above, it is abstract and extends the data binding library's ViewDataBinding. Instances
 * therefore come from that library's inflate and bind paths, not from id lookups in this class.
 * Each public entry point either takes a component or uses DataBindingUtil.getDefaultComponent. It
 * then forwards to inflateInternal or to the base bind with R.layout.activity_create_check_in.
 * Field values arrive through the protected constructor and stay fixed afterwards.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public abstract class ActivityCreateCheckInBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same nested binding type as in ActivityApproveCheckinsBinding, so the detail section is read
   * the same way on both screens.
   */
  @NonNull
  public final CommonCheckinDetailLayoutBinding commonDetails;

  @NonNull
  public final TextInputEditText etCheckInValue;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView llChooseFile;

  @NonNull
  public final LinearLayoutCompat llCommonLayout;

  @NonNull
  public final RelativeLayout rlFileLabel;

  @NonNull
  public final AutoCompleteTextView spProgress;

  @NonNull
  public final IxvatorTextInputLayout tiCheckInValue;

  @NonNull
  public final IxvatorTextInputLayout tiProgress;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvCheckInDescription;

  @NonNull
  public final RobotoSemiboldTextView tvCheckInLabel;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  /**
   * The constructor is protected because the class is abstract, so only a subclass supplies the
   * views. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding before the
   * fields are set.
   */
  protected ActivityCreateCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView btnAddProof, Button btnCancel, Button btnSubmit,
      CommonCheckinDetailLayoutBinding commonDetails, TextInputEditText etCheckInValue,
      LinearLayout llAction, RecyclerView llChooseFile, LinearLayoutCompat llCommonLayout,
      RelativeLayout rlFileLabel, AutoCompleteTextView spProgress,
      IxvatorTextInputLayout tiCheckInValue, IxvatorTextInputLayout tiProgress,
      IxvatorTextInputLayout tiRemarks, Toolbar toolbar, RobotoTextView tvCheckInDescription,
      RobotoSemiboldTextView tvCheckInLabel, TextView tvFileErrorMessage,
      PoppinsTextView tvProofLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.commonDetails = commonDetails;
    this.etCheckInValue = etCheckInValue;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llCommonLayout = llCommonLayout;
    this.rlFileLabel = rlFileLabel;
    this.spProgress = spProgress;
    this.tiCheckInValue = tiCheckInValue;
    this.tiProgress = tiProgress;
    this.tiRemarks = tiRemarks;
    this.toolbar = toolbar;
    this.tvCheckInDescription = tvCheckInDescription;
    this.tvCheckInLabel = tvCheckInLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvProofLabel = tvProofLabel;
  }

  @NonNull
  public static ActivityCreateCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight to the library rather than
    // being handled with a manual addView after inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. The explicit type argument
    // fixes the result to this class.
    return ViewDataBinding.<ActivityCreateCheckInBinding>inflateInternal(inflater, R.layout.activity_create_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form goes through the component-taking overload, so the default component is
    // applied the same way as in the three-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityCreateCheckInBinding>inflateInternal(inflater, R.layout.activity_create_check_in, null, false, component);
  }

  @NonNull
  public static ActivityCreateCheckInBinding bind(@NonNull View view) {
    // The default component is fetched at call time, then passed to the component-taking bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast back to this
    // class. The view given should be a tree inflated from activity_create_check_in.
    return (ActivityCreateCheckInBinding)bind(component, view, R.layout.activity_create_check_in);
  }
}
