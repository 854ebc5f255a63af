/*
 * Shows a task's comment thread as a RecyclerView list of chat-style rows, each with an optional
 * day header, the author name, a generated avatar, the message, its time and the first attached
 * file. The adapter reads from a fixed list and does all binding in the inner ViewHolder. Tapping
 * an attachment either opens it in a full-screen image dialog or downloads it, depending on the
 * file name. The one dialog field is shared by every row, so opening a new image first dismisses
 * any image dialog that is still showing.
 */
package com.ixvator.hrms.adapters.tasks

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.pojo.task2.KmOrgTask2Comments
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHelpdeskConversationBinding

class CommentsAdapter(val context: Context, private val data: List<KmOrgTask2Comments> = ArrayList()) :
    RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {
    /**
     * Shared by all rows so that at most one image dialog from this adapter is open at a time;
     * openImage replaces it on each call.
     */
    private var dialog: Dialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowHelpdeskConversationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowHelpdeskConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = data[position]

            // Show the date header for the first comment and whenever the day changes
            val isDateVisible =
                item.CREATEDON != null && (position == 0 || (position <= data.size - 1 && !(CommonUtils.isSameDate(
                    data[position - 1].CREATEDON,
                    data[position].CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ))))
            if (isDateVisible) {
                binding.tvDate.text =
                    CommonUtils.convertDateString(
                        item.CREATEDON,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "EEE, dd MMM yy"
                    )
                binding.flDate.visibility = View.VISIBLE
            } else {
                binding.flDate.visibility = View.GONE
            }
            binding.tvTitle.text = item.kmEmployeeDetail?.EMPLOYEENAME
            binding.tvMessage.text = item.COMMENT
            // The time is set to an empty string when CREATEDON is missing, so a recycled row
            // never keeps an older comment's time.
            if (item.CREATEDON != null)
                binding.tvTime.text =
                    CommonUtils.convertDateString(
                        item.CREATEDON,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "hh:mm aa"
                    )
            else
                binding.tvTime.text = ""


            // The avatar drawable is built from the employee's name and id, then passed with an
            // empty path as both the placeholder and the error image.
            val drawable = CommonUtils.getDrawableFromText(
                context,
                item.kmEmployeeDetail?.EMPLOYEENAME,
                item.kmEmployeeDetail?.EMPLOYEEID
            )
            CommonUtils.load(
                binding.ivUser as ImageView, "",
                drawable,
                drawable
            )

            // Hidden on every bind so that recycled rows never show the attachment's close button.
            binding.rowAttachment.ivClose.visibility = View.GONE
            if (data[position].kmOrgTaskFiles.isNullOrEmpty()) {
                binding.clAttachment.visibility = View.GONE
            } else {
                binding.clAttachment.visibility = View.VISIBLE

                // Only the first attached file is used; its FILEPATH is appended to the base URL
                // from UrlBuilder.
                val ASSET_URL = UrlBuilder.getUrl()
                    .append(item.kmOrgTaskFiles?.first()?.FILEPATH).toString()
                CommonUtils.loadFile(binding.rowAttachment.ivImage as ImageView, ASSET_URL)

                binding.rowAttachment.ivImage.setOnClickListener {
                    if (ASSET_URL.isNotEmpty() && !item.kmOrgTaskFiles.isNullOrEmpty()) {
                        val FILENAME = item.kmOrgTaskFiles?.first()?.FILENAME
                        // The checks ignore case, so "photo.JPG" opens the viewer while
                        // "report.pdf" is downloaded; "jpeg" only has to appear somewhere in the
                        // name, not at the end.
                        if (FILENAME?.endsWith("jpg", true) == true || FILENAME?.contains(
                                "jpeg",
                                true
                            ) == true || FILENAME?.endsWith("png", true) == true || FILENAME?.endsWith("gif", true) == true
                            || FILENAME?.endsWith("svg", true) == true
                        ) {
                            openImage(position, ASSET_URL)
                        } else {
                            if (FILENAME != null) {
                                CommonUtils.download(context, ASSET_URL, FILENAME)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The dialog is created at once but only shown when Glide delivers the bitmap or fails.
         * The progress indicator is shown before the load and hidden in each callback. The context
         * must be a BaseActivity and a FragmentActivity, or the casts throw ClassCastException.
         */
        fun openImage(pos: Int, url: String?) {
            if (null != dialog && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = Dialog(context, R.style.ThemeDialogImage)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)

            val ivMap = dialog!!.findViewById<ImageView>(R.id.iv_map)
            val closeIcon = dialog!!.findViewById<ImageButton>(R.id.btnClose)
            closeIcon.setOnClickListener { dialog?.dismiss() }

            url?.let {
                (context as BaseActivity).showProgress()
                GlideApp.with(context as FragmentActivity)
                    .asBitmap().error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .load(it)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            (context as BaseActivity).hideProgress()
                        }

                        // On failure the dialog still opens and shows the error drawable, which is
                        // the placeholder set above.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            ivMap.setImageDrawable(errorDrawable)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            ivMap.setImageBitmap(resource)
                        }
                    })
            }
        }
    }
}
