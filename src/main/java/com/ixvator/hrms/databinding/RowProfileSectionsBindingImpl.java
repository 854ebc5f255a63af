/*
 * Concrete binding for the profile-section row. It maps the inflated views into a slot array,
 * keeps a dirty-bit mask, and pushes the name into the header text view on rebind. setName and
 * invalidateAll only set bits and request a rebind. executeBindings later reads and clears the
 * mask under the same lock and calls setText when either bit is set. Bit 0x1 marks a changed name
 * and bit 0x2 marks a full invalidation.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowProfileSectionsBindingImpl extends RowProfileSectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-bearing child to its slot in the bindings array; slots 0 and 1, the root
        // and the name text view, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_edit, 2);
        sViewsWithIds.put(R.id.ll_view_mode, 3);
        sViewsWithIds.put(R.id.rv_feilds, 4);
        sViewsWithIds.put(R.id.ll_actions, 5);
        sViewsWithIds.put(R.id.btn_cancel_section, 6);
        sViewsWithIds.put(R.id.btn_save_section, 7);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Starts with every bit set; the constructor replaces it with the invalidate-all bit before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public RowProfileSectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the name text view and the six id-bearing children listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowProfileSectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the current name, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the name variable's id is handled; any other id returns false so the caller knows
        // nothing was set.
        if (25 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // OR-ing keeps any pending invalidate-all bit, so both reasons stay pending until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so listeners on this binding are told the
        // name changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setName that lands while binding runs sets a fresh
            // bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        // After setName alone the mask is 0x1, and 0x1 & 0x3 = 1, so the text is set. After the
        // constructor the mask is 0x2, also nonzero. With 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
}
