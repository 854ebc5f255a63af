/*
 * Feeds a RecyclerView of assets held as Gson JsonObjects and keeps its paging and search state.
 * assetList holds every loaded page, while filteredDatas holds what is shown. addData appends to
 * both, or only to filteredDatas during a search, and revert copies assetList back once a search
 * ends. Each row shows the asset's name, code and acknowledgement status, plus an expandable
 * details list built from the includeHeader fields, with labels taken from header.
 */
package com.ixvator.asset.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixvator.asset.R
import com.ixvator.asset.databinding.RowAssetListBinding
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences

class AssetListAdapter(private val context: Context, private var header: HashMap<String, String>,
                       private val assetList: MutableList<JsonObject> = mutableListOf(),
                       private var empId: Int?,
                       private val listner: OnItemClick
                       ) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Nothing in this class increments pageCount. revert sets it to 1, and a search clear sets it
     * to 0.
     */
    var pageCount = 0
    private var lastPage = false
    private var search = false
    fun isLastPage() = lastPage
    fun setLastPage(value: Boolean) { lastPage = value }
    fun isSearch() = search
    fun setSearch(value: Boolean) { search = value }
    private var isLoaderVisible = false
    /**
     * Read from shared preferences once, on first access. onBind compares it with empId to decide
     * whether the acknowledge button is shown.
     */
    val myEmpId by lazy { MySharedPrefrences.getIntegerKey(context, "user_emp_id") }
    val excludeHeaders = mutableListOf<String>("mainid", "ICON_COLOR", "ITEM_ICON", "ASSET_NAME", "ASSET_CODE", "IS_ACKNOWLEDGED")
    /**
     * Only keys in this list become detail rows, and they appear in the asset's own key order, not
     * in the order of this list.
     */
    val includeHeader = mutableListOf("SERIAL_NUMBER", "ASSIGNED_ON", "ASSIGNED_BY",
        "PURCHASE_DATE", "WARRANTY_DATE", "EXPIRY_DATE",
        "ASSETS_TYPE", "ASSETS_CATEGORY", "Remarks"
        )
    /**
     * Starts as a copy of assetList, so search results can replace the shown rows without losing
     * the loaded pages.
     */
    private val filteredDatas: MutableList<JsonObject> =
        CommonUtils.mutableCopyOf(assetList)

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == filteredDatas.size - 1)
                VIEW_TYPE_LOADING
            else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder(RowAssetListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun getItemCount() = filteredDatas.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.onBind(position)

    /**
     * A negative position, such as RecyclerView.NO_POSITION, returns null instead of indexing the
     * list.
     */
    fun getItem(position: Int): JsonObject? {
        return if (position >= 0) {
            filteredDatas[position]
        } else null
    }

    /*add last position*/
    fun addData(dataSet: MutableList<JsonObject>, isSearch: Boolean = false) {
        // Example: with 10 rows shown and 5 added, insertion is notified for positions 10 through
        // 14.
        val oldDataPosition = filteredDatas.size
        if (dataSet.size > 1) {
            // Sorts the caller's list in place so the highest mainid comes first, which means
            // every element must carry an integer mainid. A single item skips the sort.
            dataSet.sortByDescending { it["mainid"].asInt }
        }
        // During a search the results are shown but not kept in assetList, so revert drops them.
        if (!isSearch) assetList.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(oldDataPosition, dataSet.size)
    }

    fun revert() {
        filteredDatas.clear()
        // Restores the unfiltered rows and resets paging to page 1, with more pages assumed to
        // follow.
        filteredDatas.addAll(CommonUtils.mutableCopyOf(assetList))
        search = false
        pageCount = 1
        lastPage = false
        notifyDataSetChanged()
    }

    fun clear(isSearch: Boolean = false) {
        // A search clear keeps assetList for a later revert and resets paging. A normal clear
        // drops assetList but leaves pageCount and lastPage unchanged.
        if (!isSearch) assetList.clear() else {
            pageCount = 0
            lastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    fun setHeader(header: HashMap<String, String>) {
        this.header = header
    }

    inner class ViewHolder(val binding: RowAssetListBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {

        }

        override fun onBind(position: Int) {
            val  asset = filteredDatas[position]
            // Built fresh on every bind, so rows from a recycled holder never carry over.
            val details : MutableList<SectionItem> = mutableListOf()

            val name = asset["ASSET_NAME"]?.asString

            binding.tvAssetName.text = if (!name.isNullOrEmpty()) name else context.getString(R.string.n_a)

            val code = asset["ASSET_CODE"]?.asString
            binding.tvAssetCode.text = if (!code.isNullOrEmpty()) "($code)" else null

            binding.ivStatus.visibility = if (asset.has("IS_ACKNOWLEDGED")) View.VISIBLE else View.GONE

            // Both the status icon and the acknowledge button depend on this field. An asset
            // without it hides both.
            if (asset.has("IS_ACKNOWLEDGED")) {
                binding.ivStatus.setImageResource(if (asset["IS_ACKNOWLEDGED"].asInt==0) R.drawable.pending_drawable else R.drawable.approved_drawable)
                // Shown only while the asset is unacknowledged (value 0) and the list's empId
                // equals the logged-in employee id.
                binding.btnAcknowledge.visibility =
                    if (asset["IS_ACKNOWLEDGED"].asInt == 0 && empId == myEmpId) View.VISIBLE else View.GONE
            } else {
                binding.btnAcknowledge.visibility = View.GONE
            }

            // header[key] may return null when header has no label for a key, and that null is
            // passed to SectionItem.
            asset.keySet().forEach { key ->
                if (!includeHeader.contains(key))
                    return@forEach
                // missing or JSON null values show "-", empty ones the dash resource
                var value = "-"
                if (asset.has(key)) {
                    val element = asset[key]
                    if (element != null && !element.isJsonNull) {
                        // Example: "" becomes the dash resource text, JSON null stays "-", and
                        // "2021" is shown as is.
                        value = element.asString ?: "-"
                    }
                }
                details.add((  SectionItem(
                    header[key],
                    if (value.isEmpty()) context.getString(R.string.dash) else value
                )))

            }

            //DETAILS
            if (!asset.has("isVisible"))
                // isVisible is stored on the JsonObject itself, so a row keeps its expanded state
                // through recycling and rebinding. A missing flag means the row is collapsed.
                binding.llDetails.visibility = View.GONE
            else
                binding.llDetails.visibility = if (asset["isVisible"]?.asBoolean == true) View.VISIBLE else View.GONE
            binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(binding.root.context, if (asset["isVisible"]?.asBoolean == true) R.drawable.ic_arrow_up_24 else R.drawable.ic_down_24))

            binding.root.setOnClickListener {
                // Flips the flag: a missing or false flag becomes true, and true becomes false.
                val isDetailsVisible = asset["isVisible"]?.asBoolean != true
                asset.addProperty("isVisible", isDetailsVisible)

                if (isDetailsVisible) {
                    binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up_24))
                    binding.llDetails.visibility = View.VISIBLE
                } else {
                    binding.ivExpand.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_down_24
                        )
                    )
                    binding.llDetails.visibility = View.GONE
                }
            }

            binding.btnAcknowledge.setOnClickListener {
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                listner.onClick(it,position)
            }
            // A new MakerAndCheckerAdapter is set on every bind, with this row's details.
            binding.rvDetails.adapter = MakerAndCheckerAdapter(context, details)
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {
        }
    }
}
