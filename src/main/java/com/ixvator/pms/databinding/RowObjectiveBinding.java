/*
 * Declares the binding for the row_objective layout. It exposes twelve views as fields: the member
 * image, name and designation, progress bar and percent, status, time left, an expand arrow, the
 * key-result list with its placeholder, and the add-key-results and view-KRA texts. A single
 * bindable ObjectiveDataRowsItem named data drives them through the subclass's setData. The static
 * factories inflate or bind R.layout.row_objective through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowObjectiveBinding extends ViewDataBinding {
  /**
   * None of btnAddKeyResults, llPlaceholder, rvOkrs or tvViewKRA receives a value from data, so
   * any content or listeners on them must be set outside the binding.
   */
  @NonNull
  public final RobotoTextView btnAddKeyResults;

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvOkrs;

  /**
   * Typed as a plain View; the binding hands it, together with the row, to SelfFragment.expand.
   */
  @NonNull
  public final View tvArrow;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvName;

  /**
   * Named like a text view but is a LinearProgressIndicator; its progress is the integer part of
   * the overall percentage.
   */
  @NonNull
  public final LinearProgressIndicator tvProgressBar;

  @NonNull
  public final RobotoTextView tvProgressPercent;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTimeLeft;

  @NonNull
  public final RobotoTextView tvViewKRA;

  /**
   * Objective row being shown; it is null until setData is called, and getData returns the last
   * value set.
   */
  @Bindable
  protected ObjectiveDataRowsItem mData;

  /**
   * The subclass resolves all twelve views from the inflated layout before this constructor stores
   * them in the final fields.
   */
  protected RowObjectiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoTextView btnAddKeyResults, CircleImageView ivMemberImage, NoDataView llPlaceholder,
      RecyclerView rvOkrs, View tvArrow, RobotoTextView tvDesignation, RobotoTextView tvName,
      LinearProgressIndicator tvProgressBar, RobotoTextView tvProgressPercent,
      RobotoTextView tvStatus, RobotoTextView tvTimeLeft, RobotoTextView tvViewKRA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddKeyResults = btnAddKeyResults;
    this.ivMemberImage = ivMemberImage;
    this.llPlaceholder = llPlaceholder;
    this.rvOkrs = rvOkrs;
    this.tvArrow = tvArrow;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvProgressBar = tvProgressBar;
    this.tvProgressPercent = tvProgressPercent;
    this.tvStatus = tvStatus;
    this.tvTimeLeft = tvTimeLeft;
    this.tvViewKRA = tvViewKRA;
  }

  public abstract void setData(@Nullable ObjectiveDataRowsItem data);

  @Nullable
  public ObjectiveDataRowsItem getData() {
    return mData;
  }

  @NonNull
  public static RowObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a row with the default component; it is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowObjectiveBinding>inflateInternal(inflater, R.layout.row_objective, root, attachToRoot, component);
  }

  @NonNull
  public static RowObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowObjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<RowObjectiveBinding>inflateInternal(inflater, R.layout.row_objective, null, false, component);
  }

  public static RowObjectiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowObjectiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from row_objective.
    return (RowObjectiveBinding)bind(component, view, R.layout.row_objective);
  }
}
