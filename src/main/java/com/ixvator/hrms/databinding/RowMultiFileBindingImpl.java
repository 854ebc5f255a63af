/*
 * Binds one multi-file row to an ExpenseCategoryFieldItem so that its error text and visibility
 * follow the item's fileError. The constructor maps the inflated views into the base-class fields
 * and then calls invalidateAll. setItem or invalidateAll marks dirty bits and asks for a rebind,
 * and executeBindings later reads and clears those bits under the object's lock. When either bit
 * is set, it pushes the error text into tvFileErrorMessage. The view is hidden only when the error
 * is an empty string.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public class RowMultiFileBindingImpl extends RowMultiFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expression to fixed slots in the
        // bindings array. Slot 0 is the root, and slot 1 (tvFileErrorMessage) is reached through
        // its binding tag, so both are absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFileLabel, 2);
        sViewsWithIds.put(R.id.tvProofLabel, 3);
        sViewsWithIds.put(R.id.btn_add_proof, 4);
        sViewsWithIds.put(R.id.ll_choose_file, 5);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means everything is invalid. The starting value
     * of -1 sets every bit, so the first executeBindings always runs the binding block.
     */
    private long mDirtyFlags = -1L;

    public RowMultiFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots, indices 0 to 5, which matches the highest index used in
        // sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowMultiFileBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The slot order passed here has to match the parameter order of RowMultiFileBinding's
        // constructor: 4 is the add-proof button, 5 is the file list, 2 is the label container, 1
        // is the error text, and 3 is the proof label. Passing 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RecyclerView) bindings[5],
                (RelativeLayout) bindings[2], (TextView) bindings[1], (PoppinsTextView) bindings[3]);
        // initialize components
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // keep holding binding data.
        mboundView0.setTag(null);
        this.tvFileErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flags with just the invalidate-all bit. That is enough
            // because the 0x3 mask in executeBindings treats 0x2 the same as an item change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the generated id of the item variable. Any other id returns false, so callers can
        // tell that the variable does not belong to this layout.
        if (17 == variableId) {
            setItem((ExpenseCategoryFieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ExpenseCategoryFieldItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs in the item-changed bit rather than replacing the flags, so a pending
            // invalidate-all is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the flags and clears them in one locked step, so a setItem that
            // races with this call re-marks the binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpenseCategoryFieldItem Item = mItem;
        java.lang.String itemFileError = null;
        boolean itemFileErrorEmpty = false;
        int itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone = 0;

        // Runs when the item changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                if (Item != null) {
                    // read item.fileError
                    itemFileError = Item.getFileError();
                }


                // A null item or a null fileError leaves itemFileErrorEmpty false, so the error
                // view ends up VISIBLE with null text.
                if (itemFileError != null) {
                    // read item.fileError.isEmpty()
                    itemFileErrorEmpty = itemFileError.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemFileErrorEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.fileError.isEmpty() ? View.GONE : View.VISIBLE
                itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone = ((itemFileErrorEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFileErrorMessage.setVisibility(itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone);
            // The text is set even when the view is hidden, so an old message never lingers if the
            // view becomes visible later.
            TextViewBindingAdapter.setText(this.tvFileErrorMessage, itemFileError);
        }
    }
}
