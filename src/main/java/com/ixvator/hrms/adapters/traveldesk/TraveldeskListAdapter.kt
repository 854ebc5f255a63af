/*
 * Backs a paged, searchable list of travel desk requests. data holds the rows loaded outside
 * search, and filteredDatas holds what is displayed; the item count, binding and every position
 * index read filteredDatas. addData and clear take an isSearch flag that decides whether data
 * changes as well, and revert copies data back into view after a search. addLoading appends a
 * blank DocsItem as a footer row and removeLoading drops the last row, so the footer has to be
 * removed before the next page is appended. Row taps and menu choices go to RowSelectionListener
 * together with the row's ID.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.traveldesk.DocsItem
import com.ixvator.base.utils.CommonUtils.addRightDrawable
import com.ixvator.base.utils.CommonUtils.mutableCopyOf
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTraveldeskBinding
import com.ixvator.hrms.interfaces.RowSelectionListener

class TraveldeskListAdapter(private val context: Context, private val data:MutableList<DocsItem>, private val listener: RowSelectionListener): RecyclerView.Adapter<TraveldeskListAdapter.ViewHolder>() {
    /**
     * The caller keeps this paging state. The adapter never advances pageCount, isSearch or
     * isLastPage and only resets them, in revert and in clear(true).
     */
    var pageCount = 1
    var isSearch = false
    var isLastPage = false
    private var isLoaderVisible = false
    private var filteredDatas:MutableList<DocsItem> = data.mutableCopyOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTraveldeskBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }
    fun removeLoading(){
        isLoaderVisible = false
        // The footer is expected to be the last row. On an empty list position is -1, getItem
        // returns null and nothing is removed.
        val position = filteredDatas.size - 1
        val item = getItem(position)
        if (item != null){
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    fun addLoading(){
        isLoaderVisible = true
        filteredDatas.add(DocsItem())
        notifyItemInserted(filteredDatas.size-1)
    }
    fun getItem(position: Int):DocsItem?{
        return if (position >= 0) filteredDatas[position] else null
    }
    /**
     * Example: with 10 rows shown, adding 5 rows puts them at positions 10 to 14 through
     * notifyItemRangeInserted(10, 5). Search results are not added to data, so revert leaves them
     * out.
     */
    fun addData(dataSet:List<DocsItem>,isSearch:Boolean = false){
        val pos = filteredDatas.size
        if (!isSearch){
            this.data.addAll(dataSet)
        }
        this.filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(pos,dataSet.size)
    }
    fun revert(){
        filteredDatas.clear()
        filteredDatas.addAll(this.data.mutableCopyOf())
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
    /**
     * Outside search, data is emptied as well. In search mode data is kept so revert can restore
     * it, and only the paging state goes back to page 1.
     */
    fun clear(isSearch:Boolean = false){
        if (!isSearch){
            data.clear()
        }else{
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }
    inner class ViewHolder(val binding:RowTraveldeskBinding): RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int) {
            val item = filteredDatas[position]
            binding.tvTitle.text = item.TITLE
            // Travel dates are stored in the JSON extra request details
            if (!item.EXTRAREQUESTDETAILS.isNullOrEmpty()) {
                // Gson throws during binding if EXTRAREQUESTDETAILS is not valid JSON for a
                // string-to-string map.
                val data: HashMap<String, String> = Gson().fromJson(
                    item.EXTRAREQUESTDETAILS,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
                val from = data["FROM_DATE"]
                val to = data["TO_DATE"]
                binding.tvTravelDate.text = "$from - $to"
            } else {
                binding.tvTravelDate.text = ""
            }
            binding.ivMore.setOnClickListener {
                val popup = PopupMenu(binding.root.context,it)
                val inflater =popup.menuInflater
                inflater?.inflate(R.menu.menu_traveldesk,popup.menu)
                popup.setOnMenuItemClickListener { menuItem ->
                    listener.onRowSelected(position, menuItem.itemId,"traveldesk",item.ID!!)
                    true
                }
                popup.show()
            }
            // A null status or an unlisted code shows no status drawable.
            when(item.traveldeskRequest?.travelStatus){
                0,1,3 -> binding.tvTitle.addRightDrawable(R.drawable.pending_drawable, 20)
                4 -> binding.tvTitle.addRightDrawable(R.drawable.approved_drawable, 20)
                2,5 -> binding.tvTitle.addRightDrawable(R.drawable.rejected_drawable, 20)
                else -> binding.tvTitle.setCompoundDrawables(binding.tvTitle.compoundDrawables[0], binding.tvTitle.compoundDrawables[1], null, binding.tvTitle.compoundDrawables[3])
            }
            binding.root.setOnClickListener {
                // A plain row tap reports action id -1 with the "data" tag, which separates it
                // from menu choices tagged "traveldesk". ID must be non-null here too.
                listener.onRowSelected(position,-1,"data",item.ID!!)
            }
        }
    }
}
