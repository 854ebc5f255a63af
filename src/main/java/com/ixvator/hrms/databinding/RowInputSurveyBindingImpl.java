/*
 * Binds a SurveyQuestionListItem to the survey row's edit text in both directions. setData marks a
 * dirty bit and requests a rebind. executeBindings then writes the item's input into the edit text
 * and installs a text watcher. The watcher's change callback goes to the item's onTextChanged, and
 * its inverse listener writes the text back with setInput. One OnTextChangedImpl is kept and
 * repointed at each new item. The label and input layout are only exposed as fields and get no
 * bound values here.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowInputSurveyBindingImpl extends RowInputSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText etInput;
    // listeners
    private OnTextChangedImpl mDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text from the edit text and stores it on the bound item; with no item
        // the text is not kept.
        @Override
        public void onChange() {
            // Inverse of data.getInput()
            //         is data.setInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ixvator.base.pojo.survey.SurveyQuestionListItem data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    static {
        sIncludes = null;
        // Views with ids but no binding expression get fixed slots: the label at 2 and the input
        // layout at 3, after root 0 and the tagged edit text at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSurveyLabel, 2);
        sViewsWithIds.put(R.id.et_row, 3);
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RowInputSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the slot array mapBindings fills, one slot per view read by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowInputSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
                , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
        );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find the root layout and the edit text during mapping.
        this.boundLayout.setTag(null);
        this.etInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.etInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; together with 0x1 from setData it forms the 0x3 mask that
            // both blocks in executeBindings test.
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
        // Only variable id 5 is accepted, matching notifyPropertyChanged(5) in setData.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.survey.SurveyQuestionListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.survey.SurveyQuestionListItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock keeps a bit set by a concurrent
            // setData for the next pass.
            mDirtyFlags = 0;
        }
        // field mData
        com.ixvator.base.pojo.survey.SurveyQuestionListItem mData = this.mData;
        OnTextChangedImpl javaLangObjectNullMDataMDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull = null;
        java.lang.String mDataGetInput = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (mData != null) {
                // read mData.getInput()
                mDataGetInput = mData.getInput();

                // The listener object is created once and reused; setValue repoints it at the
                // current item.
                if (mDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull == null) {
                    mDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull = new OnTextChangedImpl();
                }
                javaLangObjectNullMDataMDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull = mDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull.setValue(mData);
            }
        }
        // With a null item, mDataGetInput and the change callback both stay null. The text is
        // cleared and no change callback is registered, though the inverse listener still is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, mDataGetInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)(((OnTextChangedImpl) null) != (javaLangObjectNullMDataMDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull) ? javaLangObjectNullMDataMDataComIxvatorBaseUtilsOnTextChangedTextViewBindingAdapterNull : null), (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.ixvator.base.pojo.survey.SurveyQuestionListItem value;
        /**
         * Returns null for a null item, so the caller registers no change callback that would
         * dereference it.
         */
        public OnTextChangedImpl setValue(com.ixvator.base.pojo.survey.SurveyQuestionListItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four values unchanged. It is reached only while registered, which needs
            // a non-null item at bind time.
            value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }

}
