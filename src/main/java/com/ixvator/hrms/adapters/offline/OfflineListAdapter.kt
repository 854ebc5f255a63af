/*
 * Shows offline punch records in a RecyclerView, one row per record with its date, its time, a
 * status icon and a retry button. Each row's onBind reads the record at its position, passes
 * punchDateTime through CommonUtils.convertTimeZone with "GMT", then formats that one result
 * twice, once as a date and once as a time. The status value picks the right-hand icon on the
 * heading. Tapping retry starts an endless spin and hands the tapped view and the row's position
 * to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.offline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowOfflineItemBinding

class OfflineListAdapter(private val context: Context, private val datas: List<OfflinePunchData>?, private val listner: OnItemClick) : RecyclerView.Adapter<OfflineListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOfflineItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBind is never called without data.
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowOfflineItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            // The safe calls below mean a null record leaves each value null rather than throwing.
            val data = datas?.get(pos)
            val convertTimeZone = CommonUtils.convertTimeZone(
                    data?.punchDateTime,
                "yyyy-MM-dd HH:mm:ss",
                "GMT"
            )
            val date = CommonUtils.convertDateString(
                    convertTimeZone,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy"
            )
            // This uses the same converted string and input pattern as the date; only the output
            // differs: a 12-hour clock with an AM/PM marker.
            val time = CommonUtils.convertDateString(
                    convertTimeZone,
                "yyyy-MM-dd HH:mm:ss",
                "hh:mm aa"
            )
            binding.tvHeading.text = date
            binding.tvContent.text = time
            val drawableRes = when (data?.status) {
                0 -> R.drawable.pending_drawable // PENDING
                1 -> R.drawable.approved_drawable // APPROVED
                2 -> R.drawable.rejected_drawable // REJECTED
                else -> null
            }
            if (drawableRes != null) {
                CommonUtils.addRightDrawable(binding.tvHeading, drawableRes)
            } else {
                // Recycled rows keep an earlier row's icon, so for an unknown status the right
                // drawable is removed while left, top and bottom are kept.
                val drawables = binding.tvHeading.compoundDrawables
                binding.tvHeading.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
            }
            // This stops a spin left over from an earlier binding of this recycled holder.
            binding.ivRefresh.clearAnimation()
            // Retry is only offered for punches still pending sync
            binding.ivRefresh.visibility = if ((data?.status==0)) View.VISIBLE else View.GONE
            binding.ivRefresh.setOnClickListener {
                val rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh)
                // The spin never ends on its own; it stops only when the row is rebound.
                rotate.repeatCount = Animation.INFINITE
                binding.ivRefresh.startAnimation(rotate)
                // The position passed is the one captured at bind time.
                listner.onClick(it,pos)
            }
        }
    }
}
