/*
 * Declares the typed holder for the row_one_to_one_remarks_items layout. It exposes eight child
 * views, including a RecyclerView for files and a CircleImageView for a user picture. It declares
 * no bound variables and carries no data, so callers fill the views directly through the public
 * fields. Instances come from the inflate and bind overloads, which pass the layout id to
 * ViewDataBinding and fall back to the default binding component.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowOneToOneRemarksItemsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RobotoTextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views the subclass has already located by id; nothing is looked up here.
   */
  protected RowOneToOneRemarksItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChat, ImageView ivLeft, ImageView ivRight,
      CircleImageView ivUser, RecyclerView rvFiles, RobotoTextView tvMessage, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChat = clChat;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUser = ivUser;
    this.rvFiles = rvFiles;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowOneToOneRemarksItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOneToOneRemarksItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowOneToOneRemarksItemsBinding>inflateInternal(inflater, R.layout.row_one_to_one_remarks_items, parent, attachToParent, component);
  }

  @NonNull
  public static RowOneToOneRemarksItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOneToOneRemarksItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view to a container.
    return ViewDataBinding.<RowOneToOneRemarksItemsBinding>inflateInternal(inflater, R.layout.row_one_to_one_remarks_items, null, false, component);
  }

  public static RowOneToOneRemarksItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOneToOneRemarksItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from row_one_to_one_remarks_items, the layout id used
    // for the lookup.
    return (RowOneToOneRemarksItemsBinding)bind(component, view, R.layout.row_one_to_one_remarks_items);
  }
}
