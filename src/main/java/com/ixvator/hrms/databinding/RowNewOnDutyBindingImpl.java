/*
 * Concrete binding for the on-duty entry row, created by the data binding runtime. It maps the
 * layout's views into a slot array, passes them to the abstract base and keeps a dirty-flag word.
 * Because the layout has no variables or expressions, executeBindings only clears that word.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public class RowNewOnDutyBindingImpl extends RowNewOnDutyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings; slot 0, which is cast to
    // clRegularization below, is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 1);
    sViewsWithIds.put(R.id.vw_online, 2);
    sViewsWithIds.put(R.id.tvDate, 3);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.ti_InTime, 5);
    sViewsWithIds.put(R.id.et_PersonalMail, 6);
    sViewsWithIds.put(R.id.guideline2, 7);
    sViewsWithIds.put(R.id.ti_OutTime, 8);
    sViewsWithIds.put(R.id.et_OutTime, 9);
  }

  private long mDirtyFlags = -1L;

  public RowNewOnDutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover index 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RowNewOnDutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[6]
        , (Guideline) bindings[7]
        , (IxvatorTextInputLayout) bindings[5]
        , (IxvatorTextInputLayout) bindings[8]
        , (RobotoBoldTextView) bindings[3]
        , (RobotoBoldTextView) bindings[4]
        , (ImageView) bindings[2]
        );
    this.clRegularization.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables; any nonzero value keeps
        // hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; clearing the flags under the same lock that invalidateAll
      // uses is what ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
