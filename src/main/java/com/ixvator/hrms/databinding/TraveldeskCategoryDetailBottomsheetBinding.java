/*
 * Holds typed, final handles to the sixteen views of traveldesk_category_detail_bottomsheet, and
 * the static entry points that inflate or bind it. Inflation goes through
 * ViewDataBinding.inflateInternal, and binding an existing view goes through ViewDataBinding's
 * bind, each keyed by R.layout.traveldesk_category_detail_bottomsheet.
 * DataBindingUtil.getDefaultComponent() fills in for the overloads that take no component. Fields
 * are written only in the protected constructor, from views that a concrete subclass has looked
 * up.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class TraveldeskCategoryDetailBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line; it has no content to set.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  /**
   * Nothing in this class gives the list an adapter, so rows appear only once one is attached.
   */
  @NonNull
  public final RecyclerView rvFields;

  /**
   * The eleven fields from here on share the RobotoTextView type, so putting a value in a label
   * view, or the reverse, still compiles.
   */
  @NonNull
  public final RobotoTextView tvBookedBy;

  @NonNull
  public final RobotoTextView tvBookedByLabel;

  @NonNull
  public final RobotoTextView tvBookingDetailsLabel;

  @NonNull
  public final RobotoTextView tvBookingId;

  @NonNull
  public final RobotoTextView tvBookingIdLabel;

  @NonNull
  public final RobotoTextView tvCategory;

  @NonNull
  public final RobotoTextView tvDateOfReservation;

  @NonNull
  public final RobotoTextView tvDateOfReservationLabel;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTicket;

  @NonNull
  public final RobotoTextView tvTicketLabel;

  /**
   * Parameters run in alphabetical order of field name, not layout order. A subclass must pass the
   * sixteen views in that order, and swapping two of the same type goes unnoticed.
   */
  protected TraveldeskCategoryDetailBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, Guideline guideline,
      ImageView ivBack, ImageView ivNotch, RecyclerView rvFields, RobotoTextView tvBookedBy,
      RobotoTextView tvBookedByLabel, RobotoTextView tvBookingDetailsLabel,
      RobotoTextView tvBookingId, RobotoTextView tvBookingIdLabel, RobotoTextView tvCategory,
      RobotoTextView tvDateOfReservation, RobotoTextView tvDateOfReservationLabel,
      RobotoTextView tvStatus, RobotoTextView tvTicket, RobotoTextView tvTicketLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.rvFields = rvFields;
    this.tvBookedBy = tvBookedBy;
    this.tvBookedByLabel = tvBookedByLabel;
    this.tvBookingDetailsLabel = tvBookingDetailsLabel;
    this.tvBookingId = tvBookingId;
    this.tvBookingIdLabel = tvBookingIdLabel;
    this.tvCategory = tvCategory;
    this.tvDateOfReservation = tvDateOfReservation;
    this.tvDateOfReservationLabel = tvDateOfReservationLabel;
    this.tvStatus = tvStatus;
    this.tvTicket = tvTicket;
    this.tvTicketLabel = tvTicketLabel;
  }

  @NonNull
  public static TraveldeskCategoryDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TraveldeskCategoryDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; a given root also supplies its layout parameters.
    return ViewDataBinding.<TraveldeskCategoryDetailBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_category_detail_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TraveldeskCategoryDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TraveldeskCategoryDetailBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back unattached.
    return ViewDataBinding.<TraveldeskCategoryDetailBottomsheetBinding>inflateInternal(inflater, R.layout.traveldesk_category_detail_bottomsheet, null, false, component);
  }

  public static TraveldeskCategoryDetailBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TraveldeskCategoryDetailBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and narrows the result to this type.
    return (TraveldeskCategoryDetailBottomsheetBinding)bind(component, view, R.layout.traveldesk_category_detail_bottomsheet);
  }
}
