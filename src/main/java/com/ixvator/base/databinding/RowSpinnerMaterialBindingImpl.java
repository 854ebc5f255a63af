/*
 * Binds a FormFieldItem to the spinner row in both directions. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes a snapshot
 * of the bits and clears them under the lock. For either bit it pushes selectedText, FIELDNAME and
 * the mandatory flag into the views, and it installs the text watcher only for bit 0x2. When the
 * user edits spRow, the inverse listener copies the text back into the current item's
 * selectedText.
 */
package com.ixvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvator.base.BR;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public class RowSpinnerMaterialBindingImpl extends RowSpinnerMaterialBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener spRowandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String captureTextToNode = TextViewBindingAdapter.getTextString(spRow);
        // read the bound item once
        com.ixvator.base.pojo.request.FormFieldItem item = mItem;
        // item != null
        boolean javaLangObjectNullItem = false;
        // item.setSelectedText(captureTextToNode)
        boolean itemJavaLangObjectNull = false;

        // With no item bound, the edited text is not stored anywhere.
        javaLangObjectNullItem = (item) != (null);
        if (javaLangObjectNullItem) {
            itemJavaLangObjectNull = true;
        }
        if (itemJavaLangObjectNull) {
            item.setSelectedText(((String) (captureTextToNode)));
        }
    }
  };

  public RowSpinnerMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the input layout and 2 the AutoCompleteTextView,
    // matching the indexes read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RowSpinnerMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AutoCompleteTextView) bindings[2]
        , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tags once the views have been mapped.
    this.mboundView0.setTag(null);
    this.spRow.setTag(null);
    this.tiSpinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 on its own still passes
        // the 0x3 mask, so the item is re-read anyway.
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
    // BR.item is the only variable handled; any other id returns false and leaves state untouched.
    if (BR.item == variableId) {
      setItem((com.ixvator.base.pojo.request.FormFieldItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending 0x2, so a setItem call right after construction still leads to the
      // watcher being installed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
        // Copying and zeroing inside the lock means a setItem made while bindings run sets fresh
        // bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.ixvator.base.pojo.request.FormFieldItem item = mItem;
    java.lang.String itemFIELDNAME = null;
    java.lang.String itemSelectedText = null;
    boolean jitemISMANDATORYGcsInt1 = false;
    int ItemISMANDATORY = 0;
    java.lang.Integer itemISMANDATORY = null;

    // Bit 0x1 (new item) and bit 0x2 (full invalidation) both require the item to be re-read.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null item these reads are skipped and safeUnbox turns the null Integer into
            // 0, so required is false; for example, ISMANDATORY 1 gives required true, while 0, 2
            // or null give false.
            if (item != null) {
                // read item.FIELDNAME
                itemFIELDNAME = item.getFIELDNAME();
                // read item.selectedText
                itemSelectedText = item.getSelectedText();
                // read item.ISMANDATORY
                itemISMANDATORY = item.getISMANDATORY();
            }


            // read ViewDataBinding.safeUnbox(item.ISMANDATORY)
            ItemISMANDATORY = ViewDataBinding.safeUnbox(itemISMANDATORY);
            // read ViewDataBinding.safeUnbox(item.ISMANDATORY) == 1
            jitemISMANDATORYGcsInt1 = (ItemISMANDATORY) == ((int) (1));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Writes selectedText into the field; with a null item or a null value, the text passed is
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spRow, itemSelectedText);
        this.tiSpinner.setHint(itemFIELDNAME);
        this.tiSpinner.setRequired(jitemISMANDATORYGcsInt1);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Installed only on full invalidation, so later setItem calls do not replace the watcher;
        // the three null callbacks leave the inverse listener as its only action.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.spRow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, spRowandroidTextAttrChanged);
    }
  }
  /**
   * Starts with all bits set; this initializer runs before the constructor body, and the body's
   * invalidateAll sets it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
