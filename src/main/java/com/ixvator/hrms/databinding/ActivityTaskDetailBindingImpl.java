package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds activity_task_detail: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityTaskDetailBindingImpl extends ActivityTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_at_rate, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_attachment, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_chart, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnCompleted, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnPending, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_send, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_smiley, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.clButtons, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.comment_layout, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.etMessage, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_close, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_my_logo, 13);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_choose_file, 14);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvComments, 15);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvFiles, 16);
        sViewsWithIds.put(com.ixvator.hrms.R.id.toolbar, 17);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvAssignedByLabel, 18);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvAssignedByName, 19);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvAssignedTo, 20);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvAssignedToLabel, 21);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCategory, 22);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCategoryLabel, 23);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvChangeStatus, 24);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCommentsLabel, 25);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_file_error_message, 26);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvFilename, 27);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvFilesLabel, 28);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvNoDataFound, 29);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvNoDataFoundComments, 30);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRemarks, 31);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRemarksLabel, 32);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvStartEndDate, 33);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvStartEndDateLabel, 34);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTaskName, 35);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTaskStatus, 36);
        sViewsWithIds.put(com.ixvator.hrms.R.id.vw1, 37);
        sViewsWithIds.put(com.ixvator.hrms.R.id.vw2, 38);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (CardView) bindings[9]
            , (EditText) bindings[10]
            , (Guideline) bindings[11]
            , (ImageView) bindings[12]
            , (CircleImageView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[16]
            , (Toolbar) bindings[17]
            , (RobotoTextView) bindings[18]
            , (RobotoTextView) bindings[19]
            , (RobotoTextView) bindings[20]
            , (RobotoTextView) bindings[21]
            , (RobotoTextView) bindings[22]
            , (RobotoTextView) bindings[23]
            , (RobotoTextView) bindings[24]
            , (PoppinsSemiBoldTextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (PoppinsSemiBoldTextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (RobotoTextView) bindings[31]
            , (RobotoTextView) bindings[32]
            , (RobotoTextView) bindings[33]
            , (RobotoTextView) bindings[34]
            , (PoppinsSemiBoldTextView) bindings[35]
            , (RobotoTextView) bindings[36]
            , (View) bindings[37]
            , (View) bindings[38]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // This layout has no variables.
        boolean variableSet = false;
        return variableSet;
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
    }
}
