/*
 * Fills the survey calendar row. The FormFieldItem's date is handed to the item's convertDate,
 * read with the given date pattern (or yyyy-MM-dd when none is set) and written as dd-MM-yyyy, and
 * the result becomes the edit field's text. setItem and setDateFormat each OR their own bit into
 * the dirty-flag word under a lock and request a rebind, so several changes before the next pass
 * collapse into one executeBindings. That pass takes and clears the flags and recomputes the text
 * when the item, pattern or full-refresh bit is set. Fields inside the item are not observed.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowCalenderSurveyBindingImpl extends RowCalenderSurveyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSurveyLabel, 2);
        // In the bindings array, index 2 holds the label and index 3 the date layout; index 0 is
        // the root and index 1 the edit field.
        sViewsWithIds.put(R.id.ti_date, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public RowCalenderSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views, matching indexes 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowCalenderSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit; on its own it passes the 0x7 test, so both the
                // item and the pattern are reread.
                mDirtyFlags = 0x4L;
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
        // Maps generic variable ids to the typed setters: 17 goes to setItem and 6 to
        // setDateFormat. Any other id returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.request.FormFieldItem) variable);
        }
        else if (6 == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 6 here matches the id setVariable routes to this setter.
        notifyPropertyChanged(6);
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
            // Copying then zeroing under the lock keeps any bit set by a concurrent setter for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        com.ixvator.base.pojo.request.FormFieldItem item = mItem;
        java.lang.String dateFormat = mDateFormat;
        java.lang.String itemConvertDateItemDateDateFormatDdMmYyyy = null;
        java.lang.String dateFormatJavaLangStringYyyyMmDdDateFormat = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.date
                        itemDate = item.getDate();
                    }

                if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= (dateFormat == null) ? 0x10L : 0x8L;
                }

                // read (dateFormat) ?: ("yyyy-MM-dd")
                dateFormatJavaLangStringYyyyMmDdDateFormat = ((dateFormat) != null) ? (dateFormat) : ("yyyy-MM-dd");

                // With a null item the converted text stays null, and null is what is written to
                // the edit field.
                if (item != null) {
                    // read item::convertDate(itemDate, dateFormatJavaLangStringYyyyMmDdDateFormat, "dd-MM-yyyy")
                    itemConvertDateItemDateDateFormatDdMmYyyy = item.convertDate(itemDate, dateFormatJavaLangStringYyyyMmDdDateFormat, "dd-MM-yyyy");
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemConvertDateItemDateDateFormatDdMmYyyy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): dateFormat
        flag 2 (0x4L): null
        flag 3 (0x8L): dateFormat != null
        flag 4 (0x10L): dateFormat == null
    flag mapping end*/
}
