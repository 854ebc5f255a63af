/*
 * Implements the form-expense row binding for a layout that has no binding expressions: it only
 * finds the four child views and the CardView root. mapBindings fills a slot array using the
 * id-to-slot table, and the constructor hands those slots to the parent class. The dirty-flag mask
 * still follows the usual cycle: invalidateAll sets a bit and requests a rebind, and
 * executeBindings clears it. Because there are no expressions, a binding pass never changes any
 * view.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public class RowFormDataExpenseBindingImpl extends RowFormDataExpenseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every child view has a binding id and no expression, so slots 1 to 4 come from this table,
    // and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_check, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tvAmount, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
  }
  @NonNull
  private final CardView mboundView0;

  private long mDirtyFlags = -1L;

  public RowFormDataExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are the root plus the four children mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RowFormDataExpenseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ImageView) bindings[4]
        , (RobotoTextView) bindings[3]
        , (PoppinsSemiBoldTextView) bindings[2]
        );
    // Only the root tag is cleared, because none of the child views carry binding tags.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, meaning the whole binding needs a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, since this binding declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is all a pass does; hasPendingBindings then returns false until
      // invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }

  // flag mapping
  //   flag 0 (0x1L): null
}
