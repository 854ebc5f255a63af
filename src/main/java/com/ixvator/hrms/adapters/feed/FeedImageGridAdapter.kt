/*
 * Shows feed images in a grid, loading each file through Glide into the dialog_image layout, which
 * is reused as a cell. Each tap goes to the listener with the cell's position and a null object,
 * and an optional tint fills the image background.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.DialogImageBinding

class FeedImageGridAdapter(
    private val context: Context,
    private val actions: List<FeedImagesItem>?,
    private val listner: OnItemClick,
    tintColor: Int
) : RecyclerView.Adapter<FeedImageGridAdapter.ViewHolder>() {
    /**
     * Background color for every image; -1 means no color is applied.
     */
    private var tint: Int

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = DialogImageBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return if (actions != null) {
            actions.size
        } else {
            0
        }
    }

    inner class ViewHolder(var binding: DialogImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // The path is "/feed/" plus the file name. It is requested as a bitmap scaled to 500
            // by 500, with the placeholder shown while loading and on error.
            GlideApp.with(binding.ivMap).asBitmap().placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .load("/feed/" + actions!![position].fILENAME).override(500, 500)
                .into(binding.ivMap).waitForLayout()
            itemView.setOnClickListener { view -> listner.onClick(view, position, null) }
            if (tint != -1) {
                binding.ivMap.setBackgroundColor(tint)
            }
        }
    }

    init {
        tint = tintColor
    }
}
