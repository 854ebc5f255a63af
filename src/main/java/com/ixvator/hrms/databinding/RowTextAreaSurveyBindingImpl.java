/*
 * Binds one survey question row. A SurveyQuestionListItem held in mData drives the text of the
 * tiRow input. Edits flow back two ways: an inverse listener stores the whole string with
 * setTextField, and an OnTextChangedImpl forwards each change to the item's onTextChanged. setData
 * and invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then pushes the text and the text watcher into the view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.base.pojo.survey.SurveyQuestionListItem;
import com.ixvator.hrms.R;

public class RowTextAreaSurveyBindingImpl extends RowTextAreaSurveyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These are slot numbers in the array filled by mapBindings. Slots 0 and 1 are not listed
        // here; they are the root and the input view, which the layout marks for binding.
        sViewsWithIds.put(R.id.tvSurveyLabel, 2);
        sViewsWithIds.put(R.id.et_row, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // Writes the edited text back into the bound item
    private androidx.databinding.InverseBindingListener tiRowTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.textField
            java.lang.String tiRowTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiRow);
            // mData is read at the moment of the edit, so text typed while no item is bound is
            // dropped by the null check below.
            SurveyQuestionListItem d = mData;


            if (d != null) {
                d.setTextField(tiRowTextString);
            }
        }
    };
    /**
     * Cached across rebinds and repointed at the current item by setValue, so a rebind does not
     * allocate a new listener.
     */
    private com.ixvator.hrms.databinding.RowTextAreaSurveyBindingImpl.OnTextChangedImpl mDataOnTextChanged;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RowTextAreaSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, input, label and input layout, indexed as sViewsWithIds and the
        // constructor below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowTextAreaSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on. setRootTag then sets the root's tag,
        // so this clearing must come first.
        this.rootView.setTag(null);
        this.tiRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
            // executeBindings picks up.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the same id that setData reports through notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.survey.SurveyQuestionListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.survey.SurveyQuestionListItem Data) {
        this.mData = Data;
        synchronized (this) {
            // Marks the item dirty and requests a rebind; the view is not touched until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the item do not trigger a rebind;
        // only setData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setData arriving during the
            // rebind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTextField = null;
        com.ixvator.base.pojo.survey.SurveyQuestionListItem data = mData;
        com.ixvator.hrms.databinding.RowTextAreaSurveyBindingImpl.OnTextChangedImpl dataOnTextChangedJavaLangObjectNullJavaLangStringJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullData = null;

        // Example: after setData the bits are 0x1, and 0x1 & 0x3 is nonzero, so this block runs.
        // After invalidateAll, 0x2 & 0x3 also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null this block is skipped, leaving both the text and the
                // OnTextChanged callback null for the step below.
                if (data != null) {
                    // read data.textField
                    dataTextField = data.getTextField();

                    if (mDataOnTextChanged == null) {
                        mDataOnTextChanged = new com.ixvator.hrms.databinding.RowTextAreaSurveyBindingImpl.OnTextChangedImpl();
                    }
                    dataOnTextChangedJavaLangObjectNullJavaLangStringJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullData = mDataOnTextChanged.setValue(data);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiRow, dataTextField);
            // Installs the forwarding callback and the inverse listener together; the listener
            // receives each edit and writes it back through setTextField.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiRow
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)dataOnTextChangedJavaLangObjectNullJavaLangStringJavaLangObjectNullJavaLangObjectNullJavaLangObjectNullData
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , tiRowTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.ixvator.base.pojo.survey.SurveyQuestionListItem value;
        public OnTextChangedImpl setValue(com.ixvator.base.pojo.survey.SurveyQuestionListItem value) {
            this.value = value;
            // Returns itself only when it holds an item, so callers get null instead of a listener
            // that would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // value was set by the last setValue in executeBindings, so this call reaches the item
            // bound at that rebind.
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
