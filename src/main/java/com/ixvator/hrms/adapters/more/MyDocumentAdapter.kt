/*
 * Shows a searchable list of document rows in a RecyclerView and passes taps back through an
 * OnRecyclerItemActions listener. It keeps two lists: datas, the full set passed in, and
 * filteredDatas, the rows on screen. filteredDatas starts as a copy of datas and is replaced by
 * each filter result. Binding, item count, getItem and the positions given to the listener all
 * refer to filteredDatas, while addItem, clear, refreshItems and removeAt edit both lists so a
 * later search sees the changes. addItem, clear, refreshItems, removeAt and publishResults all end
 * with listener.onChange(itemCount) so the host can react to the visible count.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.documents.MyDocsDetailItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDocumentsDetailBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Locale

/**
 * When datas is null, filteredDatas is null too, so getItemCount returns 0 and the add, clear and
 * refresh calls change no list. isRestricted, together with isAdmin, decides whether a row's close
 * icon is shown.
 */
class MyDocumentAdapter(
    private val context: Context,
    private val datas: MutableList<MyDocsDetailItem>?,
    private val listener: OnRecyclerItemActions,
    private val isRestricted: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var filteredDatas: MutableList<MyDocsDetailItem>? = ArrayList()
    /**
     * Read once from the stored "is_admin" flag when the adapter is built. A later change to that
     * flag is only seen if this var is set again.
     */
    var isAdmin = MySharedPrefrences.getBooleanKey(
        context,
        "is_admin"
    )

    init {
        // The copy lets filtering and removeAt change filteredDatas without changing datas
        // directly.
        filteredDatas = datas?.let { CommonUtils.mutableCopyOf(it) }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var bindding =
            RowDocumentsDetailBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return SingleViewHolder(bindding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // The cast holds because onCreateViewHolder only creates SingleViewHolder.
        var bind = viewHolder as SingleViewHolder
        bind.onBind(pos)
    }

    override fun getItemCount(): Int {
        if (filteredDatas != null) {
            return filteredDatas!!.size
        }
        return 0
    }


    inner class SingleViewHolder(val binding: RowDocumentsDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            var item = filteredDatas?.get(pos)

            binding.tvFilename.text = CommonUtils.capitalize(item?.kmOrgFileDocumentFILENAME)

            // A missing original name becomes empty, matches no branch and gets the generic icon.
            val orgFileName = item?.ORIGINALNAME ?: ""

            // The icon comes from the first branch whose test matches, ignoring case, so
            // "Report.PDF" gets ic_pdf. Some types test whether the name contains the text rather
            // than ends with it, so "notes.xlsx" fails the "xls" ending test but matches "xlsx"
            // and gets ic_xls.
            if (orgFileName.endsWith("pdf", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (orgFileName.endsWith("jpg", true) || orgFileName.contains("jpeg", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_jpg)
            } else if (orgFileName.endsWith("png", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_png)
            } else if (orgFileName.endsWith("pdf", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (orgFileName.endsWith("zip", true) || orgFileName.endsWith("rar", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_zip)
            } else if (orgFileName.endsWith("txt", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_txt)
            } else if (orgFileName.endsWith("gif", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_gif)
            } else if (orgFileName.endsWith("svg", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_svg)
            } else if (orgFileName.endsWith("ai", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_ai)
            } else if (orgFileName.endsWith("xls", true) || orgFileName.contains("xlsx", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_xls)
            } else if (orgFileName.endsWith("doc", true) || orgFileName.contains("docx", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_doc)
            } else if (orgFileName.endsWith("mp3", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mp3)
            } else if (orgFileName.endsWith("ppt", true) || orgFileName.contains("pptx", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_ppt)
            } else if (orgFileName.endsWith("avi", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_avi)
            } else if (orgFileName.endsWith("mkv", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mkv)
            } else if (orgFileName.endsWith("psd", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_psd)
            } else {
                binding.ivFileType.setImageResource(R.drawable.ic_other)
            }

            // Listeners are set again on every bind because holders are reused. Each one reads the
            // holder's current adapter position, which indexes filteredDatas.
            itemView.setOnLongClickListener { view ->
                listener.onLongClick(view, adapterPosition)
            }
            itemView.setOnClickListener { view ->
                listener.onClick(view, adapterPosition, null)
            }

            // The close icon is hidden only when the list is restricted and the user is not an
            // admin.
            if (isRestricted.not() || isAdmin) {
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }
            // Close and download send the same onClick call as the row itself, so the listener
            // tells them apart by the view it receives.
            binding.ivClose.setOnClickListener { view ->
                listener.onClick(view, adapterPosition, null)
            }
            binding.ivDownload.setOnClickListener { view ->
                listener.onClick(view, adapterPosition, null)
            }
        }
    }




    /**
     * Appends to both lists without a RecyclerView notify call; only onChange hears of the new
     * count. The new rows are shown whatever the current search query is.
     */
    fun addItem(data: List<MyDocsDetailItem>) {
        datas?.addAll(data)
        filteredDatas?.addAll(data)
        listener.onChange(itemCount)
    }

    fun clear() {
        datas?.clear()
        filteredDatas?.clear()
        listener.onChange(itemCount)
    }

    /**
     * The old visible range is reported as removed before the lists are cleared, and the new range
     * as inserted after they are filled. This keeps RecyclerView's count in step at each notify
     * call.
     */
    fun refreshItems(data: List<MyDocsDetailItem>) {
        notifyItemRangeRemoved(0, filteredDatas?.size ?: 0)
        datas?.clear()
        filteredDatas?.clear()
        datas?.addAll(data)
        filteredDatas?.addAll(data)
        notifyItemRangeInserted(0, filteredDatas?.size ?: 0)
        listener.onChange(itemCount)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A row matches when its file name contains the query, with both lowercased in the
             * default locale, so "pay" matches "Payslip_March". A null name counts as empty and so
             * never matches a non-empty query.
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                var result: MutableList<MyDocsDetailItem>?
                if (charString.isEmpty()) {
                    // keep a separate list so that later edits are not applied twice
                    result = datas?.toMutableList()
                } else {
                    val filteredList = ArrayList<MyDocsDetailItem>()
                    for (row in datas!!) {
                        val kmOrgFileDocumentFILENAME = row.kmOrgFileDocumentFILENAME ?: ""
                        if (kmOrgFileDocumentFILENAME.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(row)
                        }
                    }

                    result = filteredList

                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The result becomes the visible list; for an empty query that is a fresh copy of
                // datas.
                filteredDatas = filterResults.values as MutableList<MyDocsDetailItem>?
                notifyDataSetChanged()
                listener.onChange(itemCount)
            }
        }
    }

    fun getItem(pos: Int): MyDocsDetailItem? {
        return filteredDatas?.get(pos)
    }

    /**
     * Returns the visible list itself, not a copy, or a new empty list when it is null.
     */
    fun getItems(): MutableList<MyDocsDetailItem> {
        return filteredDatas ?: mutableListOf()
    }

    /**
     * pos indexes the visible list. That row is dropped from datas by FID, which removes every
     * entry sharing that FID, and from filteredDatas at pos only.
     */
    fun removeAt(
        pos: Int
    ) {
        val element = filteredDatas?.get(pos)

        datas?.removeAll {
            it.FID == element?.FID
        }


        notifyItemRemoved(pos)
        filteredDatas?.removeAt(pos)
        listener.onChange(itemCount)

    }


}
