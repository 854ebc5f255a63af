package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.ReviewSelfResultItem;
import com.ixvator.pms.BR;

/**
 * Binds row_review_list_item: every view of the layout is found by its id (slot 0 is the root).
 * Setting a variable marks the binding dirty and asks for a rebind.
 */
public class RowReviewListItemBindingImpl extends RowReviewListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.pms.R.id.guideline, 1);
        sViewsWithIds.put(com.ixvator.pms.R.id.tv_content, 2);
        sViewsWithIds.put(com.ixvator.pms.R.id.tv_heading, 3);
        sViewsWithIds.put(com.ixvator.pms.R.id.tv_status, 4);
        sViewsWithIds.put(com.ixvator.pms.R.id.tv_sub_heading, 5);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowReviewListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowReviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (RobotoTextView) bindings[2]
            , (RobotoBoldTextView) bindings[3]
            , (TextView) bindings[4]
            , (RobotoTextView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((ReviewSelfResultItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnItemClick) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ReviewSelfResultItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemClick listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReviewSelfResultItem item = mItem;
        final OnItemClick listener = mListener;
        final int position = androidx.databinding.ViewDataBinding.safeUnbox(mPosition);
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            // employee (code), then the cycle and the structure of the review
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading,
                    item.getEMPNAME() + (item.getEMPLOYEECODE() != null ? " (" + item.getEMPLOYEECODE() + ")" : ""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeading, item.getCYCLENAME());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, item.getSTRNAME());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            android.view.View.OnClickListener click = listener == null ? null : v -> listener.onClick(v, position, item);
            this.getRoot().setOnClickListener(click);
            this.tvStatus.setOnClickListener(click);
        }
    }
}
