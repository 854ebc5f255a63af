/*
 * Shows requests grouped by workflow trigger type: each outer row is one key of filteredDatas,
 * with a heading, a header checkbox and a nested list built from NewRequestsChildAdapter. Row
 * order comes from shownKeys, which both onBind and deleteData call, so a key maps to the same row
 * position in each. Selection lives in selectedIdsHash as trigger type to selected request ids;
 * selectAll, the header checkbox and child callbacks of type 1 all change it through checkHashMap
 * and then report to listner via onRowSelected with the tag "request". Changing selectable wipes
 * the selection and rebinds every row, and each child adapter gets index and selectable when it is
 * built.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.removeItemDecorations
import com.ixvator.base.utils.CommonUtils.toMutableCopy
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRequestParentBinding
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.interfaces.RequestSelection
import com.ixvator.hrms.fragments.request.RequestsDataResponse

/**
 * filteredDatas is built from datas through toMutableCopy once in init; after that addItems,
 * clear, deleteData and the row bindings work only on filteredDatas and never read datas again.
 */
class NewRequestsAdapter(
    private val context: Context,
    val datas: HashMap<Int, List<RequestsResponsePojo>>? = hashMapOf(),
    private val listner: RequestSelection,
    index: Int,
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var isLoaderVisible = false
    /**
     * Assigning a new empty map drops every selected id, and notifyDataSetChanged rebinds all rows
     * so header checkboxes and child adapters are rebuilt with the new mode.
     */
    var selectable: Boolean = false
        set(value) {
            field = value
            selectedIdsHash = hashMapOf()
            notifyDataSetChanged()
        }
    private var index: Int = -1
    private var filteredDatas: HashMap<Int, List<RequestsResponsePojo>>? = hashMapOf()

    /**
     * Key is a trigger type, value the ids selected under it; checkHashMap removes a key as soon
     * as its list becomes empty.
     */
    var selectedIdsHash: HashMap<Int, List<Int>> = hashMapOf()
    private var empUserId: Int? = null

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    /** A page adapter that is filled later through [list]; selection changes go to [listener]. */
    constructor(fragment: RequestNewFragment.RequestChildFragment) :
            this(fragment.requireContext(), hashMapOf(), fragment, fragment.index ?: 0)

    var listener: RequestSelection? = null

    /** One row per request type, as the grouped page lists them. */
    var list: MutableList<RequestsDataResponse.MainResponse?>? = null

    fun getItem(index: Int): RequestsDataResponse.MainResponse? = list?.getOrNull(index)

    var selectedIds: List<Int>? = null

    /** How many requests are selected over all types. */
    val selectedCount: Int get() = selectedIdsHash.values.sumOf { it.size }

    init {
        this.index = index
        this.filteredDatas = datas?.toMutableCopy()
        empUserId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowRequestParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * Only requests with REQUESTSTATUS 0, pendingOnMe set and a trigger type listed in
     * multiSelectableTrigger change; others keep their selected flag. The map is cleared first, so
     * each toggle in checkHashMap adds the id.
     */
    fun selectAll(isSelect: Boolean) {
        selectedIdsHash.clear()
        filteredDatas?.let {
            it.keys.forEach { type ->
                filteredDatas?.get(type)?.forEach { pojo ->
                    if (pojo.REQUESTSTATUS == 0 && pojo.pendingOnMe && RequestNewFragment.multiSelectableTrigger.contains(pojo.kmWorkflowTriggerType?.ID)) {
                        pojo.selected = isSelect
                        if (isSelect) {
                            checkHashMap(type, pojo.ID)
                        }
                    }
                }
            }
        }

        // Reported once after the loop, with -1 as position and id and no data, instead of once
        // per request.
        listner.onRowSelected(-1, 1, "request", -1, null)
        notifyDataSetChanged()
    }

    // Toggles the request id in the selection list of the given trigger type
    private fun checkHashMap(type: Int?, requestId: Int) {
        // Example: with {5: [11]}, a call for (5, 11) empties the list and removes key 5; (5, 12)
        // gives {5: [11, 12]}; (8, 20) adds the new entry 8: [20].
        if (selectedIdsHash[type] == null) {
            selectedIdsHash[type!!] = mutableListOf(requestId)
        } else if (selectedIdsHash[type]?.contains(requestId) == true) {
            (selectedIdsHash[type] as? MutableList<Int>)?.remove(requestId)
            if (selectedIdsHash[type]?.isEmpty() == true) {
                selectedIdsHash.remove(type)
            }
        } else if (selectedIdsHash[type]?.contains(requestId) == false) {
            (selectedIdsHash[type] as? MutableList<Int>)?.add(requestId)
        }
    }

    /**
     * One outer row per trigger-type key, whatever the number of requests under it.
     */
    override fun getItemCount(): Int {
        return if (filteredDatas != null) {
            filteredDatas!!.keys.size
        } else {
            0
        }
    }

    fun clear() {
        filteredDatas!!.clear()
        selectedIdsHash.clear()
        notifyDataSetChanged()
    }

    /**
     * A key whose current list is missing or empty gets the incoming list as is; otherwise the new
     * requests are appended after the existing ones.
     */
    fun addItems(docs: HashMap<Int, List<RequestsResponsePojo>>) {
        docs.forEach {
            if (!filteredDatas?.get(it.key).isNullOrEmpty()) {

                (filteredDatas?.get(it.key) as? MutableList<RequestsResponsePojo>)?.addAll(it.value)
            } else {
                filteredDatas?.put(it.key, it.value)
            }

        }
        notifyDataSetChanged()
    }

    // Multi-selectable trigger types come first, in their configured order
    private fun shownKeys() = filteredDatas?.keys?.toMutableList()?.apply {
        // Example: with multiSelectableTrigger [7, 3] and keys {3, 5, 7}, the order is 7, 3, 5.
        // sortBy is stable, so unlisted keys share MAX_VALUE and keep the map's iteration order.
        if (size > 1) {
            sortBy {
                if (RequestNewFragment.multiSelectableTrigger.indexOf(it) != -1) {
                    RequestNewFragment.multiSelectableTrigger.indexOf(it)
                } else Integer.MAX_VALUE
            }
        }
    }

    /**
     * pos is the index inside the type's own list, not an adapter position; the whole row for that
     * type is redrawn, which rebuilds its child adapter.
     */
    fun deleteData(pos: Int, type: Int) {
        shownKeys()?.indexOf(type)?.let {
            filteredDatas?.get(type)?.let { list ->
                (list as? MutableList<RequestsResponsePojo>)?.removeAt(pos)
            }

            notifyItemChanged(it)
        }

    }

    inner class ViewHolder(var binding: RowRequestParentBinding) : BaseViewHolder(binding.root) {
        private var childAdapter: NewRequestsChildAdapter? = null
        override fun onBind(position: Int) {
            super.onBind(position)
            // The adapter position is mapped to a trigger type through the same sorted order used
            // by deleteData.
            val integer = shownKeys()?.get(position)
            val list =
                integer?.let { filteredDatas?.get(it) }
            // Checked only when the selected count equals the list size, e.g. 3 of 3 selected
            // gives checked and 2 of 3 unchecked.
            binding.cbCheck.isChecked =
                selectedIdsHash.keys.contains(integer) && selectedIdsHash[integer]?.size == list?.size

            binding.tvHeading.text = if (!list.isNullOrEmpty()) list[0].kmWorkflowTriggerType?.TRIGGERNAME
            else ""
            val linearLayout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            linearLayout.initialPrefetchItemCount = 20
            binding.rvData.layoutManager = linearLayout
            // A new child adapter is built on every bind; its callback captures this bind's
            // integer and list, so it always updates the selection of this row's type.
            childAdapter =
                NewRequestsChildAdapter(
                    context,
                    list,
                    { position1, type, name, idValue, data ->

                        when (type) {
                            -1 -> {
                                listner.onRowSelected(position1, -1, "request", idValue, data)
                            }
                            1 -> {
                                // Toggle first, then recompute the header checkbox so it follows
                                // the last single-row change.
                                checkHashMap(integer, idValue)
                                CommonUtils.Log("SELECT", (selectedIdsHash[integer]?.size == list?.size).toString())
                                binding.cbCheck.isChecked = selectedIdsHash[integer]?.size == list?.size
                                listner.onRowSelected(position1, 1, "request", idValue, data)
                            }
                            4 -> {
                                listner.onRowSelected(position1, 4, "request", idValue, data)
                            }
                        }

                        CommonUtils.Log("Approvals", "$selectedIdsHash")
                    },
                    index,
                    selectable
                )
            binding.rvData.adapter = childAdapter
            binding.rvData.setHasFixedSize(true)
            binding.rvData.setItemViewCacheSize(20)
            // Removing existing decorations before adding one keeps a recycled holder from
            // stacking dividers on each bind.
            binding.rvData.removeItemDecorations()
            binding.rvData.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider)))
            // The header checkbox is shown only on index 0, in selectable mode, for a
            // multi-selectable type; heading clicks use the same test.
            if (index == 0 && selectable) {
                binding.cbCheck.visibility = if (RequestNewFragment.multiSelectableTrigger.contains(integer)) View.VISIBLE else View.GONE
            } else {
                binding.cbCheck.visibility = View.GONE
            }
            binding.tvHeading.setOnClickListener {
                if (index == 0 && selectable && RequestNewFragment.multiSelectableTrigger.contains(integer)) {
                    binding.cbCheck.performClick()
                }
            }

            binding.cbCheck.setOnClickListener {
                // The type's entry is removed first so checking rebuilds the id list from scratch,
                // and unchecking leaves no entry at all.
                selectedIdsHash.remove(integer!!)
                list?.forEach {
                    if (it.REQUESTSTATUS == 0 && it.pendingOnMe) it.selected = binding.cbCheck.isChecked
                    if (binding.cbCheck.isChecked && it.REQUESTSTATUS == 0 && it.pendingOnMe) {
                        checkHashMap(integer, it.ID)
                    }
                }
                // Rebinds every child row after their selected flags have been changed above.
                childAdapter?.notifyItemRangeChanged(0, childAdapter?.itemCount ?: 0)
                CommonUtils.Log("Approvals", selectedIdsHash.toString())

                // position is the one captured when this row was bound.
                listner.onRowSelected(position, 1, "request", -1, null)
            }
        }

        override fun clear() {

        }

    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }
}
