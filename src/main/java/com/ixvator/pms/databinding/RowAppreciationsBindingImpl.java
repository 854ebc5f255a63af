/*
 * Pushes an AppreciationsItem into the appreciation row's views. setResponse stores the item and
 * sets a dirty bit. executeBindings, which the base class runs later after requestRebind, copies
 * the item's fields into text views, image loaders and AppreciationsAdapter helpers. All dirty
 * bits share one long guarded by this: 0x1 means the response changed and 0x2 means a full
 * invalidation. Each pass takes and clears the bits under the lock, then does the view work
 * outside it.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowAppreciationsBindingImpl extends RowAppreciationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings places all eleven views by their binding tags alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowAppreciationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, made up of the root plus the eleven bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowAppreciationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order decides which slot becomes which field. For example, bindings[6] becomes
        // clGivenBy, bindings[11] becomes downArrow and bindings[1] becomes ivBadge.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view, one for every bound view
        // including the root.
        this.clGivenBy.setTag(null);
        this.downArrow.setTag(null);
        this.ivBadge.setTag(null);
        this.ivCreatedBy.setTag(null);
        this.ivCreatedFor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBadgeTitle.setTag(null);
        this.tvCreatedBy.setTag(null);
        this.tvCreatedFor.setTag(null);
        this.tvCreatedOn.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvRemarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the bits instead of OR-ing them, dropping any 0x1 already
            // set. That is harmless because 0x2 alone still passes the 0x3 test in
            // executeBindings.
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
        // Only BR.response is accepted. Any other id returns false, telling the caller the
        // variable was not taken.
        if (BR.response == variableId) {
            // A value of another type throws ClassCastException here.
            setResponse((com.ixvator.pms.pojo.engage.AppreciationsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable com.ixvator.pms.pojo.engage.AppreciationsItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // The OR keeps any bits that are already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a rebind. Several quick setResponse
        // calls therefore fold into one executeBindings pass.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the item are observed, so changes made inside an item already set never
        // reach the views unless setResponse or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setResponse that arrives during the
        // view updates sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String responseBADGELOGO = null;
        java.lang.String responseAPPERICIATEDTOPROFILEIMAGE = null;
        java.lang.Integer responseID = null;
        boolean responseIsOpen = false;
        java.lang.String responseREMARKS = null;
        java.lang.String responseBADGETITLE = null;
        int ClGivenByVISIBLEViewGONE = 0;
        java.lang.String responseAPPERICIATEDTO = null;
        // Reading the field once means every view in this pass uses the same item, even if the
        // setter runs meanwhile.
        com.ixvator.pms.pojo.engage.AppreciationsItem response = mResponse;
        java.lang.String responseAPPERICIATEDBY = null;
        java.lang.String responseAPPERICIATEDBYPROFILEIMAGE = null;

        // The 0x3 mask covers both a new response and a full invalidation. Right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null strings, a null ID and
                // isOpen false. In that case clGivenBy is set to GONE and the text views get null.
                if (response != null) {
                    // read response.BADGELOGO
                    responseBADGELOGO = response.getBADGELOGO();
                    // read response.APPERICIATEDTOPROFILEIMAGE
                    responseAPPERICIATEDTOPROFILEIMAGE = response.getAPPERICIATEDTOPROFILEIMAGE();
                    // read response.ID
                    responseID = response.getID();
                    // read response.REMARKS
                    responseREMARKS = response.getREMARKS();
                    // read response.BADGETITLE
                    responseBADGETITLE = response.getBADGETITLE();
                    // read response.isOpen
                    responseIsOpen = response.isOpen();
                    // read response.APPERICIATEDTO
                    responseAPPERICIATEDTO = response.getAPPERICIATEDTO();
                    // read response.APPERICIATEDBY
                    responseAPPERICIATEDBY = response.getAPPERICIATEDBY();
                    // read response.APPERICIATEDBYPROFILEIMAGE
                    responseAPPERICIATEDBYPROFILEIMAGE = response.getAPPERICIATEDBYPROFILEIMAGE();
                }
            // Marks in the local copy which branch the isOpen choice takes, 0x8 for open and 0x4
            // for closed.
            if((dirtyFlags & 0x3L) != 0) {
                if(responseIsOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read response.isOpen ? View.VISIBLE : View.GONE
                ClGivenByVISIBLEViewGONE = ((responseIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the read block, so the views are touched only when the locals
        // above were filled.
        if ((dirtyFlags & 0x3L) != 0) {

            // isOpen true gives VISIBLE. False gives GONE, so the layout keeps no space for the
            // giver section.
            this.clGivenBy.setVisibility(ClGivenByVISIBLEViewGONE);
            // expand, time and designationAndDept receive the whole item, which may be null,
            // instead of single fields.
            com.ixvator.pms.adapters.engage.AppreciationsAdapter.expand(this.downArrow, response);
            // The placeholder drawable is resolved from the badge view's own context on every
            // pass.
            com.ixvator.base.utils.common.ViewBindingUtils.loadImage(this.ivBadge, responseBADGELOGO, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBadge.getContext(), R.drawable.placeholder));
            // Both profile images get the same responseID. Only the name and the image URL differ
            // between giver and receiver.
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivCreatedBy, responseAPPERICIATEDBY, responseID, responseAPPERICIATEDBYPROFILEIMAGE);
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivCreatedFor, responseAPPERICIATEDTO, responseID, responseAPPERICIATEDTOPROFILEIMAGE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeTitle, responseBADGETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedBy, responseAPPERICIATEDBY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedFor, responseAPPERICIATEDTO);
            com.ixvator.pms.adapters.engage.AppreciationsAdapter.time(this.tvCreatedOn, response);
            com.ixvator.pms.adapters.engage.AppreciationsAdapter.designationAndDept(this.tvDesignation, response);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, responseREMARKS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
        flag 2 (0x4L): response.isOpen ? View.VISIBLE : View.GONE
        flag 3 (0x8L): response.isOpen ? View.VISIBLE : View.GONE
    flag mapping end*/
}
