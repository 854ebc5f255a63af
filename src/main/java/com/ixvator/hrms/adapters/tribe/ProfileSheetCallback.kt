/*
 * Restyles a ChatAdapter's profile bottom sheet as it changes state. When expanded, it hides the
 * notch, sets a plain bgColor background and lifts the app bar to elevation 10. When collapsed, it
 * shows the notch, restores the sheet background drawable and drops the elevation to 0. When
 * hidden, it dismisses the sheet dialog.
 */
package com.ixvator.hrms.adapters.tribe

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

class ProfileSheetCallback(private val adapter: ChatAdapter) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * The adapter's profileSheetBinding, context and profileBottomSheet must be set before any
     * state change, because the non-null assertions throw otherwise.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
            CommonUtils.toggleView(adapter.profileSheetBinding?.ivNotch!!, false)
            adapter.profileSheetBinding?.root?.background = ContextCompat.getDrawable(adapter.context!!, R.color.bgColor)
            ViewCompat.setElevation(adapter.profileSheetBinding?.appBarLayout!!, 10f)
        }
        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
            CommonUtils.toggleView(adapter.profileSheetBinding?.ivNotch!!, true)
            adapter.profileSheetBinding?.ivNotch?.visibility = View.VISIBLE
            adapter.profileSheetBinding?.root?.background =
                ContextCompat.getDrawable(adapter.context!!, R.drawable.bottom_sheet_background)
            ViewCompat.setElevation(adapter.profileSheetBinding?.appBarLayout!!, 0f)
        }
        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
            adapter.profileBottomSheet!!.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
