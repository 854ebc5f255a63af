/*
 * Lists the people attached to a set of CommentResponse records, one row each in the tribe-group
 * member layout, with avatar, capitalised name and department. The avatar is loaded by Glide from
 * the bucket prefix plus "/employee/documents/" and USERIMAGEPROFILE. A drawable built by
 * CommonUtils from EMPLOYEENAME and COMMENTBY serves as both placeholder and error image. A null
 * list gives zero rows.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.feed.CommentResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeGroupMembersDetailsBinding

class LikesAdapter(private val context: Context, private val data: List<CommentResponse>?) :
    RecyclerView.Adapter<LikesAdapter.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<RowTribeGroupMembersDetailsBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.row_tribe_group_members_details,
            viewGroup,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list means zero rows, so onBind is never reached with a null data.
        return data?.size ?: 0
    }



    inner class ViewHolder(val binding: RowTribeGroupMembersDetailsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        fun onBind(pos: Int) {
            val obj: CommentResponse? = data?.get(pos)
            var ic: Drawable? = null;
            // The generated drawable stands in while loading and when the load fails, so a person
            // without a profile image still gets an avatar.
            ic =
                CommonUtils.getDrawableFromText(context, obj?.EMPLOYEENAME, obj?.COMMENTBY)
            GlideApp.with(binding.ivImage)
                .asBitmap()
                .placeholder(ic)
                .error(ic)
                .load(Constants.bucketURL + "/employee/documents/" + obj?.USERIMAGEPROFILE)
                .into(binding.ivImage)
                .waitForLayout()

            binding.tvName.setText(CommonUtils.capitalize(obj?.EMPLOYEENAME))
            // A null record or null DEPARTMENTNAME leaves the designation empty.
            binding.tvDesignation.setText(obj?.DEPARTMENTNAME)
        }
    }


}
