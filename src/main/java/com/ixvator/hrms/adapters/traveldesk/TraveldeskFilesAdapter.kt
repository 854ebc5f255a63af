/*
 * Shows a list of attachment rows, each with the attachment's NAME and an icon chosen from how
 * that name ends, and passes taps on the name to an OnItemClick listener. The adapter only reads
 * the list it is given and never changes it, so whoever changes that list must notify the adapter.
 * onCreateViewHolder builds each row, and onBindViewHolder hands the row position to
 * ViewHolder.onBind, which fills the row in.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowFileLayoutBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.traveldesk.ATTACHEMENTSItem
import com.ixvator.hrms.R

class TraveldeskFilesAdapter(private val context: Context, private val data:List<ATTACHEMENTSItem>, private val listener:OnItemClick) : RecyclerView.Adapter<TraveldeskFilesAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout parameters but
        // leaves adding the view to RecyclerView.
        val binding = RowFileLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
    inner class ViewHolder(val binding:RowFileLayoutBinding): RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int) {
            val item = data[position]
            binding.tvFilename.text = item.NAME
            // The checks run from top to bottom, every one ignores case, and the first match sets
            // the icon. A null NAME fails every check and gets ic_other. For example, "Ticket.PDF"
            // matches here, and "photo.Jpeg" fails the pdf and jpg suffix checks before it matches
            // contains("jpeg").
            if (item.NAME?.endsWith("pdf",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            }else if (item.NAME?.endsWith("jpg",true) == true || item.NAME?.contains("jpeg",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_jpg)
            }else if (item.NAME?.endsWith("png",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_png)
            }else if (item.NAME?.endsWith("pdf",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            }else if (item.NAME?.endsWith("zip",true) == true || item.NAME?.endsWith("rar",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_zip)
            }else if (item.NAME?.endsWith("txt",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_txt)
            }else if (item.NAME?.endsWith("gif",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_gif)
            }else if (item.NAME?.endsWith("svg",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_svg)
            }else if (item.NAME?.endsWith("ai",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_ai)
            }else if (item.NAME?.endsWith("xls",true) == true || item.NAME?.contains("xlsx",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_xls)
            }else if (item.NAME?.endsWith("doc",true) == true || item.NAME?.contains("docx",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_doc)
            }else if (item.NAME?.endsWith("mp3",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_mp3)
            }else if (item.NAME?.endsWith("ppt",true) == true || item.NAME?.contains("pptx",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_ppt)
            }else if (item.NAME?.endsWith("avi",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_avi)
            }else if (item.NAME?.endsWith("mkv",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_mkv)
            }else if (item.NAME?.endsWith("psd",true) == true){
                binding.ivFileType.setImageResource(R.drawable.ic_psd)
            }else {
                binding.ivFileType.setImageResource(R.drawable.ic_other)
            }
            // Only the file name text is clickable. The listener gets the clicked view, the
            // position captured at bind time and the item.
            binding.tvFilename.setOnClickListener {
                listener.onClick(it,position,item)
            }
        }
    }
}
