package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowFileLayoutBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.pms.R

/**
 * Adapter for displaying multiple files in a RecyclerView.
 * Handles file type icons, file names, and click/delete actions.
 *
 * @property context The context for inflating views.
 * @property actions List of MultiFileItem to display. Defaults to empty list.
 * @property listener Listener for handling item click and delete actions.
 */
class MultipleFilesAdapter constructor(
    private val context: Context,
    private val actions: List<MultiFileItem> = ArrayList(),
    private val listener: OnItemClick
) : RecyclerView.Adapter<MultipleFilesAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; attaching here would add
     * it to the parent twice.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MultipleFilesAdapter.ViewHolder {
        val binding = RowFileLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * Binds the view holder with the file item at the given position.
     */
    override fun onBindViewHolder(viewHolder: MultipleFilesAdapter.ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * Returns the total number of items in the list.
     */
    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    /**
     * ViewHolder for file row item.
     * Handles binding file data and setting icons based on file type.
     *
     * @property binding The binding for the file row layout.
     */
    inner class ViewHolder(val binding: RowFileLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every row shows the delete button, so this is set once per holder rather than on each
         * bind.
         */
        init {
            // Set visibility for the close/delete button.
            binding.ivClose.visibility = View.VISIBLE
        }

        /**
         * Binds file data to the views and sets click listeners.
         *
         * @param pos Position of the item in the list.
         */
        fun onBind(pos: Int) {
            // The position comes straight from RecyclerView, so it always lies within
            // getItemCount(); with an empty list no row is ever bound.
            val data = actions?.get(pos)
            val fileName = data?.localFileName

            // Set icon based on file extension.
            when {
                fileName?.endsWith("pdf", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                }
                fileName?.endsWith("jpg", true) == true || fileName?.contains("jpeg", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_jpg)
                }
                fileName?.endsWith("png", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_png)
                }
                fileName?.endsWith("pdf", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                }
                fileName?.endsWith("zip", true) == true || fileName?.endsWith("rar", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_zip)
                }
                fileName?.endsWith("txt", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_txt)
                }
                fileName?.endsWith("gif", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_gif)
                }
                fileName?.endsWith("svg", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_svg)
                }
                fileName?.endsWith("ai", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_ai)
                }
                fileName?.endsWith("xls", true) == true || fileName?.contains("xlsx", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_xls)
                }
                fileName?.endsWith("doc", true) == true || fileName?.contains("docx", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_doc)
                }
                fileName?.endsWith("mp3", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_mp3)
                }
                fileName?.endsWith("ppt", true) == true || fileName?.contains("pptx", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_ppt)
                }
                fileName?.endsWith("avi", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_avi)
                }
                fileName?.endsWith("mkv", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_mkv)
                }
                fileName?.endsWith("psd", true) == true -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_psd)
                }
                else -> {
                    binding.ivFileType.setImageResource(R.drawable.ic_other)
                }
            }
            // Set file name.
            binding.tvFilename.text = data?.localFileName

            // Set click listeners for item and delete button.
            itemView.setOnClickListener {
                // A third argument of 1 marks a tap on the row, while null marks the delete
                // button; the listener tells the two apart this way.
                listener.onClick(binding.tvFilename, pos, 1)
            }
            binding.ivClose.setOnClickListener {
                listener.onClick(binding.ivClose, pos, null)
            }
        }
    }
}
