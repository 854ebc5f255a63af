/*
 * Abstract typed holder for the row_petty_cash layout, exposing 22 view references plus one nested
 * binding for an included employee-details layout. A concrete subclass finds the views and passes
 * them once through the protected constructor, and every field stays fixed after that. Callers get
 * an instance only through the static inflate and bind methods, each of which ends in a
 * ViewDataBinding call keyed by the row_petty_cash resource id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which do the actual work.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowPettyCashBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RelativeLayout llFiles;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoTextView tvClaimNumber;

  @NonNull
  public final RobotoTextView tvClaimNumberLabel;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvEntity;

  @NonNull
  public final RobotoTextView tvEntityLabel;

  @NonNull
  public final TextView tvMyFilename;

  @NonNull
  public final RobotoTextView tvPettyWallet;

  @NonNull
  public final RobotoTextView tvPettyWalletLabel;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final PoppinsTextView tvRequestType;

  @NonNull
  public final RobotoTextView tvRequestedAmount;

  @NonNull
  public final RobotoTextView tvRequestedAmountLabel;

  @NonNull
  public final RobotoTextView tvRequestedOn;

  @NonNull
  public final RobotoTextView tvRequestedOnLabel;

  @NonNull
  public final RobotoTextView tvStatus;

  /**
   * Parameter order must match the subclass's super call argument for argument; many neighbouring
   * parameters share the RobotoTextView type, so a swapped pair still compiles but binds the wrong
   * view.
   */
  protected RowPettyCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmployeeDetailViewBinding commonEmployeeLayout, Guideline guideline,
      Guideline guideline2, ImageView ivFileType, LinearLayout llEmployeeDetails,
      RelativeLayout llFiles, RecyclerView rvApprovers, RobotoSemiboldTextView tvApprover,
      RobotoTextView tvClaimNumber, RobotoTextView tvClaimNumberLabel,
      RobotoSemiboldTextView tvDetailsLabel, RobotoTextView tvEntity, RobotoTextView tvEntityLabel,
      TextView tvMyFilename, RobotoTextView tvPettyWallet, RobotoTextView tvPettyWalletLabel,
      RobotoTextView tvRaisedOn, PoppinsTextView tvRequestType, RobotoTextView tvRequestedAmount,
      RobotoTextView tvRequestedAmountLabel, RobotoTextView tvRequestedOn,
      RobotoTextView tvRequestedOnLabel, RobotoTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivFileType = ivFileType;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.rvApprovers = rvApprovers;
    this.tvApprover = tvApprover;
    this.tvClaimNumber = tvClaimNumber;
    this.tvClaimNumberLabel = tvClaimNumberLabel;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvEntity = tvEntity;
    this.tvEntityLabel = tvEntityLabel;
    this.tvMyFilename = tvMyFilename;
    this.tvPettyWallet = tvPettyWallet;
    this.tvPettyWalletLabel = tvPettyWalletLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestType = tvRequestType;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvRequestedAmountLabel = tvRequestedAmountLabel;
    this.tvRequestedOn = tvRequestedOn;
    this.tvRequestedOnLabel = tvRequestedOnLabel;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowPettyCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<RowPettyCashBinding>inflateInternal(inflater, R.layout.row_petty_cash, null, false, component);
  }

  @NonNull
  public static RowPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the row_petty_cash resource id; inflateInternal returns
    // the binding for the inflated layout whether or not it was attached to root.
    return ViewDataBinding.<RowPettyCashBinding>inflateInternal(inflater, R.layout.row_petty_cash, root, attachToRoot, component);
  }

  @NonNull
  public static RowPettyCashBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_petty_cash layout; the library's general bind result is
    // cast to this type.
    return (RowPettyCashBinding)bind(component, view, R.layout.row_petty_cash);
  }
}
