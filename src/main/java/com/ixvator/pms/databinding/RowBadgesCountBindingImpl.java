/*
 * Binds one badge item to a row of an icon, a label and a description, redrawing them from a bit
 * set of pending changes. Setting the item or invalidating everything sets dirty bits and requests
 * a rebind. executeBindings then takes the bits under the object lock, reads the item's logo,
 * count and title once, and writes all three views. When the item or its count is null, the label
 * shows "0" instead of a number.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowBadgesCountBindingImpl extends RowBadgesCountBinding {

    /**
     * Both tables stay null because this layout has no included layouts and no views found only by
     * id, so every view is found by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowBadgesCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array, one slot per tagged
        // view, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowBadgesCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which is why onFieldChange has nothing
        // to do; slot 3 holds the description and slot 2 the label.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped, so they do not stay on the views as
        // leftover tags.
        this.clBadge.setTag(null);
        this.ivBadgeIcon.setTag(null);
        this.tvBadgeDescription.setTag(null);
        this.tvBadgeLabel.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this call narrows it to the full-rebind bit so
        // the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x2 on its own makes every
                // check below pass.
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
        // Any other id returns false, which tells the caller that this layout does not declare the
        // variable.
        if (BR.response == variableId) {
            setResponse((com.ixvator.pms.pojo.engage.BadgesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable com.ixvator.pms.pojo.engage.BadgesItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a pass that sees the
            // bit also sees the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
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
            // The bits are copied and cleared inside the lock; a change that arrives during the
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer responseBADGESCOUNT = null;
        com.ixvator.pms.pojo.engage.BadgesItem response = mResponse;
        java.lang.String responseBADGELOGO = null;
        java.lang.String javaLangStringValueOfResponseGetBADGESCOUNT = null;
        boolean responseBADGESCOUNTJavaLangObjectNull = false;
        java.lang.String tvBadgeDescriptionAndroidStringResponseGetTITLE = null;


        // Bit 0x1 (new item) or 0x2 (full rebind) triggers the reads; with a null item the logo,
        // count and title all stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (response != null) {
                    // read response.BADGELOGO
                    responseBADGELOGO = response.getBADGELOGO();
                    // read response.BADGESCOUNT
                    responseBADGESCOUNT = response.getBADGESCOUNT();
                    // read response.TITLE
                    tvBadgeDescriptionAndroidStringResponseGetTITLE = response.getTITLE();
                }


                // read response.BADGESCOUNT != null
                responseBADGESCOUNTJavaLangObjectNull = (responseBADGESCOUNT) != (null);


                // Records which branch of the count ternary applies: 0x8 when a count exists and
                // 0x4 when it is null.
                if((dirtyFlags & 0x3L) != 0) {
                    if(responseBADGESCOUNTJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Mask 0x1b covers bits 0x1, 0x2, 0x8 and 0x10, and the string conversion below runs only
        // under 0x8, so a null count is never unboxed.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x8L) != 0) {

                        // read String.valueOf(response.BADGESCOUNT)
                        javaLangStringValueOfResponseGetBADGESCOUNT = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(responseBADGESCOUNT));
                }
        }

        // The label shows, for example, "7" for a count of 7, and "0" when the count or the whole
        // item is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read response.BADGESCOUNT != null ? String.valueOf(response.BADGESCOUNT) : "0"
                java.lang.String responseBADGESCOUNTJavaLangStringValueOfResponseGetBADGESCOUNTTern6040 = (responseBADGESCOUNTJavaLangObjectNull) ? (javaLangStringValueOfResponseGetBADGESCOUNT) : ("0");

        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is taken from the image view's own context on each pass and
            // goes to loadImage with the logo string, which is null when there is no item.
            com.ixvator.base.utils.common.ViewBindingUtils.loadImage(this.ivBadgeIcon, responseBADGELOGO, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBadgeIcon.getContext(), R.drawable.placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeDescription, tvBadgeDescriptionAndroidStringResponseGetTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeLabel, responseBADGESCOUNTJavaLangStringValueOfResponseGetBADGESCOUNTTern6040);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
        flag 2 (0x4L): response.BADGESCOUNT != null ? String.valueOf(response.BADGESCOUNT) : "0"
        flag 3 (0x8L): response.BADGESCOUNT != null ? String.valueOf(response.BADGESCOUNT) : "0"
    flag mapping end*/
}
