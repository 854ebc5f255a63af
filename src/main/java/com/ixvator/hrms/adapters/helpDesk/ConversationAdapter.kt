/*
 * Renders a help-desk conversation thread in a RecyclerView, one row per response item. Each bind
 * fills a date header, author name, message, time and avatar. When the response carries a file, it
 * also shows an attachment thumbnail. Tapping that thumbnail opens a full-screen image dialog for
 * image extensions and starts a download otherwise. One dialog field is shared by every holder, so
 * opening a new image dismisses any still showing. The image path casts context to both
 * BaseActivity and FragmentActivity, so the adapter needs an activity context that is both.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.annotation.SuppressLint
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
import com.ixvator.base.Constants
import com.ixvator.base.pojo.more.ResponsesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHelpdeskConversationBinding

/**
 * data defaults to an empty list and is only read by position; nothing here modifies it.
 */
class ConversationAdapter(val context: Context, private val data: List<ResponsesItem> = ArrayList() ) :
    RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    /**
     * Holds the most recently created image dialog, shared by all view holders of this adapter.
     */
    var dialog: Dialog?=null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowHelpdeskConversationBinding.inflate(LayoutInflater.from(parent.context),parent,false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount()=data.size


    inner class ViewHolder(val binding: RowHelpdeskConversationBinding):RecyclerView.ViewHolder(binding.root){

        @SuppressLint("ClickableViewAccessibility")
        fun onBind(position: Int){

            // Every visibility and text below is set on both branches because holders are recycled
            // and would otherwise keep a previous row's values.
            val item = data[position]

            // Show the date header only when the date differs from the previous message
            if (item.RESPONSEDATE!=null && (position == 0 || position <= data.lastIndex &&
                        !CommonUtils.isSameDate(data[position-1].RESPONSEDATE,data[position].RESPONSEDATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))) {
                // The header pattern MMM dd drops the year, so equal month and day in different
                // years look identical. The preceding comparison uses full parsed dates, so those
                // rows still get separate headers.
                binding.tvDate.text = CommonUtils.convertDateString(item.RESPONSEDATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd");
                binding.flDate.visibility = View.VISIBLE;
            } else {
                binding.flDate.visibility = View.GONE;
            }

            // A null userBy leaves the title empty.
            binding.tvTitle.text = item.userBy?.getFirstName()
            binding.tvMessage.text = item.REMARKS

            if (item.RESPONSEDATE!=null) {
                // Shown on a 12-hour clock with an AM/PM marker, parsed from the same ISO-style
                // pattern as the header.
                binding.tvTime.text = CommonUtils.convertDateString(item.RESPONSEDATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")
            } else {
                binding.tvTime.text = ""
            }


            // The generated drawable, built from the first name and USERID, serves as both the
            // loading placeholder and the error image.
            val placeHolder = CommonUtils.getDrawableFromText(context,item.userBy?.getFirstName(),item.userBy?.USERID)

            val url = Constants.bucketURL + "/employee/documents/" + item.userBy?.USERPROFILEIMAGE

            CommonUtils.load(binding.ivUser, url, placeHolder, placeHolder)


            // The close button of the attachment row is hidden because conversation attachments
            // are display-only.
            binding.rowAttachment.ivClose.visibility = View.GONE
            if (!data[position].FILES.isNullOrEmpty()) {
                binding.clAttachment.visibility = View.VISIBLE
                val imagePath = "ticketAttachements/" + item.FILES
                // Attachments resolve against UrlBuilder's base plus the ticketAttachements
                // folder, unlike avatars, which use the bucket URL.
                val url = UrlBuilder.getUrl().append(imagePath).toString()
                CommonUtils.loadFile(binding.rowAttachment.ivImage,url)
                // The listener is replaced on each bind so it captures this row's url and item,
                // not a recycled row's.
                binding.rowAttachment.ivImage.setOnClickListener {
                    if (url.isNotEmpty() && item.FILES?.isNotEmpty() == true) {
                        // The match ignores case. jpeg is matched anywhere in the name, the others
                        // only as a suffix. For example, scan.PNG opens the dialog and report.pdf
                        // goes to download.
                        if (item.FILES?.endsWith("jpg", true) == true || item.FILES?.contains("jpeg", true) == true ||
                            item.FILES?.endsWith("png", true) == true || item.FILES?.endsWith("gif", true) == true ||
                            item.FILES?.endsWith("svg", true) == true) {
                            openImage(position, url, item)
                        } else {
                            item.FILES?.let {
                                CommonUtils.download(context, url, it)
                            }
                        }
                    }
                }
            } else {
                binding.clAttachment.visibility = View.GONE;
            }

        }


        /**
         * Builds a fresh dialog each call but shows it only once Glide delivers a bitmap or fails,
         * so the progress indicator covers the wait.
         */
        fun openImage(pos: Int, url: String, response: ResponsesItem) {

            // Closes any dialog left open from an earlier tap before the field is overwritten, so
            // two image dialogs are never visible at once.
            if(dialog!=null){
                if(dialog!!.isShowing){
                    dialog!!.dismiss()
                }
            }

            dialog = Dialog(context, R.style.ThemeDialogImage)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
            // Both views must exist in dialog_image; btnClose is declared non-null, so a missing
            // ID fails here.
            val ivMap = dialog!!.findViewById<ImageView>(R.id.iv_map)
            val btnClose: ImageButton = dialog!!.findViewById(R.id.btnClose)

            btnClose.setOnClickListener {
                dialog?.dismiss()
            }

            // Re-reads FILES from data at pos rather than from the response argument.
            if (data[pos].FILES!=null) {
                (context as BaseActivity).showProgress()
                // The bitmap load uses the placeholder drawable both while loading and on error.
                GlideApp.with(context as FragmentActivity).asBitmap().error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder).load(url)
                        .into(object : CustomTarget<Bitmap>() {
                            // Hides progress when the request is cleared, so the indicator is not
                            // left running if the load never completes.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                (context as BaseActivity).hideProgress()
                            }

                            // A failed load still opens the dialog and shows the error drawable in
                            // place of the image.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                (context as BaseActivity).hideProgress()
                                dialog!!.show()
                                ivMap.setImageDrawable(errorDrawable)
                            }

                            // On success the dialog opens with the decoded bitmap.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                (context as BaseActivity).hideProgress()
                                dialog!!.show()
                                ivMap.setImageBitmap(resource)

                            }


                        })
            }
        }
    }

}
