/*
 * Declares public handles to the eight views of row_leaderboard_items on top of ViewDataBinding,
 * together with static factories that inflate or bind that layout. The non-deprecated overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones. Those pass the
 * layout id and the component to inflateInternal or to ViewDataBinding's static bind. A subclass
 * such as RowLeaderboardItemsBindingImpl fills the fields through the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowLeaderboardItemsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llCounts;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoSemiboldTextView tvEmployeeName;

  @NonNull
  public final RobotoTextView tvPositionCount;

  @NonNull
  public final RobotoTextView tvType;

  /**
   * The _localFieldCount is passed on unchanged to ViewDataBinding, and the shown subclass passes
   * 0. Each view argument is assigned to its matching final field.
   */
  protected RowLeaderboardItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUser, LinearLayout llCounts, LinearLayout llPosition,
      RobotoTextView tvCount, RobotoTextView tvDesignation, RobotoSemiboldTextView tvEmployeeName,
      RobotoTextView tvPositionCount, RobotoTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.llCounts = llCounts;
    this.llPosition = llPosition;
    this.tvCount = tvCount;
    this.tvDesignation = tvDesignation;
    this.tvEmployeeName = tvEmployeeName;
    this.tvPositionCount = tvPositionCount;
    this.tvType = tvType;
  }

  @NonNull
  public static RowLeaderboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the caller does not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaderboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal fixes its result type to this binding.
    return ViewDataBinding.<RowLeaderboardItemsBinding>inflateInternal(inflater, R.layout.row_leaderboard_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaderboardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaderboardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the row comes back detached, so the caller is responsible
    // for adding it to a parent.
    return ViewDataBinding.<RowLeaderboardItemsBinding>inflateInternal(inflater, R.layout.row_leaderboard_items, null, false, component);
  }

  public static RowLeaderboardItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaderboardItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's static bind returns the base binding type; the
    // layout id tells it which layout the view is expected to come from.
    return (RowLeaderboardItemsBinding)bind(component, view, R.layout.row_leaderboard_items);
  }
}
