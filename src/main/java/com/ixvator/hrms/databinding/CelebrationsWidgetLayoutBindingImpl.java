/*
 * Binds a celebrations widget layout whose RecyclerView shows one of two dashboard adapters,
 * chosen by an Integer type. The constructor maps the inflated view tree into a seven-slot array,
 * stores the views, binds an included placeholder layout and then marks everything dirty. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and sets the chosen adapter on the list.
 * After construction, the flag word is touched only inside synchronized blocks.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class CelebrationsWidgetLayoutBindingImpl extends CelebrationsWidgetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array,
     * e.g. the view-all button lands in slot 5 and the no-data view in slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCelebrationsTitle, 4);
        sViewsWithIds.put(R.id.btn_view_all_celebrations, 5);
        sViewsWithIds.put(R.id.llPlaceholder, 6);
    }
    /**
     * Binding for the included placeholder in slot 3; it is null when that slot held no view, so
     * callers must check it.
     */
    @Nullable
    private final com.ixvator.hrms.databinding.InsightsDataPlaceholderLayoutBinding mboundView2;

    /**
     * Seven slots: the root at 0, the list at 1, the LinearLayout at 2, the placeholder at 3 and
     * the three id-mapped views at 4 to 6.
     */
    public CelebrationsWidgetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CelebrationsWidgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixvator.base.utils.components.NoDataView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[4]
            );
        // Clears the tags that marked the bound views for lookup, once the mapping has finished.
        this.celebrationsLayout.setTag(null);
        Object placeholderView = bindings[3];
        // Slot 3 holds the root of the included placeholder layout; wrapping it with its own
        // binding gives typed access to that layout's views.
        this.mboundView2 = placeholderView != null
                ? com.ixvator.hrms.databinding.InsightsDataPlaceholderLayoutBinding.bind((View) placeholderView)
                : null;
        this.rvCelebrations.setTag(null);
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the adapter before any setter runs; this
        // replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the one bit no setter uses; any of the low four bits makes the next
                // executeBindings re-apply the adapter, since it tests the mask 0xf.
                mDirtyFlags = 0x8L;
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

    /**
     * Routes a variable by its numeric id: 12 to the holiday adapter, 2 to the celebration
     * adapter, 37 to the type. Any other id returns false and changes nothing, and a value of the
     * wrong class throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setHolidayAdapter((com.ixvator.hrms.adapters.dashboard.DashboardHolidayAdapter) variable);
        }
        else if (2 == variableId) {
            setCelebrationAdapter((com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter) variable);
        }
        else if (37 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value first, then sets its own bit (0x1 here, 0x2 and 0x4 in the next
     * two), notifies listeners under the same id that setVariable uses and schedules a rebind.
     */
    @Override
    public void setHolidayAdapter(@Nullable com.ixvator.hrms.adapters.dashboard.DashboardHolidayAdapter HolidayAdapter) {
        this.mHolidayAdapter = HolidayAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCelebrationAdapter(@Nullable com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter CelebrationAdapter) {
        this.mCelebrationAdapter = CelebrationAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are tracked: the super constructor was given a
     * local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Picks the adapter for rvCelebrations from the three variables. A type of 1 uses the
     * celebration adapter; any other value keeps the holiday adapter, and so does null, which
     * safeUnbox turns into 0. For example, type 2 shows the holiday adapter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter running at the same time
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Typed as the base RecyclerView.Adapter so the same local can later hold the celebration
        // adapter.
        androidx.recyclerview.widget.RecyclerView.Adapter holidayAdapter = mHolidayAdapter;
        com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter celebrationAdapter = mCelebrationAdapter;
        java.lang.Integer type = mType;
        boolean typeInt1 = false;

        // Any of the bits 0x1, 0x2, 0x4 or 0x8 means the adapter choice must be recomputed, since
        // all three variables feed it.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read type == 1
                    typeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
            if((dirtyFlags & 0xfL) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // type 1 shows the celebration adapter, otherwise the holiday adapter stays
                if (typeInt1) {
                    // read celebrationAdapter
                    holidayAdapter = celebrationAdapter;
                }
        } else {
            holidayAdapter = null;
        }
        // setAdapter runs only on a pass that has dirty bits, so a rebind with nothing changed
        // leaves the list's current adapter in place.
        if ((dirtyFlags & 0xfL) != 0) {
            this.rvCelebrations.setAdapter(holidayAdapter);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
