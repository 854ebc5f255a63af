/*
 * Concrete binding for row_rate_item. The public constructor maps the inflated tree into a
 * five-slot array, with slot 0 the ConstraintLayout root and slots 1 to 4 the views listed in
 * sViewsWithIds, hands those views to the parent class and marks the binding dirty. setVariable
 * routes variable IDs to the three setters, which only store their value. executeBindings just
 * clears the dirty flags, so none of the variables ever reaches a view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowRateItemBindingImpl extends RowRateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID is given the slot it takes in the bindings array, and the parent
        // constructor below reads slots 1 to 4 in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBlueTick, 1);
        sViewsWithIds.put(R.id.llCount, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
        sViewsWithIds.put(R.id.tvType, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowRateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowRateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping is done; setRootTag then stores this binding
        // on the root view so a later bind call on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, and because the setters
                // never set a flag, only this call leaves the binding with pending work.
                mDirtyFlags = 0x8L;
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
        // Any ID other than these three leaves variableSet false, telling the caller that this
        // layout declares no such variable.
        if (28 == variableId) {
            setPos((com.ixvator.base.pojo.survey.SurveyQuestionListItem) variable);
        }
        else if (29 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setItemClickListener((com.ixvator.base.interfaces.LongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPos(@Nullable com.ixvator.base.pojo.survey.SurveyQuestionListItem Pos) {
        this.mPos = Pos;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    public void setItemClickListener(@Nullable com.ixvator.base.interfaces.LongClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
