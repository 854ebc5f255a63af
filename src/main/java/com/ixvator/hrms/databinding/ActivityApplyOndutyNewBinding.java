/*
 * Declares the typed view holder for activity_apply_onduty_new, with eighteen final view fields
 * set once by the constructor. Compared with ActivityApplyOndutyBinding, it drops the reason,
 * date, time and employee fields and the guideline. It adds rlDateview, tvMonth and the NoDataView
 * llPlaceholder, and types btnAdd as RobotoTextView instead of Button. The inflate and bind
 * overloads route R.layout.activity_apply_onduty_new through the ViewDataBinding helpers, which
 * construct the generated subclass.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class ActivityApplyOndutyNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed RobotoTextView here, while ActivityApplyOndutyBinding declares btnAdd as Button. Code
   * shared between the two bindings has to work through a common supertype such as View.
   */
  @NonNull
  public final RobotoTextView btnAdd;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RelativeLayout rlDateview;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsSemiBoldTextView tvMonth;

  /**
   * The parameter order must match the subclass's super call. Parameters of the same type can be
   * swapped without a compile error and then wire the wrong view: btnCancel and btnSubmit are both
   * Button, llChooseFile, rlChooseFiles and rlDateview are all RelativeLayout, and
   * tvFileErrorMessage and tvFilename are both TextView.
   */
  protected ActivityApplyOndutyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RobotoTextView btnAdd, ImageView btnAddProof,
      Button btnCancel, Button btnSubmit, ImageView ivClose, LinearLayout llAction,
      RelativeLayout llChooseFile, LinearLayout llFiles, NoDataView llPlaceholder,
      RelativeLayout rlChooseFiles, RelativeLayout rlDateview, RecyclerView rvDates,
      TextView tvFileErrorMessage, PoppinsTextView tvFileUploadLabel, TextView tvFilename,
      PoppinsBoldTextView tvHeading, PoppinsSemiBoldTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llFiles = llFiles;
    this.llPlaceholder = llPlaceholder;
    this.rlChooseFiles = rlChooseFiles;
    this.rlDateview = rlDateview;
    this.rvDates = rvDates;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
  }

  /**
   * Inflates with no parent and the default component, so the caller attaches the root itself.
   */
  @NonNull
  public static ActivityApplyOndutyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout params, and attachToRoot decides whether the inflated
   * layout is added to it.
   */
  @NonNull
  public static ActivityApplyOndutyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOndutyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the generated subclass for this layout ID and returns it as this
    // type.
    return ViewDataBinding.<ActivityApplyOndutyNewBinding>inflateInternal(inflater, R.layout.activity_apply_onduty_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOndutyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment, so the root view is left detached.
    return ViewDataBinding.<ActivityApplyOndutyNewBinding>inflateInternal(inflater, R.layout.activity_apply_onduty_new, null, false, component);
  }

  public static ActivityApplyOndutyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyOndutyNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the generated class in the base bind, and the cast narrows its result.
    return (ActivityApplyOndutyNewBinding)bind(component, view, R.layout.activity_apply_onduty_new);
  }
}
