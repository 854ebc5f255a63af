/*
 * Connects the approver assets row's views and keeps its included error placeholder in step with
 * the row; the row itself binds no data. The constructor maps the layout into nine slots. It
 * registers the placeholder at slot 3 as a contained binding and wraps the loading view at slot 2
 * in its own binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also reach itemError, so rebinding the row rebinds the placeholder too.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public class RowApproverAssetsBindingImpl extends RowApproverAssetsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots. The row_placeholder layout is included inside the view at slot 1, and its
    // binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"row_placeholder"},
            new int[] {3},
            new int[] { R.layout.row_placeholder});
    sViewsWithIds = new SparseIntArray();
    // itemProgress is in the id map rather than the include table, so slot 2 holds a raw view that
    // the constructor wraps with ItemLoadingBinding.bind.
    sViewsWithIds.put(R.id.itemProgress, 2);
    sViewsWithIds.put(R.id.tv_status, 4);
    sViewsWithIds.put(R.id.rv_approver, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.rv_section_data, 7);
    sViewsWithIds.put(R.id.ti_asset, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public RowApproverAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RowApproverAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for itemError, whose changes arrive in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (RowPlaceholderBinding) bindings[3]
        , (bindings[2] != null) ? ItemLoadingBinding.bind((View) bindings[2]) : null
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[7]
        , (IxvatorTextInputLayout) bindings[8]
        , (RobotoTextView) bindings[4]
        , (View) bindings[6]
        );
    // Registers itemError as a child of this row, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.itemError);
    this.llMyGeneric.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; the placeholder is invalidated separately on the next
        // line.
        mDirtyFlags = 0x2L;
    }
    itemError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The row still reports pending work when it has none of its own but the placeholder does.
    if (itemError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, since the row has no variables to set.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemError((RowPlaceholderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemError(RowPlaceholderBinding ItemError, int fieldId) {
    // Only field id 0 from the placeholder, which signals a change to the whole binding, marks it
    // dirty; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags without reading them, because no view in this row depends on them; the only
    // work left is running the placeholder's pending bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(itemError);
  }
  /* dirty flags
      0x1L: itemError
      0x2L: rebind all
  */
}
