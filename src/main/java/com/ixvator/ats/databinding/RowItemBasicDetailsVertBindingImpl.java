/*
 * Implements the vertical basic-details binding the same way as the horizontal one. Setters store
 * a string, set a dirty bit and request a rebind. executeBindings takes and clears the bits under
 * the lock and rewrites only the text views whose bit, or the invalidate-all bit, is set.
 */
package com.ixvator.ats.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixvator.ats.BR;

public class RowItemBasicDetailsVertBindingImpl extends RowItemBasicDetailsVertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view with an id is bound, so the root and both text views come from indices 0 to 2 of
     * the three-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 label, 0x2 value and 0x4 invalidate-all. Starting at -1 reports pending work
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public RowItemBasicDetailsVertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowItemBasicDetailsVertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (com.ixvator.base.utils.RobotoTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
        );
        this.llMyGeneric.setTag(null);
        this.tvValue.setTag(null);
        this.tvlabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings, so the label and the value are both
            // rewritten.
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
        // Returns false for any id other than label or value. A non-String value fails at the
        // cast.
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        } else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        // Setting the bit under the lock means a pass running at the same time either picks it up
        // or leaves it set for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Label = mLabel;
        java.lang.String Value = mValue;
        // Mask 0x6 means value or invalidate-all, and 0x5 means label or invalidate-all. For
        // example, flags 0x2 after only setValue give 0x2 & 0x6 = 2, so tvValue is updated. They
        // also give 0x2 & 0x5 = 0, so tvlabel is untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, Value);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvlabel, Label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so change notifications always return false.
        switch (localFieldId) {
        }
        return false;
    }
}
