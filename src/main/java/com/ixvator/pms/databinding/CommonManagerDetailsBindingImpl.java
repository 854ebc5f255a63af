/*
 * Fills the manager details row views from an ObjectiveDataRowsItem. setData stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, reads every field of the item once, and derives the percent
 * text and progress value. It then writes all ten bound views. The writes use text-view setters
 * and static helpers on SelfFragment, ObjectiveListAdapter and ImageBindingUtils, which receive
 * the whole item.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.image.ImageBindingUtils;
import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.adapters.ObjectiveListAdapter;
import com.ixvator.pms.fragments.objectives.SelfFragment;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonManagerDetailsBindingImpl extends CommonManagerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivAdd is the only view found by id; the others are located by mapBindings through layout
        // tags, in slots 1 to 9.
        sViewsWithIds.put(R.id.ivAdd, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonManagerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the root, the nine bound views and ivAdd at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonManagerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor: downArrow is slot 9, ivAdd is
        // slot 10, and tvName is slot 2.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (View) bindings[10]
            , (CircleImageView) bindings[1]
            , (RobotoSemiboldTextView) bindings[3]
            , (RobotoSemiboldTextView) bindings[2]
            , (LinearProgressIndicator) bindings[7]
            , (RobotoTextView) bindings[8]
            , (RobotoTextView) bindings[6]
            , (RobotoTextView) bindings[5]
            , (RobotoSemiboldTextView) bindings[4]
            );
        // Tags are cleared on each tagged view once it has been located; ivAdd was found by id and
        // is left as is.
        this.downArrow.setTag(null);
        this.ivMemberImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvName.setTag(null);
        this.tvProgressBar.setTag(null);
        this.tvProgressPercent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTimeLeft.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. executeBindings tests 0x3, so either this or a data
                // change triggers a full write of the views.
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
        // Only the data variable is accepted. Any other id returns false so the caller knows it
        // was not set here.
        if (BR.data == variableId) {
            setData((ObjectiveDataRowsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ObjectiveDataRowsItem Data) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new item.
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners bound to this binding's data property, then schedules the rebind
        // that updates the views.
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
        // Flags are copied and cleared together under the lock. A setData that arrives during the
        // rebind sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataOVERALLPERCENTAGEToStringLabelTvProgressPercentJavaLangString = null;
        String dataObjName = null;
        String dataOVERALLPERCENTAGEJavaLangString = null;
        String dataUSERPROFILEIMAGE = null;
        Integer dataEMPLOYEEID = null;
        Double dataOVERALLPERCENTAGE = null;
        int dataOVERALLPERCENTAGEIntValue = 0;
        String dataColorCodeLabel = null;
        ObjectiveDataRowsItem data = mData;
        String dataOWNERFULLNAME = null;

        // Bits 0x1 and 0x2 both cover every expression, so any pending change rereads all fields
        // of the item.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every local keeps its default: the strings and the id stay
                // null, and progress stays 0.
                if (data != null) {
                    // read data.EMPLOYEE_ID
                    dataEMPLOYEEID = data.getEMPLOYEEID();
                    // read data.OWNER_FULL_NAME
                    dataOWNERFULLNAME = data.getOWNERFULLNAME();
                    // read data.USER_PROFILE_IMAGE
                    dataUSERPROFILEIMAGE = data.getUSERPROFILEIMAGE();
                    // read data.colorCodeLabel
                    dataColorCodeLabel = data.getColorCodeLabel();
                    // read data.OVERALL_PERCENTAGE
                    dataOVERALLPERCENTAGE = data.getOVERALLPERCENTAGE();
                    // read data.objName
                    dataObjName = data.getObjName();
                }

                // For example, 42.5 gives the text "42.5" and the progress 42, because intValue
                // truncates toward zero.
                if (dataOVERALLPERCENTAGE != null) {
                    // read data.OVERALL_PERCENTAGE.toString()
                    dataOVERALLPERCENTAGEJavaLangString = dataOVERALLPERCENTAGE.toString();
                    // read data.OVERALL_PERCENTAGE.intValue()
                    dataOVERALLPERCENTAGEIntValue = dataOVERALLPERCENTAGE.intValue();
                }
                // The suffix is appended even when the percentage is null, which gives the text
                // "null%". For 42.5 it gives "42.5%".
                dataOVERALLPERCENTAGEToStringLabelTvProgressPercentJavaLangString = dataOVERALLPERCENTAGEJavaLangString + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The static helpers receive the item itself, which may be null, and decide their own
            // view changes.
            SelfFragment.expand(this.downArrow, data);
            ImageBindingUtils.setProfilePicture(this.ivMemberImage, dataOWNERFULLNAME, dataEMPLOYEEID, dataUSERPROFILEIMAGE);
            ObjectiveListAdapter.setObjectiveFor(this.tvDesignation, data);
            TextViewBindingAdapter.setText(this.tvName, dataOWNERFULLNAME);
            // The progress value is the truncated integer, so the bar and the percent text can
            // differ. For example, 42.5 shows as 42 on the bar and "42.5%" as text.
            this.tvProgressBar.setProgress(dataOVERALLPERCENTAGEIntValue);
            TextViewBindingAdapter.setText(this.tvProgressPercent, dataOVERALLPERCENTAGEToStringLabelTvProgressPercentJavaLangString);
            // tvStatus gets the color-code label first, and then setStatusOkr runs on the same
            // view, so anything it changes is applied after the text.
            TextViewBindingAdapter.setText(this.tvStatus, dataColorCodeLabel);
            ObjectiveListAdapter.setStatusOkr(this.tvStatus, data);
            ObjectiveListAdapter.daysLeft(this.tvTimeLeft, data);
            TextViewBindingAdapter.setText(this.tvTitle, dataObjName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
