/*
 * Abstract data binding for the pms_review_filter layout. It holds two RecyclerViews (one for
 * filter types and one for the entities within a type), the clear, submit and close controls, a
 * notch image, labels and a guideline. There are no bindable variables. Every static inflate and
 * bind overload passes the layout id and a binding component, the default one unless the caller
 * gives its own, to ViewDataBinding, which chooses the concrete binding for that layout.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.pms.R;

public abstract class PmsReviewFilterBinding extends ViewDataBinding {
  /**
   * The two buttons and the close image are exposed as plain fields. Their click handling is set
   * by whoever uses this binding, not here.
   */
  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  /**
   * rvEntities and rvFilterTypes are separate lists; which data each one shows is decided by the
   * adapters assigned by callers.
   */
  @NonNull
  public final RecyclerView rvEntities;

  @NonNull
  public final RecyclerView rvFilterTypes;

  @NonNull
  public final PoppinsTextView tvFilterByLabel;

  @NonNull
  public final RobotoSemiboldTextView tvFilterLabel;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding watches.
   */
  protected PmsReviewFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFilter, ImageView btnClose, Button btnSubmit, Guideline guideline,
      ImageView ivNotch, LinearLayout llAction, RecyclerView rvEntities,
      RecyclerView rvFilterTypes, PoppinsTextView tvFilterByLabel,
      RobotoSemiboldTextView tvFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFilter = btnClearFilter;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvEntities = rvEntities;
    this.rvFilterTypes = rvFilterTypes;
    this.tvFilterByLabel = tvFilterByLabel;
    this.tvFilterLabel = tvFilterLabel;
  }

  @NonNull
  public static PmsReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, so callers with no custom component do not need the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmsReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pms_review_filter and attaches it to root only when attachToRoot is
    // true. It returns the binding for the layout's own root.
    return ViewDataBinding.<PmsReviewFilterBinding>inflateInternal(inflater, R.layout.pms_review_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PmsReviewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmsReviewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PmsReviewFilterBinding>inflateInternal(inflater, R.layout.pms_review_filter, null, false, component);
  }

  @NonNull
  public static PmsReviewFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PmsReviewFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the lookup is keyed on the
    // pms_review_filter layout id.
    return (PmsReviewFilterBinding)bind(component, view, R.layout.pms_review_filter);
  }
}
