package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.CustomOnePageViewPager;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds activity_my_team_calender: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityMyTeamCalenderBindingImpl extends ActivityMyTeamCalenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnApply, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnInfo, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_profile, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tabs, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.toolbar, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_content, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.view_pager, 8);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityMyTeamCalenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMyTeamCalenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[5]
            , (RobotoTextView) bindings[6]
            , (RobotoBoldTextView) bindings[7]
            , (CustomOnePageViewPager) bindings[8]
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
