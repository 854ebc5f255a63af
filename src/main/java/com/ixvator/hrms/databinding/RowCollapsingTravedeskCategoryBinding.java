/*
 * Holds typed references to the views of row_collapsing_travedesk_category and one bindable
 * property, data, of type TravelDeskItemsItem. The static factories have the data binding library
 * inflate or bind the layout and return the concrete subclass, which fills these fields through
 * the protected constructor. setData is left abstract for that subclass, and getData reads back
 * the stored mData.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowCollapsingTravedeskCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Most details are shown as a value view paired with a Label view, such as tvArriveAt with
   * tvArriveAtLabel and tvBookingID with tvBookingIDLabel.
   */
  @NonNull
  public final RobotoSemiboldTextView tvArriveAt;

  @NonNull
  public final RobotoTextView tvArriveAtLabel;

  @NonNull
  public final RobotoTextView tvBookedBy;

  @NonNull
  public final RobotoTextView tvBookedByLabel;

  @NonNull
  public final RobotoSemiboldTextView tvBookingDetailsLabel;

  @NonNull
  public final RobotoTextView tvBookingID;

  @NonNull
  public final RobotoTextView tvBookingIDLabel;

  @NonNull
  public final RobotoTextView tvBookingStatus;

  @NonNull
  public final ImageView tvCategoryLogo;

  @NonNull
  public final RobotoTextView tvCategoryName;

  @NonNull
  public final RobotoTextView tvDateOfReservation;

  @NonNull
  public final RobotoTextView tvDateOfReservationLabel;

  @NonNull
  public final RobotoSemiboldTextView tvDepartFrom;

  @NonNull
  public final RobotoTextView tvDepartFromLabel;

  @NonNull
  public final RobotoTextView tvTicketReservation;

  @NonNull
  public final RobotoTextView tvTicketReservationLabel;

  @Bindable
  protected TravelDeskItemsItem mData;

  /**
   * Each view argument is stored unchanged. The order must match the subclass's super call: many
   * parameters share the type RobotoTextView, so swapping two of them would still compile but
   * would point fields at the wrong views.
   */
  protected RowCollapsingTravedeskCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDetails, Guideline guideline, ImageView ivDown,
      LinearLayout llDetails, RecyclerView rvCategories, RobotoSemiboldTextView tvArriveAt,
      RobotoTextView tvArriveAtLabel, RobotoTextView tvBookedBy, RobotoTextView tvBookedByLabel,
      RobotoSemiboldTextView tvBookingDetailsLabel, RobotoTextView tvBookingID,
      RobotoTextView tvBookingIDLabel, RobotoTextView tvBookingStatus, ImageView tvCategoryLogo,
      RobotoTextView tvCategoryName, RobotoTextView tvDateOfReservation,
      RobotoTextView tvDateOfReservationLabel, RobotoSemiboldTextView tvDepartFrom,
      RobotoTextView tvDepartFromLabel, RobotoTextView tvTicketReservation,
      RobotoTextView tvTicketReservationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetails = clDetails;
    this.guideline = guideline;
    this.ivDown = ivDown;
    this.llDetails = llDetails;
    this.rvCategories = rvCategories;
    this.tvArriveAt = tvArriveAt;
    this.tvArriveAtLabel = tvArriveAtLabel;
    this.tvBookedBy = tvBookedBy;
    this.tvBookedByLabel = tvBookedByLabel;
    this.tvBookingDetailsLabel = tvBookingDetailsLabel;
    this.tvBookingID = tvBookingID;
    this.tvBookingIDLabel = tvBookingIDLabel;
    this.tvBookingStatus = tvBookingStatus;
    this.tvCategoryLogo = tvCategoryLogo;
    this.tvCategoryName = tvCategoryName;
    this.tvDateOfReservation = tvDateOfReservation;
    this.tvDateOfReservationLabel = tvDateOfReservationLabel;
    this.tvDepartFrom = tvDepartFrom;
    this.tvDepartFromLabel = tvDepartFromLabel;
    this.tvTicketReservation = tvTicketReservation;
    this.tvTicketReservationLabel = tvTicketReservationLabel;
  }

  /**
   * Abstract so the concrete subclass decides how a new item is stored and when a rebind is
   * requested; the parameter may be null.
   */
  public abstract void setData(@Nullable TravelDeskItemsItem data);

  /**
   * Returns whatever mData currently holds, which is null unless a value has been stored.
   */
  @Nullable
  public TravelDeskItemsItem getData() {
    return mData;
  }

  /**
   * A non-null root with attachToRoot false lets the row take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static RowCollapsingTravedeskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCollapsingTravedeskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCollapsingTravedeskCategoryBinding>inflateInternal(inflater, R.layout.row_collapsing_travedesk_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowCollapsingTravedeskCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and no attachment, so the inflated view gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static RowCollapsingTravedeskCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCollapsingTravedeskCategoryBinding>inflateInternal(inflater, R.layout.row_collapsing_travedesk_category, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout; its data is whatever that
   * binding currently holds.
   */
  public static RowCollapsingTravedeskCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCollapsingTravedeskCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCollapsingTravedeskCategoryBinding)bind(component, view, R.layout.row_collapsing_travedesk_category);
  }
}
