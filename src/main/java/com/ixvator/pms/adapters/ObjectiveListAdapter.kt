/*
 * Shows a RecyclerView of objectives and key results, picking an objective row or a key-result row
 * for each item from its isKr flag. Objective rows flip an isOpen flag on the item when tapped;
 * when the item allows it, they host a nested ObjectiveListAdapter over childNodes. That nested
 * adapter sends its clicks to the same listener. Key-result rows open a popup menu whose entries
 * are hidden according to the item's authority flags, and report the choice as a Pair of an action
 * code and the item ID. The companion binding adapters format text and colours used by both row
 * layouts.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowObjectiveBinding
import com.ixvator.pms.databinding.RowOkrPercentBinding
import com.ixvator.pms.pojo.ObjectiveDataRowsItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

@Suppress("NAME_SHADOWING", "PrivatePropertyName", "SENSELESS_COMPARISON")
class ObjectiveListAdapter(
    private val context: Context,
    private val data: List<ObjectiveDataRowsItem?>? = ArrayList(),
    val listner: OnItemClick,
    private val isChild: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var VIEWTYPE_OBJ: Int = 0
    private val VIEWTYPE_KRA: Int = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEWTYPE_OBJ) {
            val binding = RowObjectiveBinding.inflate(LayoutInflater.from(context), parent, false)
            OBJViewHolder(binding)
        } else {
            val binding = RowOkrPercentBinding.inflate(LayoutInflater.from(context), parent, false)
            KRAViewHolder(binding)
        }
    }

    /**
     * onCreateViewHolder and this method both rely on getItemViewType, so each cast matches the
     * holder type that was created for that view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEWTYPE_KRA) {
            (holder as KRAViewHolder).onBind(position)
        } else {
            (holder as OBJViewHolder).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        // A null data list gives an empty list with zero rows.
        return data?.size ?: 0
    }

    /**
     * Only an isKr of exactly 0 gives an objective row. A null item, a null isKr, or any other
     * value such as 1 all give a key-result row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data?.get(position)?.isKr == 0) {
            VIEWTYPE_OBJ
        } else {
            VIEWTYPE_KRA
        }
    }

    /**
     * This empties the list the adapter was built with, so the caller holding that list sees it
     * emptied as well. notifyDataSetChanged then redraws every row.
     */
    fun clear() {
        (this.data as? MutableList<ObjectiveDataRowsItem>)?.clear()
        notifyDataSetChanged()
    }

    inner class OBJViewHolder(val binding: RowObjectiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the nested adapter from the most recent bind that had children. It is not cleared
         * when a later bind sets rvOkrs.adapter to null.
         */
        var adapter: ObjectiveListAdapter? = null
        fun onBind(position: Int) {
            val data = data?.get(position)
            // isOpen is kept on the data item rather than the holder, so the expanded state
            // survives view recycling. notifyItemChanged rebinds the row so the placeholder and
            // add-button visibility are worked out again. The position used is the one captured at
            // bind time.
            binding.root.setOnClickListener {
                data?.let { it.isOpen = !it.isOpen }
                binding.rvOkrs.visibility = if (data?.isOpen == true) View.VISIBLE else View.GONE
                listner.onClick(it, position, data)
                notifyItemChanged(position)
            }

            binding.btnAddKeyResults.setOnClickListener { listner.onClick(it, position, data) }

            val objChildren = data?.objChildren
            // The nested list is built only when objChildren is exactly 0 and childNodes is
            // non-empty. Otherwise the adapter is cleared so that a recycled row does not show
            // another item's children.
            if (data != null && objChildren == 0 && data.childNodes?.isNotEmpty() == true) {
                // Clicks inside the nested list are reported with this row's position
                adapter = ObjectiveListAdapter(binding.root.context,data.childNodes, object :OnItemClick{
                    override fun onClick(v: View?, pos: Int, entity: Any?) {
                        listner.onClick(v, position, entity)
                    }
                }, false)
                binding.rvOkrs.adapter = adapter
                // Old decorations are removed first, because each rebind of a reused rvOkrs would
                // otherwise stack one more divider.
                CommonUtils.removeItemDecorations(binding.rvOkrs)
                // If resources are unavailable, the margin falls back to 0.
                val margin = context.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0
                binding.rvOkrs.setPadding(margin, 0, margin,margin)
                binding.rvOkrs.addItemDecoration(
                    DividerItemDecorator(
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.recycler_divider
                        )
                    )
                )
            } else {
                binding.rvOkrs.adapter = null
            }

            // The nested list and the View KRA hint are always in opposite states: open shows the
            // list, closed shows the hint.
            binding.rvOkrs.visibility = if (data?.isOpen == true) View.VISIBLE else View.GONE
            binding.tvViewKRA.visibility = if (data?.isOpen == true) View.GONE else View.VISIBLE

            if (data != null && objChildren != null){
                // For example, objChildren 0, isOpen true and an empty childNodes list shows both
                // the placeholder and the add button. The same item with isOpen false hides both.
                if (CommonUtils.isGreaterThanOrEqual(objChildren, 0) == true && data.isOpen) {
                    // Placeholder is shown only for an empty (non-null) child list
                    binding.llPlaceholder.visibility =
                        if (data.childNodes?.isNotEmpty() != false) View.GONE else View.VISIBLE
                    binding.btnAddKeyResults.visibility = View.VISIBLE
                } else {
                    binding.llPlaceholder.visibility = View.GONE
                    binding.btnAddKeyResults.visibility = View.GONE
                }
            }else{
                binding.llPlaceholder.visibility = View.GONE
                binding.btnAddKeyResults.visibility = View.GONE
            }

            // The item is bound after the visibility is set. executePendingBindings applies it at
            // once, so a recycled row does not briefly show the previous item's values.
            binding.data = data
            binding.executePendingBindings()
        }
    }

    inner class KRAViewHolder(val binding: RowOkrPercentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var popup: PopupMenu? = null
        fun onBind(position: Int) {
            val data = data?.get(position)

            binding.ivMore.setOnClickListener {
                // Any earlier popup is dismissed before a new one is built, so repeated taps do
                // not leave several menus open.
                if(popup != null){
                    popup?.dismiss()
                }
                popup = PopupMenu(context, binding.ivMore)
                popup?.menuInflater?.inflate(R.menu.okr_menu, popup?.menu)
                if (popup != null) {
                    val size = popup?.menu?.size() ?: 0
                    for (i in 0 until size) {
                        val item = popup?.menu?.getItem(i)
                        // Only an explicit false hides an entry; a null authority leaves it
                        // visible. Each menu item is checked against the single flag that matches
                        // its ID.
                        if (data?.checkinAuthority == false && item?.itemId == R.id.nav_checkIn)
                            popup?.menu?.getItem(i)?.isVisible = false
                        else if (data?.approvalAuthority == false && item?.itemId == R.id.nav_checkIn_approvals)
                            popup?.menu?.getItem(i)?.isVisible = false
                        else if (data?.modifyAuthority == false && item?.itemId == R.id.nav_delete_kr)
                            popup?.menu?.getItem(i)?.isVisible = false
                    }
                }
                // Action codes are 1 for check-in, 2 for view details, 3 for approvals and 4 for
                // delete. Any other menu item sends nothing. The listener returns true in every
                // case, so the click is consumed.
                popup?.setOnMenuItemClickListener { menuItem: MenuItem? ->
                    if (menuItem?.itemId == R.id.nav_checkIn) listner.onClick(
                        itemView,
                        position,
                        Pair(1, data?.ID)
                    )
                    else if (menuItem?.itemId == R.id.nav_view_kr_details) listner.onClick(
                        itemView,
                        position,
                        Pair(2, data?.ID)
                    )
                    else if (menuItem?.itemId == R.id.nav_checkIn_approvals) listner.onClick(
                        itemView,
                        position,
                        Pair(3, data?.ID)
                    )
                    else if (menuItem?.itemId == R.id.nav_delete_kr) listner.onClick(
                        itemView,
                        position,
                        Pair(4, data?.ID)
                    )
                    true
                }
                popup?.show()
            }

            binding.setData(data)
            binding.executePendingBindings()
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["objectiveFor"])
        fun setObjectiveFor(view: TextView, objectiveDataRowsItem: ObjectiveDataRowsItem?) {
            view.text =
                if (objectiveDataRowsItem?.objectiveFor.equals("Department", false)) {
                    StringBuilder(objectiveDataRowsItem?.forDetails?.firstOrNull() ?: "").apply {
                        if (CommonUtils.isGreaterThan(objectiveDataRowsItem?.forDetails?.size, 1) == true)
                            append("+" + (objectiveDataRowsItem?.forDetails?.size?.minus(1)))
                    }.toString()
                } else objectiveDataRowsItem?.objectiveFor
        }

        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["percentage"])
        fun percentage(view: TextView, objective: ObjectiveDataRowsItem?) {
            // A null checkinValue shows N/A, but null targets print as "null". For example,
            // checkinValue 40, startTarget 0 and endTarget 100 give "Current - (40) | Target -
            // (0/100)".
            val checkinValue = objective?.checkinValue ?: "N/A"
            view.text = "Current - ($checkinValue) | Target - (${objective?.startTarget}/${objective?.endTarget})"
        }

        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["daysLeft"])
        fun daysLeft(view: TextView, objective: ObjectiveDataRowsItem?) {
            // Both dates use the yyyy-MM-dd pattern. The helper's result decides the text: 0 is
            // due today, a positive value is overdue, and a negative value shows its absolute
            // value. For example, -5 gives "5 Days Left".
            val dateDiff = CommonUtils.getDateDiff(
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH),
                objective?.objEndDate,
                CommonUtils.getCurrentDateTime("yyyy-MM-dd")
            )
            val days = dateDiff.toInt()
            view.text = when {
                days == 0 -> {
                    view.context.getString(R.string.due_today)
                }
                CommonUtils.isGreaterThan(days, 0) == true -> {
                    view.context.getString(R.string.due_over)
                }
                else -> {
                    "${Math.abs(dateDiff)} Days Left"
                }
            }
        }

        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["statusOkr"])
        fun setStatusOkr(view: TextView, objective: ObjectiveDataRowsItem?) {
            // A null colorCode falls back to red. Color.parseColor throws IllegalArgumentException
            // on a string it cannot parse. The background is the same colour passed through
            // CommonUtils.lighter with factor 0.8.
            view.setTextColor(Color.parseColor(objective?.colorCode ?: "#ff0000"))
            view.setBackgroundColor(
                CommonUtils.lighter(
                    Color.parseColor(
                        objective?.colorCode ?: "#ff0000"
                    ), 0.8f
                )
            )
        }

        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["department"])
        fun department(view: TextView, objective: ObjectiveDataRowsItem?) {
            // commonItemName may be null, and it goes through the emptyValue helper with the
            // view's context before being shown.
            view.text = "${objective?.commonItemName.emptyValue(view.context)}"
        }
    }

}
