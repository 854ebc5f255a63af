/*
 * Declares the data-binding shape of the activity_add_expense_new layout: public view fields plus
 * one bindable ApplyExpenseViewModel variable. The static inflate and bind methods hand the layout
 * ID to ViewDataBinding, which builds the concrete subclass registered for that layout. The
 * subclass then fills these fields through the protected constructor. setViewModel is left
 * abstract because storing the model also has to mark the subclass's pending bindings and schedule
 * a rebind. getViewModel only reads back the stored field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;
import com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel;

/**
 * The fields are final and set once in the constructor. Finding the views happens in the subclass,
 * so whatever it passes is what callers see.
 */
public abstract class ActivityAddExpenseNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RobotoTextView btnAddExpense;

  @NonNull
  public final RobotoTextView btnOcr;

  @NonNull
  public final Button btnSaveAsDraft;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clBusinessCodeCostCenter;

  @NonNull
  public final IxvatorTextInputLayout etBaseCurrency;

  @NonNull
  public final IxvatorTextInputLayout etExchangeRate;

  @NonNull
  public final IxvatorTextInputLayout etExpenseTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final AutoCompleteTextView spCurrencyList;

  @NonNull
  public final AutoCompleteTextView spProjectList;

  @NonNull
  public final AutoCompleteTextView spTraveldesk;

  @NonNull
  public final SwitchMaterial switchAssociation;

  @NonNull
  public final IxvatorTextInputLayout tiCurrencyList;

  @NonNull
  public final IxvatorTextInputLayout tiProjectList;

  @NonNull
  public final IxvatorTextInputLayout tiTraveldesk;

  @NonNull
  public final RobotoTextView tvBusinessCode;

  @NonNull
  public final RobotoTextView tvBusinessCodeLabel;

  @NonNull
  public final RobotoTextView tvCostCenter;

  @NonNull
  public final RobotoTextView tvCostCenterLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvFileUploadLabel;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @Bindable
  protected ApplyExpenseViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The implementation in
   * this package passes 0, so no field is watched for changes.
   */
  protected ActivityAddExpenseNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RobotoTextView btnAddExpense, RobotoTextView btnOcr,
      Button btnSaveAsDraft, Button btnSubmit, ConstraintLayout clBusinessCodeCostCenter,
      IxvatorTextInputLayout etBaseCurrency, IxvatorTextInputLayout etExchangeRate,
      IxvatorTextInputLayout etExpenseTitle, Guideline guideline, ImageView ivBack,
      LinearLayout llAction, NestedScrollView nestedScrollView, RecyclerView rvExpense,
      AutoCompleteTextView spCurrencyList, AutoCompleteTextView spProjectList,
      AutoCompleteTextView spTraveldesk, SwitchMaterial switchAssociation,
      IxvatorTextInputLayout tiCurrencyList, IxvatorTextInputLayout tiProjectList,
      IxvatorTextInputLayout tiTraveldesk, RobotoTextView tvBusinessCode,
      RobotoTextView tvBusinessCodeLabel, RobotoTextView tvCostCenter,
      RobotoTextView tvCostCenterLabel, PoppinsSemiBoldTextView tvFileUploadLabel,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddExpense = btnAddExpense;
    this.btnOcr = btnOcr;
    this.btnSaveAsDraft = btnSaveAsDraft;
    this.btnSubmit = btnSubmit;
    this.clBusinessCodeCostCenter = clBusinessCodeCostCenter;
    this.etBaseCurrency = etBaseCurrency;
    this.etExchangeRate = etExchangeRate;
    this.etExpenseTitle = etExpenseTitle;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.llAction = llAction;
    this.nestedScrollView = nestedScrollView;
    this.rvExpense = rvExpense;
    this.spCurrencyList = spCurrencyList;
    this.spProjectList = spProjectList;
    this.spTraveldesk = spTraveldesk;
    this.switchAssociation = switchAssociation;
    this.tiCurrencyList = tiCurrencyList;
    this.tiProjectList = tiProjectList;
    this.tiTraveldesk = tiTraveldesk;
    this.tvBusinessCode = tvBusinessCode;
    this.tvBusinessCodeLabel = tvBusinessCodeLabel;
    this.tvCostCenter = tvCostCenter;
    this.tvCostCenterLabel = tvCostCenterLabel;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvHeading = tvHeading;
  }

  /**
   * Implementations must store the model, mark the title binding dirty and request a rebind.
   * Passing null is allowed and clears what is bound.
   */
  public abstract void setViewModel(@Nullable ApplyExpenseViewModel viewModel);

  @Nullable
  public ApplyExpenseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddExpenseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which is null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddExpenseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks DataBindingUtil for the binding class
    // registered under this layout ID. The generic type argument casts the result to this abstract
    // type.
    return ViewDataBinding.<ActivityAddExpenseNewBinding>inflateInternal(inflater, R.layout.activity_add_expense_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddExpenseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddExpenseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddExpenseNewBinding>inflateInternal(inflater, R.layout.activity_add_expense_new, null, false, component);
  }

  public static ActivityAddExpenseNewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads. It only succeeds on a view inflated
    // from activity_add_expense_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddExpenseNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID on the given view. The cast
    // narrows it to this type, and a view that belongs to another layout fails the lookup or the
    // cast.
    return (ActivityAddExpenseNewBinding)bind(component, view, R.layout.activity_add_expense_new);
  }
}
