/*
 * Concrete binding for the expandable on-duty date row: it switches the expand arrow icon and the
 * visibility of a view group according to the bound item's expanded flag. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and updates the two views only when the data bit or the
 * full-invalidate bit is set. Every read and write of the flag word happens while holding the lock
 * on this object.
 */
package com.ixvator.hrms.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.base.pojo.request.AttendanceDetailsItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public class RowNewOndutyDatesBindingImpl extends RowNewOndutyDatesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 to 14 are looked up by id; slots 0 to 2 (the root, ivExpand and the group) are not
    // listed, and the constructor clears their tags after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_date, 3);
    sViewsWithIds.put(R.id.tvMonth, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvDay, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tvTime, 8);
    sViewsWithIds.put(R.id.vw_breakup_detail, 9);
    sViewsWithIds.put(R.id.ll_detail, 10);
    sViewsWithIds.put(R.id.llIntervals, 11);
    sViewsWithIds.put(R.id.tvIntervalsLabel, 12);
    sViewsWithIds.put(R.id.fbIntervals, 13);
    sViewsWithIds.put(R.id.tvReason, 14);
  }
  /**
   * Unnamed group held in slot 2, whose visibility follows the item's expanded flag.
   */
  @NonNull
  private final Group mboundView2;

  /**
   * Bit 0x1 marks a new item from setData and bit 0x2 marks invalidateAll; the initial -1 sets
   * every bit until the constructor's call to invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public RowNewOndutyDatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RowNewOndutyDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FlexboxLayout) bindings[13]
        , (ImageView) bindings[1]
        , (LinearLayoutCompat) bindings[3]
        , (LinearLayoutCompat) bindings[10]
        , (LinearLayout) bindings[11]
        , (PoppinsSemiBoldTextView) bindings[5]
        , (RobotoTextView) bindings[6]
        , (RobotoTextView) bindings[12]
        , (RobotoTextView) bindings[4]
        , (RobotoSemiboldTextView) bindings[7]
        , (RobotoTextView) bindings[14]
        , (RobotoTextView) bindings[8]
        , (View) bindings[9]
        );
    this.clParent.setTag(null);
    this.ivExpand.setTag(null);
    this.mboundView2 = (Group) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 5 is the variable id that this binding maps to setData; any other id leaves the binding
    // unchanged and returns false.
    if (5 == variableId) {
      setData((AttendanceDetailsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AttendanceDetailsItem Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers of id 5 before scheduling the rebind that will redraw the row.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step means a setData made during this pass
      // sets fresh bits for a later rebind, instead of being cleared here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean dataIsExpanded = false;
    Boolean dataIsExpanded1 = null;
    int dataIsExpandedViewVISIBLEViewGONE = 0;
    Drawable ivExpandAndroidDrawableIcArrowUp24IvExpandAndroidDrawableIcDown24 = null;
    AttendanceDetailsItem data = mData;

    // Mask 0x3 matches either a new item or a full invalidate; when neither bit is set, nothing is
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (data != null) {
            dataIsExpanded1 = data.isExpanded();
        }
        // a missing item counts as collapsed
        dataIsExpanded = ViewDataBinding.safeUnbox(dataIsExpanded1);
        if((dirtyFlags & 0x3L) != 0) {
            if(dataIsExpanded) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }

        // For example, an item whose isExpanded returns true gives ic_arrow_up_24 and VISIBLE,
        // while false, a null flag or a null item gives ic_down_24 and GONE.
        ivExpandAndroidDrawableIcArrowUp24IvExpandAndroidDrawableIcDown24 = AppCompatResources.getDrawable(ivExpand.getContext(), dataIsExpanded ? R.drawable.ic_arrow_up_24 : R.drawable.ic_down_24);
        dataIsExpandedViewVISIBLEViewGONE = dataIsExpanded ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views are written under the same mask from one computed value, so the icon and the
        // group's visibility always reflect the same expanded state.
        ImageViewBindingAdapter.setImageDrawable(this.ivExpand, ivExpandAndroidDrawableIcArrowUp24IvExpandAndroidDrawableIcDown24);
        this.mboundView2.setVisibility(dataIsExpandedViewVISIBLEViewGONE);
    }
  }
}
