/*
 * Concrete binding for row_review_card that pushes a ReviewCardItem and a RatingScaleBaseResponse
 * into the card's views and writes user edits back into the item. Setters store a variable, set
 * its bit in mDirtyFlags and schedule a rebind. executeBindings later takes and clears the bits
 * and refreshes only the views that depend on what changed, so several setter calls before a
 * rebind are applied in one pass. Two inverse listeners, attached on a full refresh, copy the
 * feedback text and the star rating from the views back into the current item.
 */
package com.ixvator.ats.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.ats.BR;
import com.ixvator.ats.R;
import com.ixvator.ats.pojo.RatingScaleBaseResponse;
import com.ixvator.ats.pojo.ReviewCardItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public class RowReviewCardBindingImpl extends RowReviewCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline and spinner get slots 6 and 7 by id. Slots 0 to 5 hold the views found by
        // binding tags, so 8 slots are mapped in total.
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.spRating, 7);
    }
    @NonNull
    private final LinearLayout llReviewCard;
    @NonNull
    private final FrameLayout flRating;
    @NonNull
    private final TextInputEditText etFeedback;

    public RowReviewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 card root, 1 skill name, 2 rating frame, 3 rating bar, 4 feedback layout, 5
     * feedback text. The tagged views have their tags cleared once they are mapped.
     */
    private RowReviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (AppCompatRatingBar) bindings[3]
            , (AppCompatSpinner) bindings[7]
            , (IxvatorTextInputLayout) bindings[4]
            , (RobotoSemiboldTextView) bindings[1]
            );
        this.llReviewCard = (LinearLayout) bindings[0];
        this.llReviewCard.setTag(null);
        this.flRating = (FrameLayout) bindings[2];
        this.flRating.setTag(null);
        this.etFeedback = (TextInputEditText) bindings[5];
        this.etFeedback.setTag(null);
        this.ratingBar.setTag(null);
        this.tiFeedback.setTag(null);
        this.tvSkillName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. It falls inside both update masks and is the only bit
                // that triggers the listener setup.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails at the cast.
        if (BR.rating == variableId) {
            setRating((RatingScaleBaseResponse) variable);
        }
        else if (BR.data == variableId) {
            setData((ReviewCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable RatingScaleBaseResponse Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Bit 0x1 means the rating changed. OR-ing keeps any bits set by earlier calls that
            // have not yet been bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ReviewCardItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer rATINGTYPEGetValue = null;
        ReviewCardItem data = mData;
        int rATINGSCALEGetValue = 0;
        String inputGetValue = null;
        String fIELDNAMEGetValue = null;
        float ratingGetValue = 0f;
        RatingScaleBaseResponse rating = mRating;
        int dataTypeTextVisibleDataTypeRatingVisible = 0;
        int dataTypeRatingAndroidVisi = 0;
        Integer mANDATORYGetValue = null;
        int safeUnboxDataType = 0;
        boolean dataTypeText = false;
        boolean dataTypeRating = false;
        boolean safeUnboxMANDATORY = false;

        // 0x5 covers a rating change or a full refresh. A null rating or a null RATINGTYPE unboxes
        // to 0. For example, RATINGTYPE 0 shows the rating bar and hides the rating frame, while
        // RATINGTYPE 2 with RATINGSCALE 5 shows the frame and hides the bar, whose star count is
        // still set to 5.
        if ((dirtyFlags & 0x5L) != 0) {

                if (rating != null) {
                    // read rating.RATINGTYPE
                    rATINGTYPEGetValue = rating.getRATINGTYPE();
                    // read rating.RATINGSCALE
                    rATINGSCALEGetValue = rating.getRATINGSCALE();
                }

                // read ViewDataBinding.safeUnbox(rating.RATINGTYPE)
                safeUnboxDataType = ViewDataBinding.safeUnbox(rATINGTYPEGetValue);
                // read safeUnboxDataType == 0
                dataTypeText = (safeUnboxDataType) == (0);
                // read safeUnboxDataType != 0
                dataTypeRating = (safeUnboxDataType) != (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataTypeText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataTypeRating) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read safeUnboxDataType == 0 ? View.VISIBLE : View.GONE
                dataTypeTextVisibleDataTypeRatingVisible = ((safeUnboxDataType) == (0)) ? (View.VISIBLE) : (View.GONE);

                // read safeUnboxDataType != 0 ? View.VISIBLE : View.GONE
                dataTypeRatingAndroidVisi = ((safeUnboxDataType) != (0)) ? (View.VISIBLE) : (View.GONE);
        }
        // 0x6 covers an item change or a full refresh. With a null item, both texts are set to
        // null, the rating is 0 and the field is not required, because only a MANDATORY of exactly
        // 1 counts as required.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.input
                    inputGetValue = data.getInput();
                    // read data.rating
                    ratingGetValue = data.getRating();
                    // read data.FIELDNAME
                    fIELDNAMEGetValue = data.getFIELDNAME();
                    // read data.MANDATORY
                    mANDATORYGetValue = data.getMANDATORY();
                }

                // read ViewDataBinding.safeUnbox(data.MANDATORY) == 1
                safeUnboxMANDATORY = ViewDataBinding.safeUnbox(mANDATORYGetValue) == 1;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.flRating.setVisibility(dataTypeRatingAndroidVisi);
            this.ratingBar.setNumStars(rATINGSCALEGetValue);
            this.ratingBar.setVisibility(dataTypeTextVisibleDataTypeRatingVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These adapter setters skip the view update when the value already matches, so a
            // value written back through the inverse listeners does not loop into another edit.
            TextViewBindingAdapter.setText(this.etFeedback, inputGetValue);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingGetValue);
            this.tiFeedback.setRequired(safeUnboxMANDATORY);
            TextViewBindingAdapter.setText(this.tvSkillName, fIELDNAMEGetValue);
        }
        // Only 0x4 reaches here, and it is set only by invalidateAll and by the all-ones initial
        // value. The watcher and rating listener are therefore attached on full refreshes, not on
        // every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etFeedback, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
            (TextViewBindingAdapter.AfterTextChanged)null, etFeedbackandroidTextAttrChanged);
            RatingBarBindingAdapter.setListeners(this.ratingBar, (RatingBar.OnRatingBarChangeListener)null, ratingBarandroidRatingAttrChanged);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runs when the feedback text changes and copies the new string into the current item. With no
     * item set, the edit stays only in the view.
     */
    private InverseBindingListener etFeedbackandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.input
            //         is data.setInput((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFeedback);
            // localize variables for thread safety
            ReviewCardItem data = mData;
            if (data != null) {
                data.setInput(callbackArg_0);
            }
        }
    };
    /**
     * Works the same way for the rating bar: a star change is written to the current item's
     * rating, or kept only in the view if no item is set.
     */
    private InverseBindingListener ratingBarandroidRatingAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.rating
            //         is data.setRating((float) callbackArg_0)
            float callbackArg_0 = ratingBar.getRating();
            // localize variables for thread safety
            ReviewCardItem data = mData;
            if (data != null) {
                data.setRating(callbackArg_0);
            }
        }
    };
}
