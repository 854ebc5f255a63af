/*
 * Lists policies needing acknowledgement. Each row shows one policy's files one at a time, loading
 * each file's bucket URL into a view. The row's button reads Next until the last file, then shows
 * the acknowledge label. Tapping it on the last file reports the row position to the listener.
 * posfile tracks the current file per view holder, and a layout listener keeps the button disabled
 * while the progress bar is visible.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.policies.PolicyAckResultItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPolicyAckItemBinding

class PolicyAckAdapter(private val context: Context, private val datas: List<PolicyAckResultItem>, private val listner: OnItemClick) :
    RecyclerView.Adapter<PolicyAckAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPolicyAckItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ViewHolder(val binding: RowPolicyAckItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Index into the bound item's kmOrgPolicyFile list, advanced by the button.
         */
        var posfile: Int = 0
        private var boundData: PolicyAckResultItem? = null

        init {
            // Runs on every global layout pass, so the button's enabled state follows the progress
            // bar's visibility.
            binding.progressBar.viewTreeObserver.addOnGlobalLayoutListener {
                binding.btnSubmit.isEnabled = binding.progressBar.visibility != View.VISIBLE
            }
        }

        fun onBind(pos: Int) {
            val data = datas[pos]
            // Compares references: rebinding the same item keeps the current file, while a
            // recycled holder given a different item starts again at file 0.
            if (boundData !== data) {
                posfile = 0
                boundData = data
            }
            // An item with an empty file list throws here.
            var file = data.kmOrgPolicyFile[posfile]
            var url = "${Constants.bucketURL}/policies/${file.pLID}/${file.pOLICIESFILE}"
            binding.fragmentContainerView.load(url)

            // With 3 files, indexes 0 and 1 show Next and index 2 shows the acknowledge label. A
            // single file shows the acknowledge label at once.
            if (posfile >= (data.kmOrgPolicyFile.size.minus(1)))
                binding.btnSubmit.text = context.getString(R.string.acknowlege)
            else
                binding.btnSubmit.text = context.getString(R.string.next)


            // The listener closes over this bind's pos and data, and is replaced on each bind.
            binding.btnSubmit.setOnClickListener { view ->
                if (CommonUtils.isLessThan(posfile, data.kmOrgPolicyFile.size.minus(1)) == true) {
                    // Moves to the next file, then relabels the button and loads that file's URL.
                    posfile++
                    if (posfile >= (data.kmOrgPolicyFile.size.minus(1)))
                        binding.btnSubmit.text = context.getString(R.string.acknowlege)
                    else
                        binding.btnSubmit.text = context.getString(R.string.next)
                    file = data.kmOrgPolicyFile[posfile]
                    url = "${Constants.bucketURL}/policies/${file.pLID}/${file.pOLICIESFILE}"
                    binding.fragmentContainerView.load(url)
                } else if (pos <= datas.size.minus(1)) {
                    // Reached only on the last file. The listener receives the row position and a
                    // null value.
                    listner.onClick(view, pos, null)
                }
            }
        }
    }
}
