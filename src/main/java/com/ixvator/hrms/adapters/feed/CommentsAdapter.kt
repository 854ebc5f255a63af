/*
 * Shows a nullable list of comments as rows with an avatar, a name, a department, a relative time
 * and the comment text. onCreateViewHolder inflates a RowCommentBinding, and onBindViewHolder
 * hands the position to the inner ViewHolder, which reads from the adapter's list. Only the user
 * who posted a comment gets a popup menu, and any choice in it is passed to the OnItemClick
 * listener, which carries out the action.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.CommentResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCommentBinding

class CommentsAdapter(
    private val context: Context,
    private val data: List<CommentResponse>?,
    private val listener: OnItemClick
) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            RowCommentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * A null list shows no rows instead of throwing.
     */
    override fun getItemCount() = data?.size ?: 0

    inner class ViewHolder(val binding: RowCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // RecyclerView only binds indexes below getItemCount, so when data is non-null this
            // get stays in range.
            val comment = data?.get(position)

            // One drawable, built from the name and the poster id, serves as both the placeholder
            // and the error image, so a row still shows an avatar when the profile image cannot
            // load.
            val drawable = CommonUtils.getDrawableFromText(context,comment?.EMPLOYEENAME,comment?.COMMENTBY)

            // The URL joins the bucket base, a fixed documents folder and the comment's profile
            // image file name. waitForLayout holds the request until the image view has been
            // measured.
            GlideApp.with(binding.ivImage)
                .asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + comment?.USERIMAGEPROFILE)
                .into(binding.ivImage)
                .waitForLayout()

            binding.tvName.text = CommonUtils.capitalize(comment?.EMPLOYEENAME)
            binding.tvDesignation.text = comment?.DEPARTMENTNAME
            // CREATEDAT must match the ISO pattern with milliseconds and a literal Z. A second,
            // two-line date pattern is passed along with it.
            binding.tvTime.text =
                CommonUtils.getTimeAgo(
                    context, comment?.CREATEDAT,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "E, dd MMM yyyy\nhh:mm aa"
                )
            binding.tvComment.text = comment?.DESCRIPTION

            // Only the author of the comment gets the edit menu
            binding.ivEdit.visibility =
                if (comment?.COMMENTBY == MySharedPrefrences.getIntegerKey(context, "user_id")) View.VISIBLE
                else View.GONE

            // The click listener is set again on every bind, so a recycled holder shows the menu
            // for its current row.
            binding.ivEdit.setOnClickListener {
                val popup = PopupMenu(context, binding.ivEdit)
                popup.menuInflater.inflate(R.menu.comment_menu, popup.menu)
                // Every menu item makes the same call and no item id is passed, so the listener
                // has to tell the actions apart itself.
                popup.setOnMenuItemClickListener {
                    // Passes the row's current position: rows below a deleted one are not rebound.
                    listener.onClick(binding.ivEdit, bindingAdapterPosition, null)
                    true
                }
                popup.show()
            }
        }
    }
}
