/*
 * Concrete binding for dialog_category_filter that finds its views in one pass and has no
 * variables or expressions to apply. The constructor maps the inflated tree into an array indexed
 * by sViewsWithIds, hands the slots to the superclass fields, tags the root and marks itself
 * dirty. The rebind that follows only clears the dirty flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public class DialogCategoryFilterBindingImpl extends DialogCategoryFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is left for the
    // root, so the ten IDs take slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.tvFilterLabel, 3);
    sViewsWithIds.put(R.id.categoryRecyclerView, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.tvFilterByLabel, 6);
    sViewsWithIds.put(R.id.subcategoryRecyclerView, 7);
    sViewsWithIds.put(R.id.ll_action, 8);
    sViewsWithIds.put(R.id.btn_clear_filter, 9);
    sViewsWithIds.put(R.id.btn_submit, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogCategoryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count, one past the highest index of 10. The root lands in slot 0 with no ID
    // lookup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogCategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields. The casts follow the superclass parameter order, not slot
    // order, so each one must match its slot: btn_clear_filter was put at 9, so bindings[9]
    // becomes btnClearFilter.
    super(bindingComponent, root, 0
      , (Button) bindings[9]
      , (ImageView) bindings[2]
      , (Button) bindings[10]
      , (RecyclerView) bindings[4]
      , (Guideline) bindings[5]
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[8]
      , (RecyclerView) bindings[7]
      , (PoppinsTextView) bindings[6]
      , (RobotoSemiboldTextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root so it can be found
    // from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer ran right after super returned and set every bit. This call
    // replaces that with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks a pending rebind, and requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable ID and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Clearing the flags makes hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
