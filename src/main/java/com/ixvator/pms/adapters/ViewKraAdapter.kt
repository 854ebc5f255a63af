/*
 * Lists check-in records, one row per LatestKrCheckinItem, showing the value, a read-only remarks
 * field, the proof attachments and the check-in time. onCreateViewHolder inflates a
 * RowKrCheckinsBinding row, and onBindViewHolder passes the position to ViewHolder.onBind, which
 * fills every view from data[pos].
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowKrCheckinsBinding
import com.ixvator.pms.pojo.LatestKrCheckinItem

class ViewKraAdapter(private val context: Context,
                     private val data: List<LatestKrCheckinItem>,
                     private val listner: OnItemClick) :
    RecyclerView.Adapter<ViewKraAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = RowKrCheckinsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }




    inner class ViewHolder(val binding: RowKrCheckinsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = data[pos]
            // Built fresh on every bind, so a recycled row never keeps the attachments of the item
            // it showed before.
            val kraAttachChangeLog = mutableListOf<SectionItem>()
            binding.tiCheckInValue.editText?.setText(item.checkinValue.toString())
            binding.tiRemarks.isEnabled = false
            binding.tiRemarks.editText?.setText(item.remarks)
            // Comparing with == true means only a true result shows tvProofLabel; any other result
            // hides it, and an item with no attachments falls into that case.
            if(CommonUtils.isGreaterThan(item.attachmentUrls.size,0) == true){
                binding.tvProofLabel.visibility = View.VISIBLE
            }else{
                binding.tvProofLabel.visibility = View.GONE
            }

            item.attachmentUrls.forEach {
                // Each stored path is appended to the base from UrlBuilder.getUrl() to form the
                // full address, while the row shows only the path's last segment, so
                // uploads/proof.png is shown as proof.png.
                var url = UrlBuilder.getUrl().append(it).toString()
                var array = it.split("/")
                var fileNameWithExt = array.last()
                kraAttachChangeLog.add(
                    SectionItem(context.getString(R.string.file),fileNameWithExt,null,
                        url, null)
                )
            }
            // A new MakerAndCheckerAdapter replaces the nested list's adapter on every bind, even
            // when the list is empty.
            binding.rvProof.adapter = MakerAndCheckerAdapter(binding.root.context,
                kraAttachChangeLog, 1)

            binding.tvDate.text = buildSpannedString {
                bold {
                    append("CheckIn done at: ")
                }
                append(" " + item.checkinTime)
            }


        }

    }


}
