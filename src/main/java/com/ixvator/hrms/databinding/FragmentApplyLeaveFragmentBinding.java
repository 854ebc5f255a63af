/*
 * Declares the typed view fields of the fragment_apply_leave_fragment layout and the static entry
 * points that inflate or bind it. Each inflate overload ends in inflateInternal with this layout
 * id, and each bind overload ends in the component-aware bind. The shorter forms supply
 * DataBindingUtil.getDefaultComponent(). The class only stores what its constructor receives; a
 * subclass finds the views, passes them in and drives rebinding. Next to the plain views it holds
 * employeeView, a nested binding for an included layout.
 */
package com.ixvator.hrms.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentApplyLeaveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddNew;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clHeading;

  /**
   * A nested binding rather than a view; the implementation creates it from the include inside
   * llEmployeeDetails and forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final LayoutEmployeeDetailBinding employeeView;

  /**
   * Held as an IxvatorTextInputLayout, not as an edit text, so code that reads the reason text
   * goes through this layout type.
   */
  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfoRounded;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final CircleImageView ivUserImage2;

  @NonNull
  public final CircleImageView ivUserImage3;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final RecyclerView rvLeaves;

  /**
   * An AutoCompleteTextView, separate from etReason and tiReason, which are both
   * IxvatorTextInputLayout fields.
   */
  @NonNull
  public final AutoCompleteTextView spReason;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final RobotoTextView tvAvailableBalance;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvMembersOnLeave;

  @NonNull
  public final PoppinsTextView tvSelectDateLabel;

  /**
   * Arguments are positional. Swapping two of the same type, such as the three CircleImageViews or
   * the IxvatorTextInputLayouts, still compiles but binds the wrong views.
   */
  protected FragmentApplyLeaveFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddNew, Button btnAddProof, Button btnCancel,
      Button btnSubmit, ConstraintLayout clHeading, LayoutEmployeeDetailBinding employeeView,
      IxvatorTextInputLayout etReason, ImageView ivClose, ImageView ivInfoRounded,
      CircleImageView ivUserImage, CircleImageView ivUserImage2, CircleImageView ivUserImage3,
      LinearLayout llAction, RelativeLayout llChooseFile, LinearLayout llEmployeeDetails,
      LinearLayout llMembers, NestedScrollView nsvDataView, RecyclerView rvLeaves,
      AutoCompleteTextView spReason, IxvatorTextInputLayout tiReason,
      RobotoTextView tvAvailableBalance, TextView tvFileErrorMessage, TextView tvFilename,
      PoppinsBoldTextView tvHeading, RobotoTextView tvMembersOnLeave,
      PoppinsTextView tvSelectDateLabel) {
    // _localFieldCount is how many observable fields the subclass tracks; the implementation
    // passes 1, for employeeView.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so the views bound here stay the same for the life of the binding;
    // only their contents change.
    this.btnAddNew = btnAddNew;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clHeading = clHeading;
    this.employeeView = employeeView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.ivInfoRounded = ivInfoRounded;
    this.ivUserImage = ivUserImage;
    this.ivUserImage2 = ivUserImage2;
    this.ivUserImage3 = ivUserImage3;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llMembers = llMembers;
    this.nsvDataView = nsvDataView;
    this.rvLeaves = rvLeaves;
    this.spReason = spReason;
    this.tiReason = tiReason;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvMembersOnLeave = tvMembersOnLeave;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @NonNull
  public static FragmentApplyLeaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters it supplies apply to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyLeaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; a null root
    // leaves it unattached.
    return ViewDataBinding.<FragmentApplyLeaveFragmentBinding>inflateInternal(inflater, R.layout.fragment_apply_leave_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplyLeaveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyLeaveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the layout's root element are not applied
    // against a parent.
    return ViewDataBinding.<FragmentApplyLeaveFragmentBinding>inflateInternal(inflater, R.layout.fragment_apply_leave_fragment, null, false, component);
  }

  @NonNull
  public static FragmentApplyLeaveFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_apply_leave_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyLeaveFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns this binding type; a view from
    // another layout does not give one.
    return (FragmentApplyLeaveFragmentBinding)bind(component, view, R.layout.fragment_apply_leave_fragment);
  }
}
