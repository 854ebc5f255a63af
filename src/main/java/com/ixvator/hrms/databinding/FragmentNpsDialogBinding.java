/*
 * Exposes the views of the fragment_nps_dialog layout as typed public fields on an abstract
 * ViewDataBinding. Its static factories either inflate that layout or attach to a view tree
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. Those overloads pass the layout
 * ID to ViewDataBinding, which creates the concrete subclass. That subclass looks up the views and
 * hands them to the protected constructor, which fills every field once.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Abstract: a concrete subclass resolves the views and drives rebinding, and callers obtain
 * instances through the static factories below.
 */
public abstract class FragmentNpsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final Group grpFeedbackDone;

  @NonNull
  public final Group grpFeedbackView;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivSmileyView;

  @NonNull
  public final ImageView ivfeedback;

  @NonNull
  public final RecyclerView rvSmiley;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final RobotoTextView tvFeedback;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvReview;

  @NonNull
  public final RobotoSemiboldTextView tvSubTitle;

  /**
   * Stores each view argument into the field of the same name, so the subclass must pass views in
   * exactly this parameter order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentNpsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip, Button btnSubmit, EditText etReview, FrameLayout fragmentHistoryMenuBottom,
      Group grpFeedbackDone, Group grpFeedbackView, ImageView ivNotch, ImageView ivSmileyView,
      ImageView ivfeedback, RecyclerView rvSmiley, TextView tvErrorMessage,
      RobotoTextView tvFeedback, PoppinsBoldTextView tvHeading, RobotoTextView tvReview,
      RobotoSemiboldTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etReview = etReview;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.grpFeedbackDone = grpFeedbackDone;
    this.grpFeedbackView = grpFeedbackView;
    this.ivNotch = ivNotch;
    this.ivSmileyView = ivSmileyView;
    this.ivfeedback = ivfeedback;
    this.rvSmiley = rvSmiley;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFeedback = tvFeedback;
    this.tvHeading = tvHeading;
    this.tvReview = tvReview;
    this.tvSubTitle = tvSubTitle;
  }

  @NonNull
  public static FragmentNpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so with true the new view is added to root
    // during inflation.
    return ViewDataBinding.<FragmentNpsDialogBinding>inflateInternal(inflater, R.layout.fragment_nps_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNpsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated standalone and attached to nothing.
    return ViewDataBinding.<FragmentNpsDialogBinding>inflateInternal(inflater, R.layout.fragment_nps_dialog, null, false, component);
  }

  /**
   * For a view already inflated from fragment_nps_dialog; it uses the default component like the
   * inflate overloads above.
   */
  public static FragmentNpsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNpsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class for this layout ID, and the result is narrowed to
    // this type with a cast.
    return (FragmentNpsDialogBinding)bind(component, view, R.layout.fragment_nps_dialog);
  }
}
