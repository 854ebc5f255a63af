/*
 * Implements the expense-file row binding: it writes the item's local file name into both the
 * file-type image and the filename text. The constructor locates the views once through
 * mapBindings into an array of slots. A bitmask in mDirtyFlags records what changed; setItem and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the mask
 * and then updates the views. Every access to the mask runs under synchronized(this), so setting a
 * bit and taking the mask cannot interleave.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvator.base.pojo.expense.MultiFileItem;
import com.ixvator.base.utils.CommonUtils;
import com.ixvator.hrms.R;

public class RowExpenseFileLocalBindingImpl extends RowExpenseFileLocalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no binding expression get fixed slots 3 and 4; the views the layout binds
    // take the lower slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_choose_file, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's call to invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public RowExpenseFileLocalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: root, file-type image, filename text, choose-file layout and delete
    // icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RowExpenseFileLocalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[2]
        );
    // Tags on the views found by mapBindings are cleared once the mapping is done.
    this.ivFileType.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFilename.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, so the views are filled even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the refresh-everything bit; executeBindings tests mask 0x3, so this updates the
        // views even though the item did not change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings, and again after each
        // setItem or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the generated id of the "item" variable
    if (17 == variableId) {
      setItem((MultiFileItem) variable);
    }
    else {
      // Any other id returns false, telling the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MultiFileItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORed rather than assigned, so a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given a local field count of 0, so changes made inside an item never trigger a
    // rebind; setItem must be called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setItem that races with this pass sets
      // a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MultiFileItem item = mItem;
    String itemLocalFileName = null;

    // Example: after setItem the mask is 0x1, and 0x1 & 0x3 is nonzero; after invalidateAll it is
    // 0x2, and 0x2 & 0x3 is also nonzero, so the views refresh in both cases.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.localFileName
          itemLocalFileName = item.getLocalFileName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views get the same name; with a null item, both receive null.
      CommonUtils.loadImage(this.ivFileType, itemLocalFileName);
      TextViewBindingAdapter.setText(this.tvFilename, itemLocalFileName);
    }
  }

  // flag mapping
  //   flag 0 (0x1L): item
  //   flag 1 (0x2L): null
}
