/*
 * Builds a bottom sheet with a clock-out button and, when the attendance allows breaks, a break
 * button whose label and colors depend on whether a break is in progress. During a break,
 * clock-out is disabled and drawn grey. Both buttons dismiss the sheet and then pass the tapped
 * view to one shared listener, which has to tell them apart by view. A null attendance hides the
 * break button and leaves clock-out in its layout state.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.R
import com.ixvator.base.databinding.BottomsheetClockinBinding
import com.ixvator.base.pojo.ClockinAttendanceResponse

class BottomSheetChooseClockinPopup(
    private val context: Context,
    private val attendance: ClockinAttendanceResponse?,
    private val listener: View.OnClickListener
) {

    private var dialog: BottomSheetDialog? = null

    fun show() {
        val binding = BottomsheetClockinBinding.inflate(LayoutInflater.from(context), null, false)

        // Both flags are compared with 1; any other value, or a null attendance, counts as false.
        if(attendance?.aLLOW_BREAK==1){
            if(attendance?.oNBREAK==1){
                binding.btClockOut.isEnabled = false
                binding.btnBreak.text = context.getString(R.string.end_break)
                // btnBreak is not disabled anywhere in this method, so these checks pick their
                // first color unless the layout disables it.
                binding.btnBreak.setBackgroundColor(if(binding.btnBreak.isEnabled) ContextCompat.getColor(context,R.color.clockin_green) else ContextCompat.getColor(context,R.color.grey_400))
                binding.btnBreak.setTextColor(if(binding.btnBreak.isEnabled) ContextCompat.getColor(context,R.color.bgColor) else ContextCompat.getColor(context,R.color.bgColor))
            }else{
                binding.btClockOut.isEnabled = true
                binding.btnBreak.text = context.getString(R.string.take_break)
                binding.btnBreak.setBackgroundColor(if(binding.btnBreak.isEnabled) ContextCompat.getColor(context,R.color.orange_50) else ContextCompat.getColor(context,R.color.grey_400))
                binding.btnBreak.setBackgroundColor(if(binding.btnBreak.isEnabled) ContextCompat.getColor(context,R.color.orange_50) else ContextCompat.getColor(context,R.color.grey_400))
                binding.btnBreak.setTextColor(if(binding.btnBreak.isEnabled) ContextCompat.getColor(context,R.color.orange_100) else ContextCompat.getColor(context,R.color.bgColor))
            }
            binding.btnBreak.visibility=View.VISIBLE
        }else{
            binding.btnBreak.visibility=View.GONE
        }

        // Runs after the break branch so it reflects the enabled state set there: while on break,
        // clock-out gets a grey background with bgColor text.
        binding.btClockOut.setBackgroundColor(if(binding.btClockOut.isEnabled) context.getColor(R.color.red_50) else context.getColor(R.color.grey_400))
        binding.btClockOut.setTextColor(if(binding.btClockOut.isEnabled) context.getColor(R.color.clockin_red) else context.getColor(R.color.bgColor))
        binding.btClockOut.visibility=View.VISIBLE

        binding.btnBreak.setOnClickListener {
            dialog?.dismiss()
            listener.onClick(it)
        }
        binding.btClockOut.setOnClickListener {
            dialog?.dismiss()
            listener.onClick(it)
        }

        dialog = BottomSheetDialog(context).apply {
            setContentView(binding.root)
            setCancelable(true)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
