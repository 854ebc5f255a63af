/*
 * Keeps a petty expense row's amount, bill and remark inputs in two-way sync with a
 * PettyExpenseItem. setData stores the item and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings, scheduled by requestRebind, copies the item's values into the three inputs
 * when either bit is set, and attaches the three text-change listeners only when bit 0x2 is set.
 * Each listener reads the edited text back and writes it into whichever item mData holds at that
 * moment, so typing updates the model without a rebind. The other fifteen views are only located
 * and passed to the parent's fields.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.pettycash.PettyExpenseItem;
import com.ixvator.hrms.R;

public class RowPettyExpenseBindingImpl extends RowPettyExpenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText amountInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText billInput;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText remarkInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountTextChanged = new androidx.databinding.InverseBindingListener() {

        // Runs after each text change on amountInput once its watcher is attached, including text
        // set by a later executeBindings pass, so the shown value is written back into the item.
        @Override
        public void onChange() {
            // Inverse of data.amount
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PettyExpenseItem data = mData;

            // With no item bound, the edit is dropped instead of throwing.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // Amount is stored as an int, so the text goes through this class's parse with the
                // current amount as the second argument rather than being assigned directly.
                data.setAmount(RowPettyExpenseBindingImpl.parse(callbackArg_0, data.getAmount()));
            }
        }
    };
    /**
     * Bill and remark are Strings, so their listeners store the field text as is, with no parse
     * step.
     */
    private androidx.databinding.InverseBindingListener billTextChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of data.bill
            //         is data.setBill((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PettyExpenseItem data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setBill(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the bill listener but writes into remark.
     */
    private androidx.databinding.InverseBindingListener remarkTextChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of data.remark
            //         is data.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            PettyExpenseItem data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RowPettyExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 is the root, 1 to 3 are the three bound inputs, and 4 to 18 come from
        // sViewsWithIds. The inputs are found through their binding tags, not through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RowPettyExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields, not slot order: btnAddProof comes from
        // slot 13, btnDelete from slot 4 and tiDate from slot 18.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
                , (android.widget.EditText) bindings[7]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[18]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (com.ixvator.base.utils.PoppinsTextView) bindings[12]
                , (android.widget.TextView) bindings[15]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three inputs stay private because only this class binds text to them; clearing each
        // tag removes the binding tag mapBindings used to find it.
        this.amountInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.amountInput.setTag(null);
        this.billInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.billInput.setTag(null);
        this.remarkInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.remarkInput.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass both fills the inputs and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it in: a full invalidation also covers the data case,
            // since executeBindings tests 0x3 for the text.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "data"
        if (5 == variableId) {
            setData((PettyExpenseItem) variable);
        }
        else {
            // Returns false for any id other than data's id 5.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the item never reach the
        // views; only setData or invalidateAll refreshes them.
        return false;
    }

    public void setData(@Nullable PettyExpenseItem Data) {
        // notifyPropertyChanged(5) informs listeners on this binding, and requestRebind schedules
        // executeBindings. With a null item, the next pass shows "0" in amount and sets bill and
        // remark to null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setData that lands during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRemark = null;
        PettyExpenseItem data = mData;
        int dataAmount = 0;
        java.lang.String dataAmountJavaLangStringInt = null;
        java.lang.String dataBill = null;

        // 0x3 matches both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item dataAmount stays 0, so amount becomes "0" and bill and remark
                // stay null.
                if (data != null) {
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.bill
                    dataBill = data.getBill();
                    // read data.amount
                    dataAmount = data.getAmount();
                }

                // read ("") + (data.amount)
                dataAmountJavaLangStringInt = ("") + (dataAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips values equal to the current text, so a rebind with unchanged values
            // leaves the cursor alone. On the first pass this runs before the watchers are
            // attached, so the initial fill does not echo back into the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, dataAmountJavaLangStringInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billInput, dataBill);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, dataRemark);
        }
        // Listeners are attached only on a full invalidation, such as the constructor's. A later
        // setData sets only 0x1 and keeps the same listeners, which follow the new item because
        // each reads mData at edit time.
        if ((dirtyFlags & 0x2L) != 0) {
            // setTextWatcher installs one TextWatcher that calls the InverseBindingListener after
            // each change; the three nulls leave the before, on and after callbacks unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkTextChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // Slots start at 4 because slots 1 to 3 go to the tagged inputs; mapBindings places each
        // id's view at the slot given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.ti_expense_type, 5);
        sViewsWithIds.put(R.id.sp_expense_type, 6);
        sViewsWithIds.put(R.id.et_date, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.et_bill_number, 9);
        sViewsWithIds.put(R.id.et_remarks, 10);
        sViewsWithIds.put(R.id.rlChooseFiles, 11);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 12);
        sViewsWithIds.put(R.id.btn_add_proof, 13);
        sViewsWithIds.put(R.id.rl_file_view, 14);
        sViewsWithIds.put(R.id.tvFilename, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.tv_file_error_message, 17);
        sViewsWithIds.put(R.id.ti_date, 18);
    }
}
