/*
 * Pushes a timesheet HeaderValue into one row. Four text views show the model's client id, date,
 * employee id and project name, and a checkbox is checked when the selected-items list holds the
 * model's log id and hidden when the model is marked as project-mapped. Each setter stores its
 * value, sets one dirty bit and requests a rebind; executeBindings later takes and clears the bits
 * under the lock and updates only the views whose inputs changed. Click and long click on the root
 * go through two callback wrappers to the item listener, using the position and model current at
 * the moment of the event.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowMyTimesheetBindingImpl extends RowMyTimesheetBinding implements com.ixvator.hrms.generated.callback.OnLongClickListener.Listener, com.ixvator.hrms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills the six slots from the layout's binding tags. The
        // constructor's cast indices rely on that slot order.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two wrappers are created once per binding and attached to the root only in a
     * full-invalidation pass.
     */
    @NonNull
    private final android.view.View.OnLongClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    // variables
    private long mDirtyFlags = -1L;

    public RowMyTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMyTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        this.cbUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClientName.setTag(null);
        this.tvDate.setTag(null);
        this.tvEmployeeName.setTag(null);
        this.tvProjectName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixvator.hrms.generated.callback.OnLongClickListener(this, 1);
        // Both wrappers exist before invalidateAll, so the pass it schedules attaches non-null
        // listeners. The source ids 1 and 2 are not used by the callback methods below.
        mCallback5 = new com.ixvator.hrms.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. It matches both masks in executeBindings
                // (0x11 and 0x15) and is the only bit that attaches the click listeners, so the
                // first pass fills every view.
                mDirtyFlags = 0x10L;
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
        // Routes the layout's variable ids to the four setters; for example, id 29 goes to
        // setPosition. An unknown id changes nothing and returns false.
        if (24 == variableId) {
            setModel((com.ixvator.base.pojo.timesheet.HeaderValue) variable);
        }
        else if (29 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setSelectedItems((java.util.List) variable);
        }
        else if (18 == variableId) {
            setItemClickListener((com.ixvator.base.interfaces.LongClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by both masks, so a new model refreshes the texts, the checkbox visibility
     * and the checked state in the next pass.
     */
    public void setModel(@Nullable com.ixvator.base.pojo.timesheet.HeaderValue Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by neither mask, so a new position alone updates no view; the click
     * callbacks read mPosition when an event arrives.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested only by the 0x15 mask, so a new selection re-evaluates the checkbox's
     * checked state without rewriting the texts.
     */
    public void setSelectedItems(@Nullable java.util.List SelectedItems) {
        this.mSelectedItems = SelectedItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.ixvator.base.interfaces.LongClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.timesheet.HeaderValue model = mModel;
        java.lang.Integer position = mPosition;
        java.util.List selectedItems = mSelectedItems;
        com.ixvator.base.interfaces.LongClickListener itemClickListener = mItemClickListener;
        java.lang.String modelIsProjectMapped = null;
        java.lang.String modelEMPLOYEEID = null;
        java.lang.String modelCLIENTID = null;
        java.lang.String modelDate = null;
        boolean selectedItemsContainsModelLogId = false;
        int modelIsProjectMappedViewGONEViewVISIBLE = 0;
        java.lang.String modelLogId = null;
        java.lang.String modelPROJECTNAME = null;
        boolean modelIsProjectMapped1 = false;

        // Runs when the model changed or everything is invalid. A null model leaves every value
        // null, so the texts are cleared and the checkbox stays visible.
        if ((dirtyFlags & 0x11L) != 0) {



                if (model != null) {
                    // read model.isProjectMapped
                    modelIsProjectMapped = model.getISMAPPED();
                    // read model.EMPLOYEEID
                    modelEMPLOYEEID = model.getEMPLOYEEID();
                    // read model.CLIENTID
                    modelCLIENTID = model.getCLIENTID();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.PROJECTNAME
                    modelPROJECTNAME = model.getPROJECTNAME();
                }


                // read ("Yes").equalsIgnoreCase(model.isProjectMapped)
                modelIsProjectMapped1 = ("Yes").equalsIgnoreCase(modelIsProjectMapped);
            // equalsIgnoreCase returns false for a null ISMAPPED. For example, "YES" gives true,
            // so visibility becomes 8 (GONE) and the checkbox is hidden, while "No" or null gives
            // 0 (VISIBLE).
            if((dirtyFlags & 0x11L) != 0) {
                if(modelIsProjectMapped1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read _internal.isProjectMappedViewGONEViewVISIBLE = (modelIsProjectMapped1) ? (8) : (0)
                modelIsProjectMappedViewGONEViewVISIBLE = ((modelIsProjectMapped1) ? (8) : (0));
        }
        // Runs when the model, the selection list or everything changed. With a null list the
        // checkbox is unchecked; with a null model the list is searched for a null log id.
        if ((dirtyFlags & 0x15L) != 0) {



                if (model != null) {
                    // read model.logId
                    modelLogId = model.getLogId();
                }


                if (selectedItems != null) {
                    // read selectedItems.contains(model.logId)
                    selectedItemsContainsModelLogId = selectedItems.contains(modelLogId);
                }
        }

        // Checked state and visibility sit in separate blocks because they follow different masks.
        // For example, flags 0x4 alone run only this block.
        if ((dirtyFlags & 0x15L) != 0) {
            com.ixvator.pms.utils.BindingUtils.setChecked(this.cbUser, selectedItemsContainsModelLogId);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.cbUser.setVisibility(modelIsProjectMappedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientName, modelCLIENTID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployeeName, modelEMPLOYEEID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, modelPROJECTNAME);
        }
        // Only the full-invalidation bit attaches the listeners, so they are set on each
        // invalidateAll pass, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnLongClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.ixvator.base.interfaces.LongClickListener itemClickListener = mItemClickListener;



        // Returns the listener's answer, so the listener decides whether the long click is
        // consumed. With no listener, false lets the event pass on to other handlers.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            return itemClickListener.onLongClick(callbackArg_0, position);
        }
        return false;
    }


    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.ixvator.base.interfaces.LongClickListener itemClickListener = mItemClickListener;
        // model
        com.ixvator.base.pojo.timesheet.HeaderValue model = mModel;



        // The click path passes the model as well as the position. With no listener, the click
        // does nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onClick(callbackArg_0, position, model);
        }
    }
}
// flag mapping
//   bitflag 0 (0x1L): model
//   bitflag 1 (0x2L): position
//   bitflag 2 (0x4L): selectedItems
//   bitflag 3 (0x8L): itemClickListener
//   bitflag 4 (0x10L): null
//   bitflag 5 (0x20L): model.isProjectMapped
//   bitflag 6 (0x40L): model.isProjectMapped
// flag mapping end
