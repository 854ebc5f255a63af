/*
 * Binds the create_poll_bottomsheet layout to fourteen typed views: an app bar, a heading, a
 * scrolling data area with an options list and a spinner, two text-input layouts, and a bottom
 * action area with cancel, submit and add-option buttons. The inflate overloads build the view
 * tree and then call bind. bind resolves the thirteen children by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. When all are present, the private
 * constructor stores them together with the ConstraintLayout root.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Holds the views of create_poll_bottomsheet. etQuestion and tiEndDate are typed as
 * IxvatorTextInputLayout, not EditText, so text access goes through that type.
 */
public final class CreatePollBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAddNewOption;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * This is a second ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final IxvatorTextInputLayout etQuestion;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * This is a spinner for the selection option, whose items come from whatever adapter the caller
   * sets.
   */
  @NonNull
  public final AppCompatSpinner spSelectionOption;

  @NonNull
  public final IxvatorTextInputLayout tiEndDate;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Each argument has already been checked for null in bind, and each is stored unchanged.
   */
  private CreatePollBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAddNewOption, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clBottomLayout,
      @NonNull IxvatorTextInputLayout etQuestion, @NonNull ImageView ivNotch,
      @NonNull LinearLayout llAction, @NonNull NestedScrollView nsvDataView,
      @NonNull RecyclerView rvOptions, @NonNull AppCompatSpinner spSelectionOption,
      @NonNull IxvatorTextInputLayout tiEndDate, @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddNewOption = btnAddNewOption;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clBottomLayout = clBottomLayout;
    this.etQuestion = etQuestion;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.nsvDataView = nsvDataView;
    this.rvOptions = rvOptions;
    this.spSelectionOption = spSelectionOption;
    this.tiEndDate = tiEndDate;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePollBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached case: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePollBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the return value is the layout root that bind needs.
    View root = inflater.inflate(R.layout.create_poll_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePollBottomsheetBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID that was being looked up, so the message below can name
    // it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in this order, so if, say, both btn_add_new_option and tvHeading are absent,
      // only btn_add_new_option is reported.
      id = R.id.btn_add_new_option;
      Button btnAddNewOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewOption == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.et_question;
      // The cast is to IxvatorTextInputLayout. A plain EditText under et_question would throw
      // ClassCastException.
      IxvatorTextInputLayout etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.nsv_data_view;
      NestedScrollView nsvDataView = ViewBindings.findChildViewById(rootView, id);
      if (nsvDataView == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.spSelectionOption;
      AppCompatSpinner spSelectionOption = ViewBindings.findChildViewById(rootView, id);
      if (spSelectionOption == null) {
        break missingId;
      }

      // ti_end_date needs the same IxvatorTextInputLayout type as et_question; a view of another
      // type under this ID fails the assignment with ClassCastException.
      id = R.id.ti_end_date;
      IxvatorTextInputLayout tiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tiEndDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout. The found views are passed in the constructor's
      // parameter order.
      return new CreatePollBottomsheetBinding((ConstraintLayout) rootView, appBar,
          btnAddNewOption, btnCancel, btnSubmit, clBottomLayout, etQuestion, ivNotch, llAction,
          nsvDataView, rvOptions, spSelectionOption, tiEndDate, tvHeading);
    }
    // This runs only after a break from the block above, and getResourceName renders id as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
