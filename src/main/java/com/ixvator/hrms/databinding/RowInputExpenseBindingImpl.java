/*
 * Keeps the expense input row's edit text and the bound ExpenseCategoryFieldItem in step in both
 * directions. Setters record a dirty bit and request a rebind. executeBindings later copies the
 * item's input text and disabled flag onto the views and, on a full invalidate, installs a text
 * watcher. That watcher drives two paths: the inverse listener writes the edited text back through
 * setInput, and the OnTextChanged callback hands each change, with the current listener, to the
 * item's onChange. The dirty bits are read and cleared under a lock on the instance.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.generated.callback.OnTextChanged;

public class RowInputExpenseBindingImpl extends RowInputExpenseBinding implements OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText etInput;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged callback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text's content changes; the text is read fresh from the view, not
        // taken from a callback argument.
        @Override
        public void onChange() {
            // Inverse of data.getInput()
            //         is data.setInput((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem data = mData;

            dataJavaLangObjectNull = (data) != (null);
            // With no item bound the edit is dropped, so typing before setData reaches no model.
            if (dataJavaLangObjectNull) {
                data.setInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    static {
        // With no included layouts and no id-only views, all three views are found through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * makes the first pass do all work.
     */
    private long mDirtyFlags = -1L;

    public RowInputExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root LinearLayout, 1 the
        // IxvatorTextInputLayout and 2 the TextInputEditText, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowInputExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
        );
        // Clears the tags used while mapping; setRootTag then ties this binding to the root view.
        this.etRow.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.etInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.etInput.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnTextChanged(this, 1);
        // callback uses source id 1 and this instance as listener, so text changes come back
        // through _internalCallbackOnTextChanged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes both checks in executeBindings (0x4 & 0x6 and 0x4 & 0x4 are
            // non-zero), so a full invalidate rebinds values and reinstalls the text watcher.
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
        boolean variableSet = true;
        // 21 selects the listener and 5 the item, matching the ids passed to notifyPropertyChanged
        // in the setters. Any other id is refused with false.
        if (21 == variableId) {
            setListner((com.ixvator.base.interfaces.OnItemClick) variable);
        } else if (5 == variableId) {
            setData((com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListner(@Nullable com.ixvator.base.interfaces.OnItemClick Listner) {
        this.mListner = Listner;
        synchronized (this) {
            // Bit 0x1 alone changes no view, because executeBindings only tests 0x6 and 0x4. The
            // listener is read when a text change arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x2 makes the next pass refresh the text and enabled state from the new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile sets a bit for the
        // next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mListner
        com.ixvator.base.interfaces.OnItemClick mListner = this.mListner;
        // field mData
        com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem mData = this.mData;

        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String dataGetInput = null;
                java.lang.Boolean dataGetDisabled = null;

                if (mData != null) {
                    // read data.getInput()
                    dataGetInput = mData.getInput();
                    // read data.getDisabled()
                    dataGetDisabled = mData.getDisabled();
                }
                // read !safeUnbox(data.getDisabled())
                boolean dataGetDisabled1 = !androidx.databinding.ViewDataBinding.safeUnbox(dataGetDisabled);

                // safeUnbox maps a null Boolean to false, so a null item or a null disabled flag
                // leaves the field enabled; disabled true gives setEnabled(false).
                etRow.setEnabled(dataGetDisabled1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, dataGetInput);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only when 0x4 is set, so later setData calls leave the existing watcher in
            // place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)callback, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputTextAttrChanged);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // listner
        com.ixvator.base.interfaces.OnItemClick mListner = this.mListner;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            // The listener passed is whatever was last set, possibly null. onChange receives the
            // new text, while start, before and count are not passed on.
            data.onChange(((java.lang.CharSequence) (callbackArg_0)), mListner);
        }
    }
}
