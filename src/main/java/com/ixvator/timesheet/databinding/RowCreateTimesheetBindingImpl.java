/*
 * Drives the visibility of a timesheet row from its TimesheetWorklogsResponse: the view-worklogs
 * button and down arrow appear only when the response holds at least one task log, and the nested
 * worklog list appears only when the response is expanded. setData stores the response, sets bit
 * 0x1 and requests a rebind; executeBindings takes the pending bits and applies all three
 * visibilities together. The row's text views are held as fields but are not written here.
 */
package com.ixvator.timesheet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.timesheet.BR;
import com.ixvator.timesheet.R;
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse;

public class RowCreateTimesheetBindingImpl extends RowCreateTimesheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are found by id in slots 4 to 8; slot 0 is the root and slots
        // 1 to 3 are the button, arrow and list, located by tag, for nine slots in all.
        sViewsWithIds.put(R.id.tvProjectName, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvTaskName, 7);
        sViewsWithIds.put(R.id.tvWorklogDetails, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks data and 0x2 a full invalidation; the mask 0x3 in executeBindings fires on
     * either. Starting at -1 keeps every bit set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public RowCreateTimesheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowCreateTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            );
        // Clears the marker tags from the three bound views and the root now that each is held in
        // a field.
        this.btnViewWorlogs.setTag(null);
        this.ivDownArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvWorklogs.setTag(null);
        setRootTag(root);
        // Runs the first pass so the row starts with visibilities derived from mData, which gives
        // GONE for all three while it is still null.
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
        // Only data is accepted; any other BR id returns false.
        if (BR.data == variableId) {
            setData((com.ixvator.timesheet.pojo.TimesheetWorklogsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable TimesheetWorklogsResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets the data bit, so passing a new response, or the same one again after its
            // contents change, recomputes all three visibilities on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The response is not observed, so changing its expanded flag or its logs in place updates
        // nothing until setData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setData arriving mid-pass from
        // being lost; it only schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimesheetWorklogsResponse Data = mData;
        boolean dataTaskLogsJavaLangObjectNull = false;
        int dataExpandedViewVISIBLEViewGONE = 0;
        boolean dataExpanded = false;
        int dataTaskLogsSize = 0;
        int dataTaskLogsJavaLangObjectNullViewGONE = 0;
        java.util.HashMap<java.lang.String,com.ixvator.timesheet.pojo.TaskLogsItem> dataTaskLogs1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null response leaves taskLogs null and expanded false, giving GONE for the
                // button, the arrow and the list.
                if (Data != null) {
                    // read data.taskLogs
                    dataTaskLogs1 = Data.getTaskLogs();
                    // read data.expanded
                    dataExpanded = Data.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.expanded ? View.VISIBLE : View.GONE
                dataExpandedViewVISIBLEViewGONE = ((dataExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null map counts as size 0; a map with 2 entries gives size 2, and 2 > 0 shows the
            // button and arrow, while an empty or null map hides them.
            if (dataTaskLogs1 != null) {
                // read data.taskLogs.size()
                dataTaskLogsSize = dataTaskLogs1.size();
            }


                // read data.taskLogs != null ? data.taskLogs.size() : 0
                dataTaskLogsJavaLangObjectNull = (dataTaskLogsSize) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTaskLogsJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.taskLogs != null ? data.taskLogs.size() : 0 > 0 ? View.VISIBLE : View.GONE
                dataTaskLogsJavaLangObjectNullViewGONE = ((dataTaskLogsJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is applied on a data change or a full invalidation; with 3 logs and expanded
        // false the button and arrow are VISIBLE while rvWorklogs stays GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnViewWorlogs.setVisibility(dataTaskLogsJavaLangObjectNullViewGONE);
            this.ivDownArrow.setVisibility(dataTaskLogsJavaLangObjectNullViewGONE);
            this.rvWorklogs.setVisibility(dataExpandedViewVISIBLEViewGONE);
        }
    }
}
