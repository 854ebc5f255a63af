/*
 * Concrete binding for the OKR percent row that copies fields of an ObjectiveDataRowsItem into its
 * text views and circular progress indicator. setData stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later snapshots and clears the bits under the instance lock,
 * derives display strings and pushes them to the views. Bit 0x2 is the full-invalidate bit set by
 * invalidateAll, which the constructor calls so the first pass always runs. Static helpers on
 * ObjectiveListAdapter also receive the item for tvCurrentAndTarget and tvStatus.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowOkrPercentBindingImpl extends RowOkrPercentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids of views that carry no bound expression to their slots in the bindings array:
        // flexboxLayout to slot 7 and ivMore to slot 8.
        sViewsWithIds.put(R.id.flexboxLayout, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ixvator.base.utils.RobotoSemiboldTextView mboundView6;

    public RowOkrPercentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: the root and the bound views in slots 0 to 6, and the
        // id-mapped views in slots 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowOkrPercentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (com.ixvator.base.utils.RobotoTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
                , (com.ixvator.base.utils.RobotoTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on each mapped view once it has been resolved into a field.
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCurrentAndTarget.setTag(null);
        this.tvOkrTitle.setTag(null);
        this.tvProgressBar.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone passes the 0x3 mask that executeBindings
            // tests, so everything is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial all-ones value, means a bind pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false, and a value of another
        // type fails the cast.
        if (BR.data == variableId) {
            setData((com.ixvator.pms.pojo.ObjectiveDataRowsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.ixvator.pms.pojo.ObjectiveDataRowsItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property, then schedules the rebind; the views themselves
        // change later in executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setData that arrives during
            // binding sets fresh bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInputTypeName = null;
        java.lang.Double dataOVERALLPERCENTAGE = null;
        com.ixvator.pms.pojo.ObjectiveDataRowsItem data = mData;
        java.lang.String dataColorCodeLabel = null;
        java.lang.String dataUnitName = null;
        java.lang.String dataOVERALLPERCENTAGEPercent = null;
        int dataOVERALLPERCENTAGEIntValue = 0;
        java.lang.String dataUnitNameDivideDataInputTypeName = null;
        java.lang.String dataKrName = null;

        // With a null item every read stays null, so the subtitle becomes the text "null / null",
        // the percent label becomes "null%" and the progress is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.inputTypeName
                dataInputTypeName = data.getInputTypeName();
                // read data.krName
                dataKrName = data.getKrName();
                // read data.colorCodeLabel
                dataColorCodeLabel = data.getColorCodeLabel();
                // read data.unitName
                dataUnitName = data.getUnitName();
                // read data.OVERALLPERCENTAGE
                dataOVERALLPERCENTAGE = data.getOVERALLPERCENTAGE();
            }

            // read ((data.unitName) + (" / ")) + (data.inputTypeName)
            dataUnitNameDivideDataInputTypeName = ((dataUnitName) + (" / ")) + (dataInputTypeName);

            if (dataOVERALLPERCENTAGE != null) {
                // Example: a value of 72.5 gives the label "72.5%" and, since intValue truncates,
                // a progress of 72.
                dataOVERALLPERCENTAGEPercent = dataOVERALLPERCENTAGE.toString();
                dataOVERALLPERCENTAGEIntValue = dataOVERALLPERCENTAGE.intValue();
            }
            // read (data.OVERALLPERCENTAGE) + ("%")
            dataOVERALLPERCENTAGEPercent = (dataOVERALLPERCENTAGEPercent) + ("%");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataOVERALLPERCENTAGEPercent);
            // Receives the whole item, null included, and handles tvCurrentAndTarget without any
            // string prepared here.
            com.ixvator.pms.adapters.ObjectiveListAdapter.percentage(this.tvCurrentAndTarget, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOkrTitle, dataKrName);
            this.tvProgressBar.setProgress(dataOVERALLPERCENTAGEIntValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataColorCodeLabel);
            // Runs after the plain setText on tvStatus, so any text this helper sets replaces
            // colorCodeLabel.
            com.ixvator.pms.adapters.ObjectiveListAdapter.setStatusOkr(this.tvStatus, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataUnitNameDivideDataInputTypeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is never a
        // change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
