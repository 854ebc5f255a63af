/*
 * Base RecyclerView adapter that keeps a growable list and supports a paging footer. addLoading
 * appends a placeholder element from provideViewHolderAdd and sets a flag, and while the flag is
 * set getItemViewType maps the last position to the loading type. removeLoading clears the flag
 * and drops that last element. Subclasses supply holders for normal rows through
 * createNewViewHolder, and every holder binds itself from the position alone via onBind.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.R
import com.ixvator.base.utils.BaseViewHolder

/**
 * The loading row is a real element of datas, made by provideViewHolderAdd, so getItemCount
 * includes it while it is shown.
 */
abstract class BaseRecyclerView<T> constructor(
    private val context: Context,
    datas: List<T> = mutableListOf(),
    private val provideViewHolderAdd: () -> T
) : RecyclerView.Adapter<BaseViewHolder>() {

    // The caller's list is used as it is when it can grow (an ArrayList), otherwise a copy.
    private val datas: MutableList<T> = datas as? ArrayList<T> ?: ArrayList(datas)

    /**
     * True between addLoading and removeLoading; only then is the last element treated as the
     * loader.
     */
    private var isLoaderVisible = false

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        } else {
            createNewViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder receives only the position and must fetch its own data.
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 3 real items plus the loader, size is 4 and only position 3 gets
            // VIEW_TYPE_LOADING.
            if (position == datas.size - 1) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_NORMAL
            }
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun addItems(postItems: List<T>?) {
        // postItems must not be null, since the !! throws before the list changes. The whole list
        // is redrawn rather than only the inserted range.
        datas.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        datas.add(provideViewHolderAdd.invoke())
        // Notifies just the new last position, which getItemViewType now reports as the loader.
        notifyItemInserted(datas.size - 1)
    }

    fun removeLoading() {
        // The flag is cleared first, so the last position reverts to the normal type even when
        // removal is skipped.
        isLoaderVisible = false
        // On an empty list position is -1, getItem returns null and nothing is removed. Otherwise
        // the last element is dropped whatever it is, so this must only follow addLoading.
        val position = datas.size - 1
        getItem(position)?.let {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? {
        // Negative positions give null; a position at or past the size throws from the list.
        return if (position >= 0) datas[position] else null
    }

    abstract fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    /**
     * Inflated from item_loading and bound to no data, so its clear has nothing to reset.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {

        }
    }
}
