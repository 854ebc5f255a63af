/*
 * Connects the PIP details layout to typed references: the toolbar, heading and app bar; the tabs
 * and pager; the files list; the feedback input; the card, row and three buttons for actions; and
 * an embedded employee-detail block. inflate builds the tree from activity_pip_details and hands
 * the root to bind. bind finds each child by ID in a fixed order. The employee-detail child is
 * wrapped in its own CommonEmployeeDetailViewBinding, so the block's inner views are reached
 * through that nested object. Construction either fills every field or throws, naming the first ID
 * that could not be found.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityPipDetailsBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding rather than a view; its view is the child found under the
   * commonEmployeeLayout ID, and its fields give access to the views inside it.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final MaterialCardView crdAction;

  @NonNull
  public final IxvatorTextInputLayout etReviewFeedback;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * Kept as a plain View, so any view class under the view1 ID satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind builds the nested employee binding and checks all fourteen other children before
   * calling this.
   */
  private ActivityPipDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAddProof, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull MaterialCardView crdAction, @NonNull IxvatorTextInputLayout etReviewFeedback,
      @NonNull LinearLayoutCompat llAction, @NonNull LinearLayout llEmployeeDetails,
      @NonNull RecyclerView rvFiles, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvHeading, @NonNull View view1,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.crdAction = crdAction;
    this.etReviewFeedback = etReviewFeedback;
    this.llAction = llAction;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvFiles = rvFiles;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root that bind expects.
    // parent only contributes layout parameters, and it must be non-null whenever attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order here fixes which ID is reported when more than one view is absent; for
      // example, if both btn_cancel and toolbar are missing, only btn_cancel is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_proof;
      Button btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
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

      id = R.id.commonEmployeeLayout;
      // Found as a plain View, because the stored field holds a binding and not this view's own
      // class.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view;
      // from here on, the wrapper stands in for the raw view.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.crdAction;
      MaterialCardView crdAction = ViewBindings.findChildViewById(rootView, id);
      if (crdAction == null) {
        break missingId;
      }

      id = R.id.et_review_feedback;
      IxvatorTextInputLayout etReviewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etReviewFeedback == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view1;
      // Like the other children, this one must exist, even though any view type is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Receives the nested binding instead of the raw commonEmployeeLayout view. The cast needs a
      // ConstraintLayout root, and any other root type throws ClassCastException.
      return new ActivityPipDetailsBinding((ConstraintLayout) rootView, appBarLayout, btnAddProof,
          btnCancel, btnSubmit, binding_commonEmployeeLayout, crdAction, etReviewFeedback, llAction,
          llEmployeeDetails, rvFiles, tabLayout, toolbar, tvHeading, view1, viewPager);
    }
    // Reached only by a break; id then names the missing child, for example R.id.view_pager when
    // the pager is absent but every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
