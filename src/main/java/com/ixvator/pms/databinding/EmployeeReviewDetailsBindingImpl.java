/*
 * Fills the employee review header from a ReviewDetailsResultItem: the profile image, the name
 * with the employee code, and the designation with the department. setData stores the item and
 * sets dirty bit 0x1, while invalidateAll sets 0x2. Either bit makes executeBindings reread all
 * six fields and rewrite the three bound views. The RecyclerView is only located here and never
 * bound.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.image.ImageBindingUtils;
import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.ReviewDetailsResultItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeReviewDetailsBindingImpl extends EmployeeReviewDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id; the root and the three bound views come from layout
        // tags, in slots 0 to 3.
        sViewsWithIds.put(R.id.rv_dynamic_data, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EmployeeReviewDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root, three bound views and the RecyclerView at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmployeeReviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: tvName is slot 2 and tvDesignation is
        // slot 3.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (RobotoSemiboldTextView) bindings[3]
            , (RobotoSemiboldTextView) bindings[2]
            );
        // Tags are cleared only on the tagged views; rvDynamicData was found by id.
        this.ivMemberImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the full-rebind bit; with 0x1 from setData, any pending bit passes the
                // 0x3 test in executeBindings.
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
        // Any variable id other than data is rejected with false.
        if (BR.data == variableId) {
            setData((ReviewDetailsResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReviewDetailsResultItem Data) {
        // The item is stored before the flag is set, so the rebind that the flag triggers sees it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock keeps a concurrent setData from being
        // dropped; it just schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer dataEMPLOYEEID = null;
        String dataDEPARTMENTNAME = null;
        String dataEMPNAME = null;
        String dataDESIGNATIONNAME = null;
        String dataPROFILEIMAGE = null;
        String dataEMPLOYEECODE = null;
        ReviewDetailsResultItem data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all six locals stay null and are still written to the views
                // below.
                if (data != null) {
                    // read data.EMPLOYEE_ID
                    dataEMPLOYEEID = data.getEMPLOYEEID();
                    // read data.DEPARTMENT_NAME
                    dataDEPARTMENTNAME = data.getDEPARTMENTNAME();
                    // read data.EMP_NAME
                    dataEMPNAME = data.getEMPNAME();
                    // read data.DESIGNATION_NAME
                    dataDESIGNATIONNAME = data.getDESIGNATIONNAME();
                    // read data.PROFILE_IMAGE
                    dataPROFILEIMAGE = data.getPROFILEIMAGE();
                    // read data.EMPLOYEE_CODE
                    dataEMPLOYEECODE = data.getEMPLOYEECODE();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name, the employee id and the image reference are passed separately, so the
            // helper decides what to show when the image is null.
            ImageBindingUtils.setProfilePicture(this.ivMemberImage, dataEMPNAME, dataEMPLOYEEID, dataPROFILEIMAGE);
            // For example, "Manager" and "Sales" give "Manager | Sales"; a null part is printed as
            // "null".
            TextViewBindingAdapter.setText(this.tvDesignation, ((((dataDESIGNATIONNAME) + (" | ")) + (dataDEPARTMENTNAME))));
            // For example, a name and the code "E12" give "name (E12)"; with no item, the text is
            // "null (null)".
            TextViewBindingAdapter.setText(this.tvName, ((((dataEMPNAME) + (" (")) + (dataEMPLOYEECODE)) + (")")));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
