/*
 * Abstract data-binding class for the row_request_item layout. It exposes the layout's seven child
 * views as final fields and declares no bindable variables or setters. inflate and bind pass
 * R.layout.row_request_item to ViewDataBinding, which supplies the concrete instance. The
 * non-deprecated overloads use the default DataBindingComponent; the deprecated ones take the
 * component as an Object.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowRequestItemBinding extends ViewDataBinding {
  /**
   * A plain CheckBox here, whereas the child and parent row bindings use MaterialCheckBox. Code
   * shared between these rows cannot treat the three cbCheck fields as one type.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvSubHeading;

  /**
   * The subclass passes the views already cast. This constructor only stores them and forwards the
   * component, root and observed-field count to ViewDataBinding.
   */
  protected RowRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, Guideline guideline, CircleImageView ivProfile, RobotoTextView tvContent,
      RobotoBoldTextView tvHeading, TextView tvStatus, RobotoSemiboldTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.guideline = guideline;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static RowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on ViewDataBinding resolving this layout id to a binding that extends this
    // class.
    return (RowRequestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_request_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is left detached for the caller to add.
    return (RowRequestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_request_item, null, false, component);
  }

  @NonNull
  public static RowRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static RowRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_request_item. The layout id tells the inherited
    // bind which binding to create.
    return (RowRequestItemBinding)bind(component, view, R.layout.row_request_item);
  }
}
