/*
 * Fills an objective row from one ObjectiveDataRowsItem. setData marks bit 0x1 and schedules a
 * rebind. executeBindings then reads the owner's name, employee id and profile image, the
 * objective name, the colour label and the overall percentage, and pushes them into the views.
 * Several views are handed the whole row through methods in ObjectiveListAdapter and SelfFragment
 * instead of a single value. Bit 0x2 is the full-rebind flag set by invalidateAll; both bits lead
 * to the same refresh, and the mask is read and cleared under the instance lock.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

public class RowObjectiveBindingImpl extends RowObjectiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expression, so they take slots 10 to 13 and
        // receive no values and no tag clearing.
        sViewsWithIds.put(R.id.tvViewKRA, 10);
        sViewsWithIds.put(R.id.rvOkrs, 11);
        sViewsWithIds.put(R.id.llPlaceholder, 12);
        sViewsWithIds.put(R.id.btnAddKeyResults, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView3;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView14;

    /**
     * Slot 0 is the ConstraintLayout root; slots 1 to 9 and 14 hold the views that receive bound
     * values.
     */
    public RowObjectiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots, 0 through 14 (14: the objective's name).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowObjectiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed to the parent are: 13 add button, 1 image, 12 placeholder, 11 list, 9
        // arrow, 4 designation, 2 name, 7 progress bar, 8 percent, 6 status, 5 time left and 10
        // view-KRA text.
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.ixvator.base.utils.components.NoDataView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            );
        // Clears the mapping tags only on bound views, including the private ones in slots 0, 3
        // and 14.
        this.ivMemberImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixvator.base.utils.RobotoTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 14 has no public field and is reached only through this binding; it shows the
        // objective name.
        this.mboundView14 = (com.ixvator.base.utils.RobotoTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.tvArrow.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvName.setTag(null);
        this.tvProgressBar.setTag(null);
        this.tvProgressPercent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTimeLeft.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough for a full refresh, because executeBindings tests the
                // mask 0x3.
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
        // Only BR.data is recognised; any other id returns false and has no effect.
        if (BR.data == variableId) {
            setData((ObjectiveDataRowsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The row is stored immediately, but the views change only when the requested rebind runs
     * executeBindings.
     */
    public void setData(@Nullable ObjectiveDataRowsItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setData call made during binding from
            // being lost: it sets a new bit, and another pass follows.
            mDirtyFlags = 0;
        }
        ObjectiveDataRowsItem data = mData;
        java.lang.Double dataGetOVERALLPERCENTAGE = null;
        java.lang.String dataGetOWNERFULLNAME = null;
        java.lang.String dataGetObjName = null;
        int dataGetOVERALLPERCENTAGEToInt = 0;
        java.lang.String dataGetUSERPROFILEIMAGE = null;
        java.lang.String dataOVERALLPERCENTAGEInDataGetOVERALLPERCENTAGEToStringPlus = null;
        java.lang.Integer dataGetEMPLOYEEID = null;
        java.lang.String dataGetColorCodeLabel = null;
        java.lang.String dataOVERALLPERCENTAGE = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every getter is skipped: the texts are set to null, the progress
                // becomes 0, and the adapter methods receive null.
                if (data != null) {
                    // read data.getEMPLOYEEID()
                    dataGetEMPLOYEEID = data.getEMPLOYEEID();
                    // read data.getOWNERFULLNAME()
                    dataGetOWNERFULLNAME = data.getOWNERFULLNAME();
                    // read data.getObjName()
                    dataGetObjName = data.getObjName();
                    // read data.getUSERPROFILEIMAGE()
                    dataGetUSERPROFILEIMAGE = data.getUSERPROFILEIMAGE();
                    // read data.getColorCodeLabel()
                    dataGetColorCodeLabel = data.getColorCodeLabel();
                    // read data.getOVERALLPERCENTAGE()
                    dataGetOVERALLPERCENTAGE = data.getOVERALLPERCENTAGE();
                }


                // The percentage feeds two views: Double.toString supplies the text, and intValue,
                // which truncates, supplies the bar. For 72.5 the bar shows 72 and the text
                // "72.5%"; for 80.0 the bar shows 80 and the text "80.0%".
                if (dataGetOVERALLPERCENTAGE != null) {
                    // read data.getOVERALLPERCENTAGE().toString()
                    dataOVERALLPERCENTAGE = dataGetOVERALLPERCENTAGE.toString();
                    // read data.getOVERALLPERCENTAGE().intValue()
                    dataGetOVERALLPERCENTAGEToInt = dataGetOVERALLPERCENTAGE.intValue();
                }
                // read data.getOVERALLPERCENTAGE().toString() + "%"
                dataOVERALLPERCENTAGEInDataGetOVERALLPERCENTAGEToStringPlus = ((dataOVERALLPERCENTAGE) + ("%"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The profile picture binding receives the owner's name and employee id along with the
            // image value, not the row object.
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivMemberImage, dataGetOWNERFULLNAME, dataGetEMPLOYEEID, dataGetUSERPROFILEIMAGE);
            // setObjectiveFor, department, expand, setStatusOkr and daysLeft each receive the
            // whole row, possibly null, instead of a derived value.
            com.ixvator.pms.adapters.ObjectiveListAdapter.setObjectiveFor(this.mboundView3, data);
            com.ixvator.pms.fragments.objectives.SelfFragment.expand(this.tvArrow, data);
            com.ixvator.pms.adapters.ObjectiveListAdapter.department(this.tvDesignation, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGetOWNERFULLNAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataGetObjName);
            this.tvProgressBar.setProgress(dataGetOVERALLPERCENTAGEToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressPercent, dataOVERALLPERCENTAGEInDataGetOVERALLPERCENTAGEToStringPlus);
            // The status text is set to the colour-code label first; setStatusOkr then runs on the
            // same view with the full row, after that text is in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataGetColorCodeLabel);
            com.ixvator.pms.adapters.ObjectiveListAdapter.setStatusOkr(this.tvStatus, data);
            com.ixvator.pms.adapters.ObjectiveListAdapter.daysLeft(this.tvTimeLeft, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
