/*
 * Concrete binding for activity_add_expense_new: it fills the view fields and keeps the expense
 * title two-way bound to viewModel.expenseRequest.title. The constructor collects the layout's
 * views into a 29-slot array. Slots 2 to 28 are found by ID through sViewsWithIds, while slots 0
 * and 1 are the root and the title input, which are found through their binding tags. Changes are
 * tracked in mDirtyFlags: bit 0x1 means the view model was replaced, and bit 0x2 means a full
 * rebind. Setters raise a bit and request a rebind, and executeBindings later takes and clears the
 * flags under the lock. It then pushes the title into the input, while the inverse listener copies
 * user edits back into the request.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class ActivityAddExpenseNewBindingImpl extends ActivityAddExpenseNewBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view resource ID to its slot in the array that mapBindings fills. The slot
        // numbers here are the indexes the constructor reads back when it casts each view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.et_expense_title, 6);
        sViewsWithIds.put(R.id.ti_project_list, 7);
        sViewsWithIds.put(R.id.sp_project_list, 8);
        sViewsWithIds.put(R.id.clBusinessCode_CostCenter, 9);
        sViewsWithIds.put(R.id.tvBusinessCodeLabel, 10);
        sViewsWithIds.put(R.id.tvCostCenterLabel, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.tvBusinessCode, 13);
        sViewsWithIds.put(R.id.tvCostCenter, 14);
        sViewsWithIds.put(R.id.ti_currency_list, 15);
        sViewsWithIds.put(R.id.sp_currency_list, 16);
        sViewsWithIds.put(R.id.et_exchange_rate, 17);
        sViewsWithIds.put(R.id.et_base_currency, 18);
        sViewsWithIds.put(R.id.switchAssociation, 19);
        sViewsWithIds.put(R.id.tiTraveldesk, 20);
        sViewsWithIds.put(R.id.sp_traveldesk, 21);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 22);
        sViewsWithIds.put(R.id.btn_ocr, 23);
        sViewsWithIds.put(R.id.btn_add_expense, 24);
        sViewsWithIds.put(R.id.rv_expense, 25);
        sViewsWithIds.put(R.id.ll_action, 26);
        sViewsWithIds.put(R.id.btn_save_as_draft, 27);
        sViewsWithIds.put(R.id.btn_submit, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only view with a binding expression. It is kept private and is not exposed as a public
     * field.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expenseRequest.title
            // is viewModel.expenseRequest.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.expenseRequest != null
            boolean viewModelExpenseRequestJavaLangObjectNull = false;
            // viewModel
            com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.expenseRequest
            com.ixvator.base.pojo.expense.ExpenseNewRequest viewModelExpenseRequest = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpenseRequest = viewModel.getExpenseRequest();

                viewModelExpenseRequestJavaLangObjectNull = (viewModelExpenseRequest) != (null);
                if (viewModelExpenseRequestJavaLangObjectNull) {




                    viewModelExpenseRequest.setTitle(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddExpenseNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: indexes 0 to 28, which cover the two tagged views plus the 27
        // entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityAddExpenseNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[24]
                , (com.ixvator.base.utils.RobotoTextView) bindings[23]
                , (android.widget.Button) bindings[27]
                , (android.widget.Button) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[18]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[17]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.AutoCompleteTextView) bindings[16]
                , (android.widget.AutoCompleteTextView) bindings[8]
                , (android.widget.AutoCompleteTextView) bindings[21]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[15]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[20]
                , (com.ixvator.base.utils.RobotoTextView) bindings[13]
                , (com.ixvator.base.utils.RobotoTextView) bindings[10]
                , (com.ixvator.base.utils.RobotoTextView) bindings[14]
                , (com.ixvator.base.utils.RobotoTextView) bindings[11]
                , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[22]
                , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[4]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the two bound views, so that tag is free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it instead of
        // creating a new one.
        setRootTag(root);
        // Schedules the first binding pass, which fills the title and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x2 covers everything that 0x1 triggers in executeBindings, so
                // dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views are not updated during this call.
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
        // 39 is the same property ID that setViewModel passes to notifyPropertyChanged. Any other
        // ID returns false, to tell the caller that this binding has no such variable.
        if (39 == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setViewModel((com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2. Only the title is refreshed for this bit, and the watcher
            // is not installed again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made in code to the request's title show up only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a setter called during this pass
        // raises fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpenseRequestTitle = null;
        com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel viewModel = mViewModel;
        com.ixvator.base.pojo.expense.ExpenseNewRequest viewModelExpenseRequest = null;

        // A null viewModel or expenseRequest leaves the title null, which is then written to the
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.expenseRequest
                    viewModelExpenseRequest = viewModel.getExpenseRequest();
                }


                if (viewModelExpenseRequest != null) {
                    // read viewModel.expenseRequest.title
                    viewModelExpenseRequestTitle = viewModelExpenseRequest.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter skips the write when the text is unchanged. That keeps the
            // cursor in place and stops the inverse listener from feeding the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelExpenseRequestTitle);
        }
        // Only a full rebind (0x2) installs the watcher. The constructor's invalidateAll does this
        // on the first pass, and a later setViewModel sets only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            // The three plain callbacks are null, so only the inverse listener reacts to text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
