/*
 * Keeps the task-detail form's views in step with a TimesheetTaskDetailBaseResponse and an error
 * string, and writes edits in the task-name and description fields back into that response. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The two
 * inverse listeners are attached as text watchers on a full invalidation and copy view text into
 * mData whenever it is non-null. The lock on this object guards mDirtyFlags between setters and
 * the binding pass.
 */
package com.ixvator.timesheet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixvator.timesheet.BR;
import com.ixvator.timesheet.R;
import com.ixvator.timesheet.pojo.TimeLog;
import com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse;

public class FragmentTimesheetTaskDetailBindingImpl extends FragmentTimesheetTaskDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array;
        // slots 0 to 3 are left for the root and the three bound views, which are found by tag
        // instead, giving 30 slots in all (0 to 29).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ti_task_name, 4);
        sViewsWithIds.put(R.id.ti_description, 5);
        sViewsWithIds.put(R.id.ti_status, 6);
        sViewsWithIds.put(R.id.sp_status, 7);
        sViewsWithIds.put(R.id.ti_issue_type, 8);
        sViewsWithIds.put(R.id.sp_issue_type, 9);
        sViewsWithIds.put(R.id.tiPriority, 10);
        sViewsWithIds.put(R.id.spPriority, 11);
        sViewsWithIds.put(R.id.ll_file_attachment, 12);
        sViewsWithIds.put(R.id.rlFileLabel, 13);
        sViewsWithIds.put(R.id.tvProofLabel, 14);
        sViewsWithIds.put(R.id.btn_add_proof, 15);
        sViewsWithIds.put(R.id.rvFilesAttachments, 16);
        sViewsWithIds.put(R.id.rvDynamicFields, 17);
        sViewsWithIds.put(R.id.tvWorklogLabel, 18);
        sViewsWithIds.put(R.id.btnTaskDetailAddWorklog, 19);
        sViewsWithIds.put(R.id.btnRemoveWorklog, 20);
        sViewsWithIds.put(R.id.tiWorklogDate, 21);
        sViewsWithIds.put(R.id.etWorklogDate, 22);
        sViewsWithIds.put(R.id.tiStartTime, 23);
        sViewsWithIds.put(R.id.etStartTime, 24);
        sViewsWithIds.put(R.id.tiEndTime, 25);
        sViewsWithIds.put(R.id.etEndTime, 26);
        sViewsWithIds.put(R.id.ll_action, 27);
        sViewsWithIds.put(R.id.btn_cancel, 28);
        sViewsWithIds.put(R.id.btn_submit, 29);
    }
    // listeners
    private InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when etDescription's text changes and copies the current text into the bound
        // response's remarks, so the model follows the user's typing without a separate save step.
        @Override
        public void onChange() {
            // Inverse of data.remarks
            String dataRemarks = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // data.setREMARKS((java.lang.String))
            boolean dataJavaLangObjectNull = false;
            // data
            TimesheetTaskDetailBaseResponse data = mData;



            // With no response bound the typed text is dropped, not stored anywhere; for example,
            // text typed before setData is called never reaches a model.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setREMARKS(((java.lang.String) (dataRemarks)));
            }
        }
    };
    /**
     * Same pattern for etTaskName: the text goes into the response's task name when a response is
     * bound, and is discarded otherwise.
     */
    private InverseBindingListener etTaskNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.taskName
            String dataTaskName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTaskName);
            // data.setTASKNAME((java.lang.String))
            boolean dataJavaLangObjectNull = false;
            // data
            TimesheetTaskDetailBaseResponse data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setTASKNAME(((java.lang.String) (dataTaskName)));
            }
        }
    };

    /**
     * Bit 0x2 marks data, 0x4 marks fileError and 0x8 marks a full invalidation; the masks 0xa and
     * 0xc in executeBindings combine each variable's bit with 0x8. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentTimesheetTaskDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 30 views of the inflated layout into one array, bound views by tag and the
        // rest by id through sViewsWithIds, and passes it to the private constructor, which casts
        // each slot to its field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTimesheetTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[28]
            , (com.ixvator.base.utils.RobotoTextView) bindings[20]
            , (android.widget.Button) bindings[29]
            , (com.ixvator.base.utils.RobotoTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[25]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[23]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[18]
            );
        // Clears the marker tags used to find these bound views, now that each is held in a field.
        this.etDescription.setTag(null);
        this.etTaskName.setTag(null);
        this.svTimesheetTaskDetail.setTag(null);
        this.tvFileErrorMessage.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with every group dirty, so both texts, the error view
        // and the text watchers are all set once before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, since 0x8 alone already selects every
                // update block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose pass has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a layout variable by its BR id; an id this layout does not declare returns
        // false so the caller can tell the variable was not taken.
        if (BR.logs == variableId) {
            setLogs((com.ixvator.timesheet.pojo.TimeLog) variable);
        }
        else if (BR.data == variableId) {
            setData((com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse) variable);
        }
        else if (BR.fileError == variableId) {
            setFileError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the log only; no dirty bit is set and no rebind is requested, so assigning it alone
     * changes no view.
     */
    public void setLogs(@Nullable TimeLog Logs) {
        this.mLogs = Logs;
    }
    public void setData(@Nullable TimesheetTaskDetailBaseResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Only the data bit is set, so the next pass refreshes the two text fields and leaves
            // the error view and the watchers untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setFileError(@Nullable java.lang.String FileError) {
        this.mFileError = FileError;
        synchronized(this) {
            // Sets only the fileError bit, so the next pass updates the error message's text and
            // visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fileError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimesheetTaskDetailBaseResponse Data = mData;
        java.lang.String fileError = mFileError;
        java.lang.String dataREMARKS = null;
        java.lang.String dataTASKNAME = null;
        boolean fileErrorIsEmpty = false;
        int fileErrorIsEmptyViewGONEViewVISIBLE = 0;

        // Runs on a data change or a full invalidation (0xa = 0x2 | 0x8); a null response leaves
        // both texts null, and the fields are set to null text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Data != null) {
                    // read data.REMARKS
                    dataREMARKS = Data.getREMARKS();
                    // read data.taskName
                    dataTASKNAME = Data.getTASKNAME();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null error leaves fileErrorIsEmpty false, so the message is shown: null gives
                // VISIBLE, an empty string gives GONE, and any non-empty text gives VISIBLE with
                // that text.
                if (fileError != null) {
                    // read fileError.isEmpty()
                    fileErrorIsEmpty = fileError.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(fileErrorIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read fileError.isEmpty() ? View.GONE : View.VISIBLE
                fileErrorIsEmptyViewGONEViewVISIBLE = ((fileErrorIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // On a full invalidation the texts are written before the watchers are attached below, so
        // the first fill does not call back into mData; on later data changes the watchers are
        // present and write the same values back.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, dataREMARKS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTaskName, dataTASKNAME);
        }
        // Watchers are attached only when bit 0x8 is set, that is after invalidateAll, and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTaskName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTaskNameandroidTextAttrChanged);
        }
        // Runs on a fileError change or a full invalidation (0xc = 0x4 | 0x8), applying visibility
        // and text together.
        if ((dirtyFlags & 0xcL) != 0) {

            this.tvFileErrorMessage.setVisibility(fileErrorIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileErrorMessage, fileError);
        }
    }
}
