/*
 * Holds typed, final handles to the eleven views of ticket_re_assign_bottomsheet, and the static
 * ways to inflate or bind that layout. The inflate overloads reach ViewDataBinding.inflateInternal
 * and the bind overloads reach ViewDataBinding's bind, each with
 * R.layout.ticket_re_assign_bottomsheet. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Views enter only through the protected constructor, which
 * a concrete subclass calls with views it has looked up.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Typed view handles for ticket_re_assign_bottomsheet. actvAssignee and spPriority are both
 * AutoCompleteTextView, and three fields share IxvatorTextInputLayout, so a mix-up between them
 * still compiles.
 */
public abstract class TicketReAssignBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actvAssignee;

  @NonNull
  public final ConstraintLayout clReAssign;

  @NonNull
  public final IxvatorTextInputLayout etAssignee;

  @NonNull
  public final IxvatorTextInputLayout etDescription;

  @NonNull
  public final FrameLayout flReAssign;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final AutoCompleteTextView spPriority;

  @NonNull
  public final Button submit;

  @NonNull
  public final IxvatorTextInputLayout tiPriority;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoBoldTextView tvReAssign;

  /**
   * Parameters follow field names in alphabetical order, not their place in the layout, and each
   * is assigned once to its final field. A subclass must pass the eleven views in this order, or
   * fields receive the wrong widgets.
   */
  protected TicketReAssignBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView actvAssignee, ConstraintLayout clReAssign,
      IxvatorTextInputLayout etAssignee, IxvatorTextInputLayout etDescription, FrameLayout flReAssign,
      ImageView ivNotch, AutoCompleteTextView spPriority, Button submit,
      IxvatorTextInputLayout tiPriority, Toolbar toolbar, RobotoBoldTextView tvReAssign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvAssignee = actvAssignee;
    this.clReAssign = clReAssign;
    this.etAssignee = etAssignee;
    this.etDescription = etDescription;
    this.flReAssign = flReAssign;
    this.ivNotch = ivNotch;
    this.spPriority = spPriority;
    this.submit = submit;
    this.tiPriority = tiPriority;
    this.toolbar = toolbar;
    this.tvReAssign = tvReAssign;
  }

  @NonNull
  public static TicketReAssignBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketReAssignBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<TicketReAssignBottomsheetBinding>inflateInternal(inflater, R.layout.ticket_re_assign_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TicketReAssignBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketReAssignBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<TicketReAssignBottomsheetBinding>inflateInternal(inflater, R.layout.ticket_re_assign_bottomsheet, null, false, component);
  }

  public static TicketReAssignBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketReAssignBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout; the cast
    // narrows the ViewDataBinding result.
    return (TicketReAssignBottomsheetBinding)bind(component, view, R.layout.ticket_re_assign_bottomsheet);
  }
}
