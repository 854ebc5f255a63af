package com.ixvator.hrms.adapters.profile

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.DocumentUploadItems
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowAddFileWithColumnBinding

class CustomProfileFeildsAdapter(
    private val context: Context,
    val datas: List<DocumentUploadItems> = ArrayList(),
    private val listner: OnItemClick,
) :
    RecyclerView.Adapter<CustomProfileFeildsAdapter.FileViewHolder>() {

    /**
     * Accumulates the result across checkFileValidation calls. Only checkValidation resets it.
     */
    private var isValid = true

    /**
     * Called when Recyclerview needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FileViewHolder {
        val binding = RowAddFileWithColumnBinding.inflate(LayoutInflater.from(context),viewGroup,false)
        return FileViewHolder(binding)
    }

    /**
     * Called by Recyclerview to display the data at the specified position. This method should
     * update the contents of the [RecyclerView.ViewHolder] to reflect the item at the given
     * position.
     * @see .onCreateViewHolder
     */
    override fun onBindViewHolder(viewHolder: FileViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return datas.size
    }

    fun getItem(position: Int): DocumentUploadItems? {
        // A negative position gives null. A position past the end still throws.
        return if (position >= 0) datas[position] else null
    }

    /**
     * 验证是否都已经输入
     * @return true如果所有数据都验证通过, false否则
     */
    fun checkValidation(): Boolean {
        // Reset first so a failure from an earlier run does not stick. Every row is checked
        // without stopping early, so every invalid row gets its error text.
        isValid = true
        for (i in datas.indices) {
            checkFileValidation(i)
        }
        return isValid
    }

    /**
     * 验证已选择文件
     * 更新列表
     * @param position 相当于数据集列表的位置
     */
    private fun checkFileValidation(position: Int) {
        val items = getItem(position)
        // A row counts as valid only when serverFileName is non-empty.
        if (items!!.serverFileName.isNullOrEmpty()) {
            items.isValid = false
            items.fileError = (context.getString(
                R.string.please_select_dynamic,
                items.fILENAME
            ))
            isValid = false
        } else {
            items.isValid = true
        }
        // Rows are redrawn whether they pass or fail, so rows that become valid also refresh.
        notifyItemChanged(position)
    }

    fun getValueAtPosition(position: Int): String {
        // A null server file name becomes an empty string.
        return if (datas[position].serverFileName == null) "" else datas[position].serverFileName!!
    }

    /**
     * Provide a reference to the type of views you're using
     */
    inner class FileViewHolder(val binding: RowAddFileWithColumnBinding) :
        DynamicViewHolder(binding.root) {
        /**
         * 绑定数据
         * @param position 数据集列表的位置
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            val items = datas?.get(position)
            binding.tvColumnName.text = items?.cATEGORYNAME
            // The label is FILENAME followed by the required asterisk, rendered from HTML.
            binding.tvProofLabel.text = (TextUtils.concat(items?.fILENAME, (Html.fromHtml(context.getString(R.string.required_asterisk)))))
            // Both buttons send the same position with a null payload. The listener must tell them
            // apart by the clicked view.
            binding.btnAddProof.setOnClickListener { v: View? ->
                listner.onClick(v, position,null)
            }

            binding.ivDelete.setOnClickListener { v: View? ->
                listner.onClick(v, position,null)
            }

            binding.setVariable(17, items)
            // Applies the binding now instead of on the next frame, so the row is current before
            // it is drawn.
            binding.executePendingBindings()

        }

        override fun getValue(position: Int): String? {
            val items = datas?.get(position)
            return items?.serverFileName
        }
        override fun clear() {
        }
    }
}
