/*
 * Shows one toggle button per reaction key of a message, labelled with the key and the number of
 * people who used it. Each button is checked when the logged-in employee is among the reactors. A
 * tap passes the key to the OnSuggestionClick listener. A long press shows a short-lived tooltip
 * naming the reactors, looked up from the participants list. Row positions map to keys in the
 * map's iteration order.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowReactionsBinding
import java.util.Locale

class ReactionsAdapter(
    private val context: Context,
    private val data: Map<String, List<TribeGroupMessageDocsItem?>>?,
    private val participants: List<TribeParticipantItem>,
    private val listner: OnSuggestionClick
) :
    RecyclerView.Adapter<ReactionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowReactionsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Rebuilds the key array on every call, so position N always means the Nth key in the map's
     * current iteration order.
     */
    private fun getElementByIndex(map: Map<String, List<TribeGroupMessageDocsItem?>>?, index: Int): String? {
        val keys: Array<String>? = map?.keys?.toTypedArray()
        return keys?.get(index)
    }

    inner class ViewHolder(val binding: RowReactionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val unicode = getElementByIndex(data, position)
            val emps = data?.get(unicode)

            // A key with three reactions is shown as the key, a space and "3".
            binding.btnReactions.text = String.format(Locale.getDefault(), "%s %d", unicode, emps?.size)
            // Checked when the current user is among those who reacted
            binding.btnReactions.isChecked = emps?.filter {
                it?.CREATEDBY == MySharedPrefrences.getIntegerKey(context, "user_emp_id")
            }?.size!! > 0
            binding.btnReactions.setOnClickListener {
                listner.onClick(unicode, it)
            }
            binding.btnReactions.setOnLongClickListener {
                // Names are joined with the default ", " separator, each formed from the
                // participant whose EMPLOYEEID equals the reaction's CREATEDBY.
                val names = emps?.joinToString(transform = {
                    var emp = participants.firstOrNull { p -> p.EMPLOYEEID == it?.CREATEDBY }
                    "${emp?.EMPLOYEENAME?.trim()} ${emp?.EMPLOYEELASTNAME}"
                })
                val builder = Balloon.Builder(context)
                val tooltip = builder
                    .setWidth(BalloonSizeSpec.WRAP)
                    .setHeight(BalloonSizeSpec.WRAP)
                    .setMarginBottom(10)
                    .setCornerRadius(4f)
                    .setAlpha(0.9f)
                    .setPadding(10)
                    .setText(names ?: "")
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setTextColorResource(R.color.bgColor)
                    .setBackgroundColorResource(R.color.overlay_dark_70)
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .setLifecycleOwner(builder.lifecycleOwner)
                    .setAutoDismissDuration(2000L)
                    .build()

                // The tooltip is placed above the button and disappears on its own after 2000 ms.
                tooltip.showAlignTop(binding.btnReactions)

                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }

        }
    }
}
