/*
 * Concrete binding for a document request row with two-way text binding. The document name and
 * reason of the current AddDocumentRequestItem are written into two edit texts, and edits typed
 * into those fields are written back into the same item. setDocument and invalidateAll set dirty
 * bits and request a rebind, and executeBindings uses those bits to refresh the texts, reinstall
 * the text watchers, or both. Views with ids sit at slots 3–16; slots 0–2 hold the root and the
 * two edit texts, which the layout binds by expression and this class keeps private.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowAddDocumentBindingImpl extends RowAddDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 3 because indices 0, 1 and 2 belong to the views bound by expression
        // rather than by id.
        sViewsWithIds.put(R.id.ti_document_name, 3);
        sViewsWithIds.put(R.id.tvFileLabel, 4);
        sViewsWithIds.put(R.id.btn_add_proof, 5);
        sViewsWithIds.put(R.id.ll_choose_file, 6);
        sViewsWithIds.put(R.id.iv_file_type, 7);
        sViewsWithIds.put(R.id.tvFilename, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.tv_file_error_message, 10);
        sViewsWithIds.put(R.id.ti_end_date, 11);
        sViewsWithIds.put(R.id.ti_reminder_date, 12);
        sViewsWithIds.put(R.id.ti_reason, 13);
        sViewsWithIds.put(R.id.btn_delete, 14);
        sViewsWithIds.put(R.id.btn_view, 15);
        sViewsWithIds.put(R.id.btn_add, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Edit text for the document name; executeBindings sets both its text and its watcher.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    /**
     * Edit text for the reason, handled the same way as the name field.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reached through the watcher that executeBindings installs, each time the name field's
        // text changes. The new text goes to setDOCUMENTNAME on the current item.
        @Override
        public void onChange() {
            // Inverse of document.DOCUMENTNAME
            //         is document.setDOCUMENTNAME((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.ixvator.base.pojo.more.AddDocumentRequestItem document = mDocument;
            boolean documentJavaLangObjectNull = false;

            // With no document the edit is dropped. Nothing stores it and no flag is set, so the
            // field simply keeps the typed text.
            documentJavaLangObjectNull = (document) != (null);
            if (documentJavaLangObjectNull) {
                document.setDOCUMENTNAME(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path for the reason field, ending in setREASON.
        @Override
        public void onChange() {
            // Inverse of document.REASON
            //         is document.setREASON((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.ixvator.base.pojo.more.AddDocumentRequestItem document = mDocument;
            boolean documentJavaLangObjectNull = false;

            // As with the name field, a null document means the typed reason is not kept.
            documentJavaLangObjectNull = (document) != (null);
            if (documentJavaLangObjectNull) {
                document.setREASON(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RowAddDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the three expression-bound views at 0–2 plus the ids at 3–16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowAddDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. btnAdd is slot 16 yet comes first, and
        // tiReason (slot 13) precedes tiReminderDate (slot 12).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[13]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The three expression-bound views are kept in private fields rather than public ones, and
        // their binding tags are cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for installing the text watchers. It also matches the 0x3 mask,
                // so the texts are refreshed in the same pass.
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
        // 7 is the id that setDocument itself notifies with. Any other id leaves the binding
        // untouched and returns false.
        if (7 == variableId) {
            setDocument((com.ixvator.base.pojo.more.AddDocumentRequestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable com.ixvator.base.pojo.more.AddDocumentRequestItem Document) {
        // The item is stored before the flag is set, so the next executeBindings reads the new
        // one.
        this.mDocument = Document;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. After construction the flags are 0x2;
            // setDocument makes them 0x3, and the next pass both sets the texts and installs the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners registered on this binding that the document changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes made to it elsewhere reach the views only after
        // setDocument or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setDocument that arrives during this
        // pass therefore sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentDOCUMENTNAME = null;
        // The item is read once, so both getters see the same object.
        com.ixvator.base.pojo.more.AddDocumentRequestItem document = mDocument;
        java.lang.String documentREASON = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null document leaves both strings null, and setText with null empties the
                // fields.
                if (document != null) {
                    // read document.DOCUMENTNAME
                    documentDOCUMENTNAME = document.getDOCUMENTNAME();
                    // read document.REASON
                    documentREASON = document.getREASON();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The setText adapter leaves a view alone when its current text already matches, so
            // text that came from typing is not written back again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, documentDOCUMENTNAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, documentREASON);
        }
        // Only the 0x2 bit installs watchers. A pass triggered by setDocument alone (0x1)
        // refreshes the texts and keeps the watchers already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change inverse listener is supplied; with the other three callbacks
            // null, no other text events are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
}
