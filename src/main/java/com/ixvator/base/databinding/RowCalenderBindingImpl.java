/*
 * Shows a FormFieldItem's date in the row's edit text. The date is passed through the item's
 * convertDate together with the bound format (or "yyyy-MM-dd" when none is set) and the pattern
 * "dd-MM-yyyy". setItem sets dirty bit 0x1, setDateFormat sets 0x2 and invalidateAll sets 0x4, and
 * each of them requests a rebind. executeBindings takes and clears those bits under the object's
 * lock and recomputes the text when any of the three is set, so the item and the format can be set
 * in either order before the pass runs.
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.BR;
import com.ixvator.base.R;

public class RowCalenderBindingImpl extends RowCalenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ti_date has no expression, so it takes slot 2, after the root at 0 and the bound edit
        // text at 1.
        sViewsWithIds.put(R.id.ti_date, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public RowCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This edit text receives the converted date and is kept private, not exposed as a field.
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, separate from the item bit 0x1 and the format bit
            // 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixvator.base.pojo.request.FormFieldItem) variable);
        } else if (BR.dateFormat == variableId) {
            setDateFormat((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized (this) {
            // The format has its own bit, so changing only the format still triggers a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together means any setter called during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.request.FormFieldItem Item = mItem;
        java.lang.String dateFormat = mDateFormat;
        java.lang.String javaLangStringItemGetDate = null;
        java.lang.String javaLangStringItemConvertDateJavaLangStringItemGetDateDateFormatDDMMYYYY = null;
        boolean dateFormatJavaLangObjectNull = false;

        // 0x7 covers the item, format and invalidate bits, so any one of them causes the text to
        // be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item the date stays null.
            if (Item != null) {
                // read item.getDate()
                javaLangStringItemGetDate = Item.getDate();
            }
            // read dateFormat == null
            dateFormatJavaLangObjectNull = dateFormat == null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (dateFormatJavaLangObjectNull) {
                    // Bits 0x8 and 0x10 are set only on the local copy, and the null check is
                    // applied again directly below.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // read dateFormat == null ? "yyyy-MM-dd" : dateFormat
            dateFormat = ((dateFormatJavaLangObjectNull) ? ("yyyy-MM-dd") : (dateFormat));
            // With a null item no conversion runs, and the edit text is given null text.
            if(Item != null) {
                // read item.convertDate(item.getDate(), dateFormat, "dd-MM-yyyy")
                javaLangStringItemConvertDateJavaLangStringItemGetDateDateFormatDDMMYYYY = Item.convertDate(javaLangStringItemGetDate, dateFormat,"dd-MM-yyyy");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, with an item and a null format, the text is whatever
            // item.convertDate(item.getDate(), "yyyy-MM-dd", "dd-MM-yyyy") returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemConvertDateJavaLangStringItemGetDateDateFormatDDMMYYYY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
