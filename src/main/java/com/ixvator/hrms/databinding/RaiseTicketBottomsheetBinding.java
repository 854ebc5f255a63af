/*
 * Holds final, typed references to the views of the raise_ticket_bottomsheet layout, and exposes
 * static methods that produce an instance. The inflate overloads create the view tree from that
 * layout; the bind overloads attach to a tree that already exists. All four routes end in
 * ViewDataBinding's inflateInternal or bind, with R.layout.raise_ticket_bottomsheet as the key,
 * and that call decides which concrete binding fills the fields. The overloads without a component
 * argument pass DataBindingUtil's default component and defer to the deprecated ones. Fields are
 * set once, in the protected constructor, and are never reassigned.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Abstract, so an instance is obtained only from inflate or bind and never constructed directly by
 * callers.
 */
public abstract class RaiseTicketBottomsheetBinding extends ViewDataBinding {
  /**
   * An ImageView, not a Button, so Button-specific methods are not available on it.
   */
  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnSubmit;

  /**
   * A CheckBox exposed directly, so callers read and change its checked state themselves; nothing
   * here tracks it.
   */
  @NonNull
  public final CheckBox cbKeepIdAnonymous;

  @NonNull
  public final ConstraintLayout clReAssign;

  @NonNull
  public final IxvatorTextInputLayout etDescription;

  @NonNull
  public final IxvatorTextInputLayout etSubCategoryOwner;

  @NonNull
  public final IxvatorTextInputLayout etSubject;

  @NonNull
  public final IxvatorTextInputLayout etTicketOwner;

  @NonNull
  public final FrameLayout flReAssign;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llKeepIdAnonymous;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RelativeLayout rlFileView;

  /**
   * Each of the three AutoCompleteTextView fields sits beside an IxvatorTextInputLayout field with
   * the same suffix (Category, Priority, SubCategory), and both halves of each pair are set from
   * separate constructor arguments.
   */
  @NonNull
  public final AutoCompleteTextView spCategory;

  @NonNull
  public final AutoCompleteTextView spPriority;

  @NonNull
  public final AutoCompleteTextView spSubCategory;

  @NonNull
  public final IxvatorTextInputLayout tiCategory;

  @NonNull
  public final IxvatorTextInputLayout tiPriority;

  @NonNull
  public final IxvatorTextInputLayout tiSubCategory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Two fields are plain TextView while the other text fields use custom classes, so code that
   * needs the custom classes' behaviour cannot use these.
   */
  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final RobotoBoldTextView tvNewTicket;

  /**
   * Parameters follow alphabetical field order. A subclass must supply every view in that order,
   * because several share a type (ImageView, RelativeLayout, IxvatorTextInputLayout,
   * AutoCompleteTextView) and a swap would compile unnoticed. _localFieldCount goes to the
   * superclass as the number of observable fields it tracks.
   */
  protected RaiseTicketBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddProof, Button btnSubmit, CheckBox cbKeepIdAnonymous,
      ConstraintLayout clReAssign, IxvatorTextInputLayout etDescription,
      IxvatorTextInputLayout etSubCategoryOwner, IxvatorTextInputLayout etSubject,
      IxvatorTextInputLayout etTicketOwner, FrameLayout flReAssign, ImageView ivClose,
      ImageView ivNotch, LinearLayout llKeepIdAnonymous, RelativeLayout rlChooseFiles,
      RelativeLayout rlFileView, AutoCompleteTextView spCategory, AutoCompleteTextView spPriority,
      AutoCompleteTextView spSubCategory, IxvatorTextInputLayout tiCategory,
      IxvatorTextInputLayout tiPriority, IxvatorTextInputLayout tiSubCategory, Toolbar toolbar,
      TextView tvFileErrorMessage, PoppinsTextView tvFileUploadLabel, TextView tvFilename,
      RobotoBoldTextView tvNewTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.btnSubmit = btnSubmit;
    this.cbKeepIdAnonymous = cbKeepIdAnonymous;
    this.clReAssign = clReAssign;
    this.etDescription = etDescription;
    this.etSubCategoryOwner = etSubCategoryOwner;
    this.etSubject = etSubject;
    this.etTicketOwner = etTicketOwner;
    this.flReAssign = flReAssign;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.llKeepIdAnonymous = llKeepIdAnonymous;
    this.rlChooseFiles = rlChooseFiles;
    this.rlFileView = rlFileView;
    this.spCategory = spCategory;
    this.spPriority = spPriority;
    this.spSubCategory = spSubCategory;
    this.tiCategory = tiCategory;
    this.tiPriority = tiPriority;
    this.tiSubCategory = tiSubCategory;
    this.toolbar = toolbar;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvNewTicket = tvNewTicket;
  }

  @NonNull
  public static RaiseTicketBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless set globally, and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaiseTicketBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller adds the view to a
    // parent.
    return ViewDataBinding.<RaiseTicketBottomsheetBinding>inflateInternal(inflater, R.layout.raise_ticket_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RaiseTicketBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaiseTicketBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<RaiseTicketBottomsheetBinding>inflateInternal(inflater, R.layout.raise_ticket_bottomsheet, null, false, component);
  }

  public static RaiseTicketBottomsheetBinding bind(@NonNull View view) {
    // Uses the default component; otherwise this is the same as the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaiseTicketBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed on this layout's id, which maps to this
    // binding type.
    return (RaiseTicketBottomsheetBinding)bind(component, view, R.layout.raise_ticket_bottomsheet);
  }
}
