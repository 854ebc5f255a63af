/*
 * Binds one timesheet task row to the TimesheetTaskListDataItem held in mData. setData or
 * invalidateAll records a dirty bit and requests a rebind, and executeBindings then reads the
 * item's fields and pushes them into the row's views. The check box is two-way: a listener
 * installed on the first full bind copies the box's state back into the item. Bit 0x1 in
 * mDirtyFlags marks a new item and 0x2 a full invalidation. Either bit rebinds every view, but
 * only 0x2 installs the listener.
 */
package com.ixvator.timesheet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.BR;
import com.ixvator.timesheet.R;

public class RowTimesheetBindingImpl extends RowTimesheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and fill slots 10 and
        // 11 after the root at 0 and the nine tagged views at 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddWorlog, 10);
        sViewsWithIds.put(R.id.view1, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener cbCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the box's checked state changes and writes the new value into the current item
        // through setChecked. With no item bound, the change stays on the view only.
        @Override
        public void onChange() {
            // Inverse of data.isChecked()
            //         is data.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cbCheck.isChecked();
            // data
            com.ixvator.timesheet.pojo.TimesheetTaskListDataItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    public RowTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, and the arguments follow the parent
        // constructor's parameter order. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views. The id-only views
        // at slots 10 and 11 carry no such tag.
        this.cbCheck.setTag(null);
        this.ivAssigneName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClientName.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvPriority.setTag(null);
        this.tvProjectName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTaskTitle.setTag(null);
        this.tvTimeLogged.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills every view and
        // installs the check-box listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost,
                // because 0x2 alone passes the 0x3 mask used for every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, since the field
            // starts with all bits set and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted, and any other id returns false. A value of another type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.ixvator.timesheet.pojo.TimesheetTaskListDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.timesheet.pojo.TimesheetTaskListDataItem Data) {
        // The item is stored outside the lock, and only the flag update is synchronized. Null is
        // allowed and blanks the row on the next rebind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings instead of running it now. Bits are ORed, so several setData
        // calls before that pass are handled by one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one synchronized step means a setData arriving during
        // the view updates sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsVisible = false;
        java.lang.String dataEMPLOYEENAME = null;
        java.lang.String dataDUEDATE = null;
        boolean dataIsChecked = false;
        java.lang.Integer dataASSIGNEE = null;
        java.lang.String dataPROJECTNAME = null;
        java.lang.String dataCLIENTNAME = null;
        com.ixvator.timesheet.pojo.TimesheetTaskListDataItem data = mData;
        java.lang.String dataSTATUSDISPLAY = null;
        java.lang.String dataTASKNAME = null;
        java.lang.String dataUSERIMAGEPROFILE = null;
        int dataIsVisibleViewVISIBLEViewGONE = 0;
        boolean dataPROJECTNAMEJavaLangObjectNull = false;
        boolean dataDUEDATEJavaLangObjectNull = false;
        boolean dataCLIENTNAMEJavaLangObjectNull = false;
        boolean dataSTATUSDISPLAYJavaLangObjectNull = false;
        java.lang.String dataPROJECTNAMETvProjectNameAndroidStringNa = null;
        java.lang.String dataDUEDATETvDueDateAndroidStringNa = null;
        java.lang.String dataCLIENTNAMETvClientNameAndroidStringNa = null;
        int dataSTATUSDISPLAYViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item nothing is read. The box is then unchecked and gone, project,
                // client and due date show the n_a string, status is gone with null text, and the
                // title is null.
                if (data != null) {
                    // read data.EMPLOYEENAME
                    dataEMPLOYEENAME = data.getEMPLOYEENAME();
                    // read data.isVisible()
                    dataIsVisible = data.isVisible();
                    // read data.DUEDATE
                    dataDUEDATE = data.getDUEDATE();
                    // read data.isChecked()
                    dataIsChecked = data.isChecked();
                    // read data.ASSIGNEE
                    dataASSIGNEE = data.getASSIGNEE();
                    // read data.PROJECTNAME
                    dataPROJECTNAME = data.getPROJECTNAME();
                    // read data.CLIENTNAME
                    dataCLIENTNAME = data.getCLIENTNAME();
                    // read data.STATUSDISPLAY
                    dataSTATUSDISPLAY = data.getSTATUSDISPLAY();
                    // read data.TASKNAME
                    dataTASKNAME = data.getTASKNAME();
                    // read data.USERIMAGEPROFILE
                    dataUSERIMAGEPROFILE = data.getUSERIMAGEPROFILE();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read data.isVisible() ? View.VISIBLE : View.GONE
                dataIsVisibleViewVISIBLEViewGONE = ((dataIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read data.PROJECTNAME != null
            dataPROJECTNAMEJavaLangObjectNull = (dataPROJECTNAME) != (null);
            // read data.DUEDATE != null
            dataDUEDATEJavaLangObjectNull = (dataDUEDATE) != (null);
            // read data.CLIENTNAME != null
            dataCLIENTNAMEJavaLangObjectNull = (dataCLIENTNAME) != (null);
            // read data.STATUSDISPLAY != null
            dataSTATUSDISPLAYJavaLangObjectNull = (dataSTATUSDISPLAY) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDUEDATEJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPROJECTNAMEJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCLIENTNAMEJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSTATUSDISPLAYJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read data.PROJECTNAME != null ? data.PROJECTNAME : tvProjectName.getResources().getString(R.string.n_a)
                dataPROJECTNAMETvProjectNameAndroidStringNa = (dataPROJECTNAMEJavaLangObjectNull) ? dataPROJECTNAME : tvProjectName.getResources().getString(R.string.n_a);
                // read data.DUEDATE != null ? data.DUEDATE : tvDueDate.getResources().getString(R.string.n_a)
                dataDUEDATETvDueDateAndroidStringNa = (dataDUEDATEJavaLangObjectNull) ? dataDUEDATE : tvDueDate.getResources().getString(R.string.n_a);
                // read data.CLIENTNAME != null ? data.CLIENTNAME : tvClientName.getResources().getString(R.string.n_a)
                dataCLIENTNAMETvClientNameAndroidStringNa = (dataCLIENTNAMEJavaLangObjectNull) ? dataCLIENTNAME : tvClientName.getResources().getString(R.string.n_a);
                // read data.STATUSDISPLAY != null ? View.VISIBLE : View.GONE
                dataSTATUSDISPLAYViewGONEViewVISIBLE = (dataSTATUSDISPLAY != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: an item with PROJECTNAME "Alpha", null CLIENTNAME, null STATUSDISPLAY and
        // isVisible false shows Alpha, then n_a for the client, then hides both the status view
        // and the check box. Hidden views use GONE, so they take no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter writes the box only when its state differs, so the listener writing the
            // value back to the item does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, dataIsChecked);
            this.cbCheck.setVisibility(dataIsVisibleViewVISIBLEViewGONE);
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivAssigneName, dataEMPLOYEENAME, dataASSIGNEE, dataUSERIMAGEPROFILE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientName, dataCLIENTNAMETvClientNameAndroidStringNa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDueDate, dataDUEDATETvDueDateAndroidStringNa);
            // These helpers receive the whole item, which may be null.
            com.ixvator.timesheet.adapters.TimesheetListAdapter.setTaskPriority(this.tvPriority, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, dataPROJECTNAMETvProjectNameAndroidStringNa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataSTATUSDISPLAY);
            this.tvStatus.setVisibility(dataSTATUSDISPLAYViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskTitle, dataTASKNAME);
            // Runs after the title text is set, so anything it changes on tvTaskTitle is applied
            // last.
            com.ixvator.timesheet.adapters.TimesheetListAdapter.setTaskType(this.tvTaskTitle, data);
            com.ixvator.timesheet.adapters.TimesheetListAdapter.setLogHour(this.tvTimeLogged, data);
        }
        // Reached only on full invalidation, so a plain setData keeps the listener installed
        // earlier.
        if ((dirtyFlags & 0x2L) != 0) {

            // With null as the first argument, no extra listener is chained, and each checked
            // change is forwarded to the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCheckandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
